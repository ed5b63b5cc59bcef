/*
 * A Butterknife-style binder that assigns OrderStatusChangeActivity's single list view from the
 * layout and clears it in unbind, which may run only once.
 */
package com.eltalix.smart.property.activity.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class OrderStatusChangeActivity_ViewBinding implements Unbinder {
  public OrderStatusChangeActivity target;

  public OrderStatusChangeActivity_ViewBinding(OrderStatusChangeActivity target, View source) {
    this.target = target;

    // This throws if the layout lacks the id or the view is not a FeedRootRecyclerView.
    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderStatusChangeActivity target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feetRecyclerView = null;
  }
}
