/*
 * Binds the order status fragment's list, refresh layout and empty-state text into its fields,
 * looking each up by id in the root view. Unbind nulls the same fields, and a second unbind
 * throws.
 */
package com.eltalix.smart.property.fragment.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class OrderStatusFragment_ViewBinding implements Unbinder {
  public OrderStatusFragment target;

  public OrderStatusFragment_ViewBinding(OrderStatusFragment target, View source) {
    this.target = target;

    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusFragment target = this.target;
    // The target is cleared before the fields, so any later call ends here and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feetRecyclerView = null;
    target.smartRefreshLayout = null;
    target.noDataTxt = null;
  }
}
