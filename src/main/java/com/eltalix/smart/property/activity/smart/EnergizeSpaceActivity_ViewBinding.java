/*
 * Connects five views found under a root view to the matching fields of EnergizeSpaceActivity, and
 * later clears them again. The constructor does all lookups, and unbind undoes them once.
 */
package com.eltalix.smart.property.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class EnergizeSpaceActivity_ViewBinding implements Unbinder {
  public EnergizeSpaceActivity target;

  /**
   * Each lookup finds the view by id under source and casts it to the field's type. The quoted
   * field name appears in the error when that fails.
   */
  public EnergizeSpaceActivity_ViewBinding(EnergizeSpaceActivity target, View source) {
    this.target = target;

    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", Button.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    EnergizeSpaceActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.recyclerView = null;
    target.editBtn = null;
    target.noDataTxt = null;
    target.titleTxt = null;
  }
}
