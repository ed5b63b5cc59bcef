/*
 * Exposes whether something is currently in its checked state.
 */
package e.n.a.a.view;

public interface ToggleState {
    boolean isChecked();
}
