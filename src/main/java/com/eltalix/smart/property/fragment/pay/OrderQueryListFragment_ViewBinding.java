/*
 * Binds the order query list fragment's seven views into its public fields, looking each one up by
 * id in the given root view, and clears them again on unbind. The constructor needs the inflated
 * layout, because each lookup throws an exception naming the field if its id is absent or the view
 * has another type.
 */
package com.eltalix.smart.property.fragment.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltalix.smart.property.R;

public class OrderQueryListFragment_ViewBinding implements Unbinder {
  public OrderQueryListFragment target;

  public OrderQueryListFragment_ViewBinding(OrderQueryListFragment target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.listTableLayout = Utils.findRequiredViewAsType(source, R.id.listTableLayout, "field 'listTableLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.queryImg = Utils.findRequiredViewAsType(source, R.id.queryImg, "field 'queryImg'", ImageView.class);
    target.search_ll_search = Utils.findRequiredViewAsType(source, R.id.search_ll_search, "field 'search_ll_search'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderQueryListFragment target = this.target;
    // Only the first unbind succeeds. It drops the target before clearing the fields, so a repeat
    // call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.listTableLayout = null;
    target.viewPager = null;
    target.queryImg = null;
    target.search_ll_search = null;
    target.searchEdit = null;
    target.deleteBtn = null;
  }
}
