/*
 * Fills the activity's six view fields with views looked up by id in a source view, and clears
 * them again. The constructor uses findRequiredViewAsType, which fails with the quoted field
 * description if a view is missing or has another type. unbind nulls the stored target and every
 * field, and can run only once.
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

public class EnergizeSpaceSearchActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    public EnergizeSpaceSearchActivity target;

    public EnergizeSpaceSearchActivity_ViewBinding(EnergizeSpaceSearchActivity target, View source) {
        this.target = target;

        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
        target.searchResultImg = Utils.findRequiredViewAsType(source, R.id.searchResultImg, "field 'searchResultImg'", ImageView.class);
        target.noDataNoticeTxt = Utils.findRequiredViewAsType(source, R.id.noDataNoticeTxt, "field 'noDataNoticeTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        EnergizeSpaceSearchActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is dropped first, so the activity cannot be reached through this
        // object after unbinding.
        this.target = null;

        target.cancelBtn = null;
        target.recyclerView = null;
        target.searchEdit = null;
        target.deleteBtn = null;
        target.searchResultImg = null;
        target.noDataNoticeTxt = null;
    }
}
