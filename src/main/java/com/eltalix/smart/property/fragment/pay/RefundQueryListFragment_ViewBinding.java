/*
 * Binds the refund query list fragment's seven views into its fields by id from the root view. A
 * missing id or a view of the wrong type makes the lookup throw, with the field name in the
 * message. Unbind nulls the same seven fields.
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

public class RefundQueryListFragment_ViewBinding implements Unbinder {
  public RefundQueryListFragment target;

  public RefundQueryListFragment_ViewBinding(RefundQueryListFragment target, View source) {
    this.target = target;

    target.listTableLayout = Utils.findRequiredViewAsType(source, R.id.listTableLayout, "field 'listTableLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.queryImg = Utils.findRequiredViewAsType(source, R.id.queryImg, "field 'queryImg'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.search_ll_search = Utils.findRequiredViewAsType(source, R.id.search_ll_search, "field 'search_ll_search'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    RefundQueryListFragment target = this.target;
    // Only the first unbind succeeds. It nulls target before clearing the fields, so a repeat call
    // throws here instead of clearing the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listTableLayout = null;
    target.viewPager = null;
    target.queryImg = null;
    target.backImg = null;
    target.search_ll_search = null;
    target.searchEdit = null;
    target.deleteBtn = null;
  }
}
