/*
 * Binds IntelligentSceneActivity's view fields: the constructor looks up each id in the given root
 * view and assigns the view with its expected type, and unbind sets the same fields to null so the
 * activity stops holding them. The constructor must run before the activity uses any of these
 * fields, and unbind can succeed only once.
 */
package com.eltalix.smart.property.activity.smart;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.HackyViewPager;

public class IntelligentSceneActivity_ViewBinding implements Unbinder {
    public IntelligentSceneActivity target;

    public IntelligentSceneActivity_ViewBinding(IntelligentSceneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from source or the view has a
        // different type; the field description names the field in the error message.
        target.listTableLayout = Utils.findRequiredViewAsType(source, R.id.listTableLayout, "field 'listTableLayout'", SlidingTabLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", HackyViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
        target.sceneLayout = Utils.findRequiredViewAsType(source, R.id.sceneLayout, "field 'sceneLayout'", RelativeLayout.class);
        target.sceneTxt = Utils.findRequiredViewAsType(source, R.id.sceneTxt, "field 'sceneTxt'", TextView.class);
        target.sceneNumTxt = Utils.findRequiredViewAsType(source, R.id.sceneNumTxt, "field 'sceneNumTxt'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", ImageButton.class);
        target.buildNameTxt = Utils.findRequiredViewAsType(source, R.id.buildNameTxt, "field 'buildNameTxt'", TextView.class);
        target.slidBg = Utils.findRequiredViewAsType(source, R.id.slidBg, "field 'slidBg'", RelativeLayout.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        IntelligentSceneActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled fields let the activity's null checks, such as the one in onPageSelected, skip
        // work after unbinding.
        target.listTableLayout = null;
        target.viewPage = null;
        target.appBarLayout = null;
        target.search_layout = null;
        target.sceneLayout = null;
        target.sceneTxt = null;
        target.sceneNumTxt = null;
        target.ivBack = null;
        target.addBtn = null;
        target.buildNameTxt = null;
        target.slidBg = null;
        target.noDataTxt = null;
    }
}
