/*
 * Merges the caller's filter map with the two paging values into a TreeMap, so the parameters come
 * out sorted by key.
 */
package net.talretra.framework.rx.key.request;

import java.util.Map;
import java.util.TreeMap;

/**
 * Paged request sent as query parameters: the filter map plus pageNumber and pageSize.
 */
public class KeyHttpPageRequest {
    public String pageNumber;
    public String pageSize;
    public Map<String, Object> map;

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public TreeMap<String, Object> toRequestMap() {
        TreeMap<String, Object> requestMap = new TreeMap<>();
        if (map != null) {
            requestMap.putAll(map);
        }
        // The paging keys are put after the filter map, so they replace any filter entries with
        // the same names; a null map yields only these two keys, whose values may be null.
        requestMap.put("pageNumber", pageNumber);
        requestMap.put("pageSize", pageSize);
        return requestMap;
    }
}
