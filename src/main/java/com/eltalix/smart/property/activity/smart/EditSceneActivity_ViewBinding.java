/*
 * Connects seven views found under a root view to the matching fields of an EditSceneActivity, and
 * later clears them again. The constructor does every lookup at once and unbind undoes them, so
 * the two run in that order and unbind runs only once.
 */
package com.eltalix.smart.property.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class EditSceneActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared.
   */
  public EditSceneActivity target;

  /**
   * Each lookup finds the view by id under source and casts it to the field's type. If the view is
   * missing or has another type, the quoted field name appears in the error.
   */
  public EditSceneActivity_ViewBinding(EditSceneActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.replaceTxt = Utils.findRequiredViewAsType(source, R.id.replaceTxt, "field 'replaceTxt'", TextView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", Button.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", ConstraintLayout.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    EditSceneActivity target = this.target;
    // A second call fails here rather than nulling the fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.replaceTxt = null;
    target.editBtn = null;
    target.noticeLayout = null;
    target.closeImg = null;
    target.noDataTxt = null;
  }
}
