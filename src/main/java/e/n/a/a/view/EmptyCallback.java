/*
 * Marker interface with no methods, usable as a type tag for callbacks.
 */
package e.n.a.a.view;

public interface EmptyCallback {

}
