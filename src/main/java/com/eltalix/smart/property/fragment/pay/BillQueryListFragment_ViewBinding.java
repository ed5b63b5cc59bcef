/*
 * Binds BillQueryListFragment's refresh layout and its AnimationRecyclerView from the inflated
 * layout, and nulls both on unbind, which may run only once.
 */
package com.eltalix.smart.property.fragment.pay;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.widget.AnimationRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillQueryListFragment_ViewBinding implements Unbinder {
  public BillQueryListFragment target;

  public BillQueryListFragment_ViewBinding(BillQueryListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, and that stops
    // construction.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", AnimationRecyclerView.class);
  }

  @Override
  public void unbind() {
    BillQueryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.feetRecyclerView = null;
  }
}
