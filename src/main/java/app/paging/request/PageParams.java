/*
 * Tracks page size, page number and extra query params, and builds a KeyHttpPageRequest from them
 * with both numbers as strings. setPage clamps the numbers and keeps the old params when given a
 * null map. The reset, setParams and resetToFirstPage methods all route through setPage, so they
 * clamp the same way.
 */
package app.paging.request;

import java.util.Map;

import net.talretra.framework.rx.key.request.KeyHttpPageRequest;

/**
 * 分页请求参数
 */
public class PageParams {
    public int pageSize = 20;

    public int pageNumber = 1;

    public Map<String, Object> params;

    public KeyHttpPageRequest buildRequest() {
        KeyHttpPageRequest request = new KeyHttpPageRequest();
        // Numbers are sent as decimal strings, so pageNumber 3 becomes "3".
        request.setPageNumber(pageNumber + "");
        request.setPageSize(pageSize + "");
        // setMap is skipped when no params have been set.
        if (params != null) {
            request.setMap(params);
        }
        return request;
    }

    public final PageParams setPage(int pageSize, int pageNumber, Map map) {

        if (pageNumber < 1) {
            pageNumber = 1;
        }
        // Sizes above 9999 are capped, so 12000 becomes 9999.
        if (pageSize > 9999) {
            pageSize = 9999;
        }

        // A null map keeps the previous params, so params can't be cleared through setPage or the
        // methods that call it.
        if (map != null) {
            params = map;
        }

        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        return this;
    }

    /**
     * 重置pageNumber=1
     */
    public PageParams resetPageSize(int pageSize, Map map) {
        setPage(pageSize, 1, map);
        return this;
    }

    /**
     * 重置pageNumber=1 保持pageSize不变
     */
    public PageParams resetPageKeepSize(Map map) {
        resetPageSize(pageSize, map);
        return this;
    }

    public boolean isFirstPage() {
        return pageNumber == 1;
    }

    public void nextPage() {
        pageNumber++;
    }

    /**
     * Keeps the current page and size and only swaps the params, which setPage re-clamps along the
     * way.
     */
    public PageParams setParams(Map params) {
        setPage(pageSize, pageNumber, params);
        return this;
    }

    public PageParams resetToFirstPage(Map params) {
        setPage(pageSize, 1, params);
        return this;
    }
}
