/*
 * Binds and releases the activity's eight view fields. The constructor looks each id up in the
 * source view with Butter Knife's findRequiredViewAsType, which throws when a view is absent or of
 * another type. unbind nulls every field. target also serves as the bound-state flag, so a second
 * unbind throws IllegalStateException instead of clearing again.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SmartSwitchDetailActivity_ViewBinding implements Unbinder {
    public SmartSwitchDetailActivity target;

    public SmartSwitchDetailActivity_ViewBinding(SmartSwitchDetailActivity target, View source) {
        this.target = target;

        target.floorRecyclerView = Utils.findRequiredViewAsType(source, R.id.floorRecyclerView, "field 'floorRecyclerView'", FeedRootRecyclerView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
        target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
        target.offLayout = Utils.findRequiredViewAsType(source, R.id.offLayout, "field 'offLayout'", ConstraintLayout.class);
        target.allOnLayout = Utils.findRequiredViewAsType(source, R.id.allOnLayout, "field 'allOnLayout'", RelativeLayout.class);
        target.allOffLayout = Utils.findRequiredViewAsType(source, R.id.allOffLayout, "field 'allOffLayout'", RelativeLayout.class);
        target.updateBtn = Utils.findRequiredViewAsType(source, R.id.updateBtn, "field 'updateBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
        SmartSwitchDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind sees null and throws.
        this.target = null;

        target.floorRecyclerView = null;
        target.backImg = null;
        target.nameTxt = null;
        target.locationTxt = null;
        target.offLayout = null;
        target.allOnLayout = null;
        target.allOffLayout = null;
        target.updateBtn = null;
    }
}
