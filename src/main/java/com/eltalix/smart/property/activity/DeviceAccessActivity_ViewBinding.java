/*
 * ButterKnife binding for DeviceAccessActivity: the constructor finds the required webView in the
 * source view and unbind clears it.
 */
package com.eltalix.smart.property.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

public class DeviceAccessActivity_ViewBinding implements Unbinder {
    public DeviceAccessActivity target;

    public DeviceAccessActivity_ViewBinding(DeviceAccessActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        DeviceAccessActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
