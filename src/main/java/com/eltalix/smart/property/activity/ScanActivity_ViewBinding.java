/*
 * Setup is just a pair of id lookups with type checks, so a missing id or a view of another class
 * fails when the binding is built, not later inside the activity.
 */
package com.eltalix.smart.property.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.eltalix.smart.property.R;

/**
 * Fills mZXingView and mSwitchBtn from the layout. unbind() clears them and throws if it is called a
 * second time.
 */
public class ScanActivity_ViewBinding implements Unbinder {
  public ScanActivity target;

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'mSwitchBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the scanner and button views once the binding is
    // released.
    target.mZXingView = null;
    target.mSwitchBtn = null;
  }
}
