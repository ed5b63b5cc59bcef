/*
 * Contract for attaching a view and later releasing it with detachView.
 */
package app.di;

public interface Presenter<T extends View2> {

    void attachView(T view);

    void detachView();
}
