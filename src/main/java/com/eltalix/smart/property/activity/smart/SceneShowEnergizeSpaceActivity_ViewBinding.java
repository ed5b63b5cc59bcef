/*
 * Looks up the close image, the feed list and the edit button under a root view, stores them in
 * the fields of SceneShowEnergizeSpaceActivity, and clears them again in unbind.
 */
package com.eltalix.smart.property.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneShowEnergizeSpaceActivity_ViewBinding implements Unbinder {
  public SceneShowEnergizeSpaceActivity target;

  public SceneShowEnergizeSpaceActivity_ViewBinding(SceneShowEnergizeSpaceActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // so binding must follow inflation of the matching layout.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SceneShowEnergizeSpaceActivity target = this.target;
    // A second unbind throws, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.recyclerView = null;
    target.editBtn = null;
  }
}
