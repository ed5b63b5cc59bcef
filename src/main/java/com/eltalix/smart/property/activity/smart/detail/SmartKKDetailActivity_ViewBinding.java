/*
 * Attaches the switch detail screen's six view fields, including its list view and refresh button,
 * to views found by id under a given root, and detaches them. unbind drops the stored activity
 * reference first and then nulls each field, so calling it again throws rather than repeating the
 * clear.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SmartKKDetailActivity_ViewBinding implements Unbinder {
  public SmartKKDetailActivity activity;

  public SmartKKDetailActivity_ViewBinding(SmartKKDetailActivity activity, View view) {
    this.activity = activity;
    // Each field is looked up as required and cast to its declared type, and the quoted field name
    // appears in the error raised when the lookup fails.
    activity.floorRecyclerView = Utils.findRequiredViewAsType(view, R.id.floorRecyclerView, "field 'floorRecyclerView'", FeedRootRecyclerView.class);
    activity.backImg = Utils.findRequiredViewAsType(view, R.id.backImg, "field 'backImg'", ImageView.class);
    activity.nameTxt = Utils.findRequiredViewAsType(view, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    activity.locationTxt = Utils.findRequiredViewAsType(view, R.id.locationTxt, "field 'locationTxt'", TextView.class);
    activity.updateBtn = Utils.findRequiredViewAsType(view, R.id.updateBtn, "field 'updateBtn'", ImageButton.class);
    activity.deviceEleValueTxt = Utils.findRequiredViewAsType(view, R.id.deviceEleValueTxt, "field 'deviceEleValueTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartKKDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.floorRecyclerView = null;
    activity.backImg = null;
    activity.nameTxt = null;
    activity.locationTxt = null;
    activity.updateBtn = null;
    activity.deviceEleValueTxt = null;
  }
}
