/*
 * Receives the index of the item the user confirmed in a picker.
 */
package app.util.picker;

public interface ItemSelectListener {
    void onItemSelected(int position);
}
