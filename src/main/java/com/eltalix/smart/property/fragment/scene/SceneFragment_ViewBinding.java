/*
 * Binds SceneFragment's list, refresh layout and empty-text fields to views in a given root view,
 * and nulls them on unbind so the fragment holds no views afterwards.
 */
package com.eltalix.smart.property.fragment.scene;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneFragment_ViewBinding implements Unbinder {
    public SceneFragment target;

    public SceneFragment_ViewBinding(SceneFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        SceneFragment target = this.target;
        // Rejects a second unbind, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.noDataTxt = null;
    }
}
