/*
 * Fills the nineteen view fields of HomeAhuFragment from an inflated view tree and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which throws when a view is
 * absent or not of the requested class. The string argument names the field in that exception's
 * message. unbind nulls its target reference first, so it works once and throws
 * IllegalStateException on any later call. Every field it sets must exist in HomeAhuFragment with
 * a compatible type, and adding a bound view means adding it both in the constructor and in
 * unbind.
 */
package com.eltalix.smart.property.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.widget.CustomCenterTabLayout;
import com.eltalix.smart.property.widget.GestureFloorView;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class HomeAhuFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbind, and null afterwards, which serves as the only
     * guard against a second unbind.
     */
    public HomeAhuFragment target;

    /**
     * source must be the root of a layout that contains all nineteen ids, or construction fails on
     * the first one missing.
     */
    public HomeAhuFragment_ViewBinding(HomeAhuFragment target, View source) {
        this.target = target;

        // bottomSheet and picLayout are both looked up as ConstraintLayout. A layout that declares
        // either id as another view class makes the lookup throw.
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", ConstraintLayout.class);
        // The list is bound as FeedRootRecyclerView, so the fragment's field has to be that class
        // or a supertype of it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
        target.centerTabLayout = Utils.findRequiredViewAsType(source, R.id.centerTabLayout, "field 'centerTabLayout'", CustomCenterTabLayout.class);
        // Views from the app's own widget package are bound by class just like the platform views.
        target.gestureView = Utils.findRequiredViewAsType(source, R.id.gestureView, "field 'gestureView'", GestureFloorView.class);
        target.floorImg = Utils.findRequiredViewAsType(source, R.id.floorImg, "field 'floorImg'", ImageView.class);
        target.floorTopImg = Utils.findRequiredViewAsType(source, R.id.floorTopImg, "field 'floorTopImg'", ImageView.class);
        target.floorBottomImg = Utils.findRequiredViewAsType(source, R.id.floorBottomImg, "field 'floorBottomImg'", ImageView.class);
        target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.projectNameTxt, "field 'projectNameTxt'", TextView.class);
        target.marginTxt = Utils.findRequiredViewAsType(source, R.id.marginTxt, "field 'marginTxt'", TextView.class);
        target.blockTxt = Utils.findRequiredViewAsType(source, R.id.blockTxt, "field 'blockTxt'", TextView.class);
        target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", ConstraintLayout.class);
        target.floorTxt = Utils.findRequiredViewAsType(source, R.id.floorTxt, "field 'floorTxt'", TextView.class);
        target.bottomFloorTxt = Utils.findRequiredViewAsType(source, R.id.bottomFloorTxt, "field 'bottomFloorTxt'", TextView.class);
        target.middleFloorTxt = Utils.findRequiredViewAsType(source, R.id.middleFloorTxt, "field 'middleFloorTxt'", TextView.class);
        target.topFloorTxt = Utils.findRequiredViewAsType(source, R.id.topFloorTxt, "field 'topFloorTxt'", TextView.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
        target.deviceNumTxt = Utils.findRequiredViewAsType(source, R.id.deviceNumTxt, "field 'deviceNumTxt'", TextView.class);
        target.warningImg = Utils.findRequiredViewAsType(source, R.id.warningImg, "field 'warningImg'", ImageView.class);
        target.editMsgWarnTxt = Utils.findRequiredViewAsType(source, R.id.editMsgWarnTxt, "field 'editMsgWarnTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local and this.target is cleared before any field is
        // touched, so even a partly finished unbind counts as done.
        HomeAhuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same nineteen fields the constructor set, so afterwards the fragment keeps no
        // reference to the view tree.
        target.bottomSheet = null;
        target.recyclerView = null;
        target.centerTabLayout = null;
        target.gestureView = null;
        target.floorImg = null;
        target.floorTopImg = null;
        target.floorBottomImg = null;
        target.projectNameTxt = null;
        target.marginTxt = null;
        target.blockTxt = null;
        target.picLayout = null;
        target.floorTxt = null;
        target.bottomFloorTxt = null;
        target.middleFloorTxt = null;
        target.topFloorTxt = null;
        target.noDataTxt = null;
        target.deviceNumTxt = null;
        target.warningImg = null;
        target.editMsgWarnTxt = null;
    }

}
