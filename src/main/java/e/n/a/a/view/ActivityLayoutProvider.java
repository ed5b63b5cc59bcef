/*
 * A status view that also supplies an activity's layout resource id through getLayout().
 */
package e.n.a.a.view;

import app.ui.state.StatusView;

public interface ActivityLayoutProvider extends StatusView{
    int getLayout();
}
