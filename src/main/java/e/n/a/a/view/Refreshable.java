/*
 * Implemented by anything that can reload its content on request through refresh().
 */
package e.n.a.a.view;

public interface Refreshable {

    void refresh();
}
