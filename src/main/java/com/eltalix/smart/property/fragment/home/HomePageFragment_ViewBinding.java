/*
 * Fills the list, refresh layout and three button fields of HomePageFragment from an inflated view
 * and clears them again. Each lookup throws if its id is missing or has the wrong view type.
 * unbind clears the target reference first and then the fields, so a second call throws
 * IllegalStateException.
 */
package com.eltalix.smart.property.fragment.home;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, and used as the once-only guard.
     */
    public HomePageFragment target;

    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        target.floorRecyclerView = Utils.findRequiredViewAsType(source, R.id.floorRecyclerView, "field 'floorRecyclerView'", FeedRootRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", ImageButton.class);
        target.messageBtn = Utils.findRequiredViewAsType(source, R.id.messageBtn, "field 'messageBtn'", ImageButton.class);
        target.monitorBtn = Utils.findRequiredViewAsType(source, R.id.monitorBtn, "field 'monitorBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable while this.target is already null, so the
        // fields can still be cleared.
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.floorRecyclerView = null;
        target.smartRefreshLayout = null;
        target.editBtn = null;
        target.messageBtn = null;
        target.monitorBtn = null;
    }

}
