/*
 * Finds the eight views of AhhEquipmentDetailActivity's layout (the two tab labels, their
 * indicator images and click areas, the back image and the title) under a root view and assigns
 * them to the activity's fields; unbind sets them back to null.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

public class AhhEquipmentDetailActivity_ViewBinding implements Unbinder {
  public AhhEquipmentDetailActivity target;

  public AhhEquipmentDetailActivity_ViewBinding(AhhEquipmentDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the stated class, so
    // a layout without one of these views fails here rather than later.
    target.dataShowTxt = Utils.findRequiredViewAsType(source, R.id.dataShowTxt, "field 'dataShowTxt'", TextView.class);
    target.modeControlTxt = Utils.findRequiredViewAsType(source, R.id.modeControlTxt, "field 'modeControlTxt'", TextView.class);
    target.bacImg = Utils.findRequiredViewAsType(source, R.id.bacImg, "field 'bacImg'", ImageView.class);
    target.modeLayout = Utils.findRequiredViewAsType(source, R.id.modeLayout, "field 'modeLayout'", RelativeLayout.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", RelativeLayout.class);
    target.modeControlImg = Utils.findRequiredViewAsType(source, R.id.modeControlImg, "field 'modeControlImg'", ImageView.class);
    target.dataShowImg = Utils.findRequiredViewAsType(source, R.id.dataShowImg, "field 'dataShowImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AhhEquipmentDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataShowTxt = null;
    target.modeControlTxt = null;
    target.bacImg = null;
    target.modeLayout = null;
    target.dataLayout = null;
    target.modeControlImg = null;
    target.dataShowImg = null;
    target.titleTxt = null;
  }
}
