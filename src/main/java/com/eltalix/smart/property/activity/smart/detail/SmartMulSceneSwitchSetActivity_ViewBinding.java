/*
 * Attaches the scene switch setup screen's back, title, save and list view fields to views found
 * by id under a given root, and detaches them. unbind clears the stored activity before nulling
 * the four fields, so a second call throws instead of clearing again.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SmartMulSceneSwitchSetActivity_ViewBinding implements Unbinder {
  public SmartMulSceneSwitchSetActivity activity;

  public SmartMulSceneSwitchSetActivity_ViewBinding(SmartMulSceneSwitchSetActivity activity,
      View view) {
    this.activity = activity;
    // Each lookup is required and casts to the field's type, and the quoted name identifies the
    // field when it fails.
    activity.backImg = Utils.findRequiredViewAsType(view, R.id.backImg, "field 'backImg'", ImageView.class);
    activity.titleNameTxt = Utils.findRequiredViewAsType(view, R.id.titleNameTxt, "field 'titleNameTxt'", TextView.class);
    activity.saveBtn = Utils.findRequiredViewAsType(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    activity.floorRecyclerView = Utils.findRequiredViewAsType(view, R.id.floorRecyclerView, "field 'floorRecyclerView'", FeedRootRecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartMulSceneSwitchSetActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.backImg = null;
    activity.titleNameTxt = null;
    activity.saveBtn = null;
    activity.floorRecyclerView = null;
  }
}
