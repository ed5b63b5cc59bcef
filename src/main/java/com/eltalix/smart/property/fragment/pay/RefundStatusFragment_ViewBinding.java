/*
 * Binds RefundStatusFragment's list, refresh layout and empty-text fields to views found in a
 * given root view, and clears them again on unbind. The constructor needs the inflated layout as
 * source, and each binding can be unbound only once.
 */
package com.eltalix.smart.property.fragment.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class RefundStatusFragment_ViewBinding implements Unbinder {
    public RefundStatusFragment target;

    public RefundStatusFragment_ViewBinding(RefundStatusFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view with this id is missing or is not of the given
        // type, so layout ids and field types must match.
        target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        RefundStatusFragment target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feetRecyclerView = null;
        target.smartRefreshLayout = null;
        target.noDataTxt = null;
    }
}
