/*
 * Fills the four view fields of AlarmListFragment from an inflated view tree and clears them
 * again. findRequiredViewAsType throws if an id is missing or has the wrong view type. unbind may
 * run only once.
 */
package com.eltalix.smart.property.fragment.alarm;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.widget.AnimationRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlarmListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. That null check is what makes a second unbind
     * throw.
     */
    public AlarmListFragment target;

    public AlarmListFragment_ViewBinding(AlarmListFragment target, View source) {
        this.target = target;

        target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", AnimationRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        AlarmListFragment target = this.target;
        // A second unbind fails here with IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feetRecyclerView = null;
        target.smartRefreshLayout = null;
        target.progressBar = null;
        target.noDataTxt = null;
    }

}
