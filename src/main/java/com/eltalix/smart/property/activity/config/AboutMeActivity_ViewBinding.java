/*
 * Connects AboutMeActivity's two TextView fields to views found in a given root view, and nulls
 * them again under ButterKnife's Unbinder contract.
 */
package com.eltalix.smart.property.activity.config;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  public AboutMeActivity target;

  public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not a TextView, so the
    // layout must keep both rows.
    target.userServiceText = Utils.findRequiredViewAsType(source, R.id.userServiceText, "field 'userServiceText'", TextView.class);
    target.privacyText = Utils.findRequiredViewAsType(source, R.id.privacyText, "field 'privacyText'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutMeActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userServiceText = null;
    target.privacyText = null;
  }
}
