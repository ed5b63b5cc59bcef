/*
 * Callback pair for refreshing a list and loading its next page.
 */
package app.ui.state;

public interface RefreshCallback {

    void onRefresh();

    void onLoadMore();
}
