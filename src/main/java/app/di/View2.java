/*
 * View contract that BasePresenter asks for a Context while the view is attached.
 */
package app.di;

import android.content.Context;

import app.ui.state.StatusView;

public interface View2 extends StatusView {

    Context getContext();
}
