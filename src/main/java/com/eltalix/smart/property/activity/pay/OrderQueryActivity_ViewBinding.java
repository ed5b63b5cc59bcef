/*
 * A Butterknife-style binder that fills OrderQueryActivity's five public view fields from the
 * inflated layout and later releases them. The constructor looks up each view by id in source and
 * assigns it. unbind nulls the same fields and may run only once per binder.
 */
package com.eltalix.smart.property.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class OrderQueryActivity_ViewBinding implements Unbinder {
  public OrderQueryActivity target;

  public OrderQueryActivity_ViewBinding(OrderQueryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error message.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.timeRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeRecyclerView, "field 'timeRecyclerView'", FeedRootRecyclerView.class);
    target.statusRecyclerView = Utils.findRequiredViewAsType(source, R.id.statusRecyclerView, "field 'statusRecyclerView'", FeedRootRecyclerView.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.resetBtn, "field 'resetBtn'", Button.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'", Button.class);
  }

  @Override
  public void unbind() {
    OrderQueryActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference first, so the guard above catches any later call.
    this.target = null;

    target.closeImg = null;
    target.timeRecyclerView = null;
    target.statusRecyclerView = null;
    target.resetBtn = null;
    target.sureBtn = null;
  }
}
