/*
 * Binds the five views of EditChangeReplaceSceneActivity by looking each one up by id in the
 * source view and storing it in the activity's matching public field, then clears those fields
 * when unbind is called.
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

public class EditChangeReplaceSceneActivity_ViewBinding implements Unbinder {
  public EditChangeReplaceSceneActivity target;

  public EditChangeReplaceSceneActivity_ViewBinding(EditChangeReplaceSceneActivity target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails as
    // soon as binding happens.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.replaceTxt = Utils.findRequiredViewAsType(source, R.id.replaceTxt, "field 'replaceTxt'", TextView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", Button.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    EditChangeReplaceSceneActivity target = this.target;
    // unbind can run only once; after target is set to null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.replaceTxt = null;
    target.editBtn = null;
    target.noticeLayout = null;
  }
}
