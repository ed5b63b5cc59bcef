/*
 * Attaches the curtain detail screen's six view fields to views found by id under a given root,
 * and detaches them again. The constructor keeps the activity and fills its fields. unbind clears
 * the activity reference before nulling the fields, so a second unbind call finds null and throws
 * instead of clearing twice.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

public class SmartCurtainDetailActivity_ViewBinding implements Unbinder {
  public SmartCurtainDetailActivity activity;

  public SmartCurtainDetailActivity_ViewBinding(SmartCurtainDetailActivity activity, View view) {
    this.activity = activity;
    // Each lookup finds the view by id and casts it to the listed type, and the quoted text names
    // the field in the failure message if that required view is absent.
    activity.curtainImg = Utils.findRequiredViewAsType(view, R.id.curtainImg, "field 'curtainImg'", ImageView.class);
    activity.powerBtn = Utils.findRequiredViewAsType(view, R.id.powerBtn, "field 'powerBtn'", ImageView.class);
    activity.windowLayout = Utils.findRequiredViewAsType(view, R.id.windowLayout, "field 'windowLayout'", RelativeLayout.class);
    activity.backImg = Utils.findRequiredViewAsType(view, R.id.backImg, "field 'backImg'", ImageView.class);
    activity.nameTxt = Utils.findRequiredViewAsType(view, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    activity.locationTxt = Utils.findRequiredViewAsType(view, R.id.locationTxt, "field 'locationTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartCurtainDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.curtainImg = null;
    activity.powerBtn = null;
    activity.windowLayout = null;
    activity.backImg = null;
    activity.nameTxt = null;
    activity.locationTxt = null;
  }
}
