/*
 * Looks up the three BindView views of AlarmAhuListActivity in the inflated layout and assigns
 * them to its fields, then sets those fields back to null on unbind.
 */
package com.eltalix.smart.property.activity.alarm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.HackyViewPager;

public class AlarmAhuListActivity_ViewBinding implements Unbinder {
  public AlarmAhuListActivity target;

  public AlarmAhuListActivity_ViewBinding(AlarmAhuListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.listTableLayout = Utils.findRequiredViewAsType(source, R.id.listTableLayout, "field 'listTableLayout'", SlidingTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", HackyViewPager.class);
    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmAhuListActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.listTableLayout = null;
    target.viewPage = null;
    target.feetRecyclerView = null;
  }
}
