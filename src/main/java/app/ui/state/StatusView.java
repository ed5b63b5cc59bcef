/*
 * View contract for showing and hiding a loading indicator and an error view.
 */
package app.ui.state;

public interface StatusView {

    void showLoadingView();

    void hideLoadingView();

    void showErrorView(Throwable e);

    void hideErrorView();
}
