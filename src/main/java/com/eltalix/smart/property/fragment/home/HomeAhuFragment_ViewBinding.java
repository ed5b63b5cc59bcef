package com.eltalix.smart.property.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import c.c.a_2;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.widget.CustomCenterTabLayout;
import com.eltalix.smart.property.widget.GestureFloorView;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * Fills nineteen HomeAhuFragment view fields from source by layout id. Any view added to the
 * fragment needs a line here and a matching null in unbind, or it stays unset or keeps a stale
 * reference.
 */
public class HomeAhuFragment_ViewBinding implements Unbinder {
    public HomeAhuFragment target;

    public HomeAhuFragment_ViewBinding(HomeAhuFragment target, View source) {
        this.target = target;

        // The field names in quotes must match the fragment's fields so each lookup is labelled
        // with the field it fills.
        target.bottomSheet = a_2.c(source, R.id.bottomSheet, "field 'bottomSheet'", ConstraintLayout.class);
        target.recyclerView = a_2.c(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
        target.centerTabLayout = a_2.c(source, R.id.centerTabLayout, "field 'centerTabLayout'", CustomCenterTabLayout.class);
        target.gestureView = a_2.c(source, R.id.gestureView, "field 'gestureView'", GestureFloorView.class);
        target.floorImg = a_2.c(source, R.id.floorImg, "field 'floorImg'", ImageView.class);
        target.floorTopImg = a_2.c(source, R.id.floorTopImg, "field 'floorTopImg'", ImageView.class);
        target.floorBottomImg = a_2.c(source, R.id.floorBottomImg, "field 'floorBottomImg'", ImageView.class);
        target.projectNameTxt = a_2.c(source, R.id.projectNameTxt, "field 'projectNameTxt'", TextView.class);
        target.marginTxt = a_2.c(source, R.id.marginTxt, "field 'marginTxt'", TextView.class);
        target.blockTxt = a_2.c(source, R.id.blockTxt, "field 'blockTxt'", TextView.class);
        target.picLayout = a_2.c(source, R.id.picLayout, "field 'picLayout'", ConstraintLayout.class);
        target.floorTxt = a_2.c(source, R.id.floorTxt, "field 'floorTxt'", TextView.class);
        target.bottomFloorTxt = a_2.c(source, R.id.bottomFloorTxt, "field 'bottomFloorTxt'", TextView.class);
        target.middleFloorTxt = a_2.c(source, R.id.middleFloorTxt, "field 'middleFloorTxt'", TextView.class);
        target.topFloorTxt = a_2.c(source, R.id.topFloorTxt, "field 'topFloorTxt'", TextView.class);
        target.noDataTxt = a_2.c(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
        target.deviceNumTxt = a_2.c(source, R.id.deviceNumTxt, "field 'deviceNumTxt'", TextView.class);
        target.warningImg = a_2.c(source, R.id.warningImg, "field 'warningImg'", ImageView.class);
        target.editMsgWarnTxt = a_2.c(source, R.id.editMsgWarnTxt, "field 'editMsgWarnTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeAhuFragment target = this.target;
        // Single use: the target is cleared before the fields, so a repeated unbind throws instead
        // of touching an already released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment keeps no views after
        // unbind.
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
