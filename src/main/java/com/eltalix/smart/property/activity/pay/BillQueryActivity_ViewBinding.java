/*
 * Finds the pager and tab bar of BillQueryActivity under the given root view and stores them on
 * the activity. unbind clears both fields. Each lookup throws if its id is absent or its view has
 * another type.
 */
package com.eltalix.smart.property.activity.pay;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.eltalix.smart.property.R;

public class BillQueryActivity_ViewBinding implements Unbinder {
  public BillQueryActivity target;

  public BillQueryActivity_ViewBinding(BillQueryActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    BillQueryActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
