/*
 * Reports a new progress value for the item at a given list position.
 */
package e.n.a.a.view;

public interface ValueChangeListener {
    void onValueChanged(int position, int progress);
}
