/*
 * Finds the four views of AddSceneActivity by id in the given root and stores them in its fields;
 * unbind nulls them again and may run only once, since a second call throws IllegalStateException.
 */
package com.eltalix.smart.property.activity.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class AddSceneActivity_ViewBinding implements Unbinder {
    public AddSceneActivity target;

    public AddSceneActivity_ViewBinding(AddSceneActivity target, View source) {
        this.target = target;

        // Each lookup needs the view to exist with the given type; the quoted field name
        // identifies it in the error raised otherwise.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", Button.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared before the views are nulled, so any later
        // unbind call finds null and throws.
        AddSceneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.recyclerView = null;
        target.addBtn = null;
        target.noDataTxt = null;
    }
}
