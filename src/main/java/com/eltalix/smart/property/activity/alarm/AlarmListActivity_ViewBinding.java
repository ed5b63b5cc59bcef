/*
 * Looks up the eight BindView views of AlarmListActivity in the inflated layout and assigns them
 * to its fields, then sets those fields back to null on unbind. The activity's listeners and
 * header animation read these fields, so they are only usable between binding and unbind.
 */
package com.eltalix.smart.property.activity.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.HackyViewPager;

public class AlarmListActivity_ViewBinding implements Unbinder {
  public AlarmListActivity target;

  public AlarmListActivity_ViewBinding(AlarmListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.search_ll_search = Utils.findRequiredViewAsType(source, R.id.search_ll_search, "field 'search_ll_search'", LinearLayout.class);
    target.listTableLayout = Utils.findRequiredViewAsType(source, R.id.listTableLayout, "field 'listTableLayout'", SlidingTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", HackyViewPager.class);
    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
    target.search_tv_title = Utils.findRequiredViewAsType(source, R.id.search_tv_title, "field 'search_tv_title'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.projectTxt = Utils.findRequiredViewAsType(source, R.id.projectTxt, "field 'projectTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmListActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.appBarLayout = null;
    target.search_ll_search = null;
    target.listTableLayout = null;
    target.viewPage = null;
    target.feetRecyclerView = null;
    target.search_tv_title = null;
    target.ivBack = null;
    target.projectTxt = null;
  }
}
