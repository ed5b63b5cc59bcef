/*
 * Holds the page size, page number and CernoHttpPageRequest for a paged request. setPage clamps
 * its inputs, and the reset methods pass page 1 through it. nextPage advances without any clamp.
 * toMap exposes only the two numbers, in sorted key order.
 */
package app.model;

import android.text.TextUtils;

import java.util.TreeMap;

import net.talretra.framework.rx.request.CernoHttpPageRequest;

/**
 * 分页请求参数
 */
public class CernoPageParams {

    public int pageSize = 20;

    /**
     * Starts at 0, so isFirstPage is false until setPage or a reset sets the page to 1.
     */
    public int pageNumber = 0;

    public CernoHttpPageRequest request;

    public CernoHttpPageRequest getRequest() {
        return request;
    }

    public final CernoPageParams setPage(int pageSize, int pageNumber, String
            orderAction, CernoHttpPageRequest request) {

        // Page numbers below 1 become 1 (0 or -3 gives 1), and sizes above 999 become 999 (1500
        // gives 999); a size of 0 or less is kept as given.
        if (pageNumber < 1) {
            pageNumber = 1;
        }
        if (pageSize > 999) {
            pageSize = 999;
        }

        TextUtils.isEmpty(orderAction);

        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.request = request;
        return this;
    }

    public TreeMap<String, Object> toMap() {
        // A TreeMap keeps keys sorted, so "pageNumber" always comes before "pageSize" when the map
        // is iterated.
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("pageSize", pageSize);
        map.put("pageNumber", pageNumber);

        return map;
    }

    /**
     * 重置pageNumber=1
     */
    public CernoPageParams resetPageSize(int pageSize, CernoHttpPageRequest request) {
        setPage(pageSize, 1, "", request);
        return this;
    }

    /**
     * 重置pageNumber=1 保持pageSize不变
     */
    public CernoPageParams resetPageKeepSize(CernoHttpPageRequest request) {
        // Reuses the stored pageSize, so only the page number and request change.
        resetPageSize(pageSize, request);
        return this;
    }

    public boolean isFirstPage() {
        return pageNumber == 1;
    }

    public void nextPage() {
        // Adds one with no upper bound, so the first page (1) becomes page 2.
        pageNumber++;
    }

    public CernoPageParams resetToFirstPage(CernoHttpPageRequest request) {
        setPage(pageSize, 1, "", request);
        return this;
    }
}
