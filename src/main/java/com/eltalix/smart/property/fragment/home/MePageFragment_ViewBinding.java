/*
 * Looks up eleven views by id in a given root view and stores each one in the matching field of a
 * MePageFragment, then clears those fields again on unbind. The constructor must run against the
 * inflated layout before the fragment touches any of those fields, and unbind may run only once
 * per instance.
 */
package com.eltalix.smart.property.fragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;

public class MePageFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks this binding as already cleared.
   */
  public MePageFragment target;

  public MePageFragment_ViewBinding(MePageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.headerPortraitImg = Utils.findRequiredViewAsType(source, R.id.headerPortraitImg, "field 'headerPortraitImg'", ImageView.class);
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", Button.class);
    target.changePwdTxt = Utils.findRequiredViewAsType(source, R.id.changePwdTxt, "field 'changePwdTxt'", TextView.class);
    target.deviceAccessTxt = Utils.findRequiredViewAsType(source, R.id.deviceAccessTxt, "field 'deviceAccessTxt'", TextView.class);
    target.aboutMeTxt = Utils.findRequiredViewAsType(source, R.id.aboutMeTxt, "field 'aboutMeTxt'", TextView.class);
    target.alarmBtn = Utils.findRequiredViewAsType(source, R.id.alarmBtn, "field 'alarmBtn'", ImageButton.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.dutyTxt = Utils.findRequiredViewAsType(source, R.id.dutyTxt, "field 'dutyTxt'", TextView.class);
    target.clearDishTxt = Utils.findRequiredViewAsType(source, R.id.clearDishTxt, "field 'clearDishTxt'", TextView.class);
    target.unReadTxt = Utils.findRequiredViewAsType(source, R.id.unReadTxt, "field 'unReadTxt'", TextView.class);
    // payFeesTxt is the one view bound as TextViewDrawable rather than as a plain widget.
    target.payFeesTxt = Utils.findRequiredViewAsType(source, R.id.payFeesTxt, "field 'payFeesTxt'", TextViewDrawable.class);
  }

  @Override
  public void unbind() {
    MePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind reaches the check above and throws
    // instead of running again.
    this.target = null;

    target.headerPortraitImg = null;
    target.exitBtn = null;
    target.changePwdTxt = null;
    target.deviceAccessTxt = null;
    target.aboutMeTxt = null;
    target.alarmBtn = null;
    target.nameTxt = null;
    target.dutyTxt = null;
    target.clearDishTxt = null;
    target.unReadTxt = null;
    target.payFeesTxt = null;
  }
}
