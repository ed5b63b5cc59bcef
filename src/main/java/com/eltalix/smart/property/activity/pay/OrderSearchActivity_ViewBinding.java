/*
 * A Butterknife-style binder for OrderSearchActivity. The constructor assigns the result list,
 * cancel button and search box from the inflated layout, and unbind nulls them again exactly once.
 */
package com.eltalix.smart.property.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  public OrderSearchActivity target;

  public OrderSearchActivity_ViewBinding(OrderSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderSearchActivity target = this.target;
    // Calling unbind again after it has run throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the guard above.
    this.target = null;

    target.feetRecyclerView = null;
    target.cancelBtn = null;
    target.searchEdit = null;
  }
}
