/*
 * Binds the six views of ChangeEnergizeSpaceActivity by looking each one up by id in the source
 * view and storing it in the activity's matching public field, then clears those fields again when
 * unbind is called.
 */
package com.eltalix.smart.property.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class ChangeEnergizeSpaceActivity_ViewBinding implements Unbinder {
  public ChangeEnergizeSpaceActivity target;

  public ChangeEnergizeSpaceActivity_ViewBinding(ChangeEnergizeSpaceActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails at bind
    // time rather than later in the activity.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", EditText.class);
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.resetBtn, "field 'resetBtn'", Button.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'", Button.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeEnergizeSpaceActivity target = this.target;
    // unbind works once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.recyclerView = null;
    target.editLayout = null;
    target.resetBtn = null;
    target.sureBtn = null;
    target.titleTxt = null;
  }
}
