/*
 * Contract for a paged list view that tracks its current page, replaces or appends items, and
 * reports load failures.
 */
package app.list;

import java.util.List;

/**
 * 分页列表视图接口
 */
public interface ListView<T> {
    int getCurrentPage(); //当前页数

    void showResult(Object errorState); //加载失败回调

    void setItems(List<T> items);

    void appendItems(List<T> items);

    boolean isEmpty(); //ListView中是否没有数据

    void setCurrentPage(int currentPage);
}
