/*
 * Binds the activity's five view fields by looking up each layout id under the given root view,
 * and clears them again in unbind. The constructor writes straight into the public fields, so it
 * has to run after the layout exists and before those fields are used.
 */
package com.eltalix.smart.property.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.widget.NoScrollViewPager;

public class MainTempActivity_ViewBinding implements Unbinder {
  public MainTempActivity target;

  public MainTempActivity_ViewBinding(MainTempActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or if the view is not of the given class;
    // the quoted field name is used only in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.la_aw = Utils.findRequiredViewAsType(source, R.id.la_aw, "field 'la_aw'", LottieAnimationView.class);
    target.la_aw2 = Utils.findRequiredViewAsType(source, R.id.la_aw2, "field 'la_aw2'", LottieAnimationView.class);
    target.la_aw3 = Utils.findRequiredViewAsType(source, R.id.la_aw3, "field 'la_aw3'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    MainTempActivity target = this.target;
    // unbind() may run only once per binding. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.la_aw = null;
    target.la_aw2 = null;
    target.la_aw3 = null;
  }
}
