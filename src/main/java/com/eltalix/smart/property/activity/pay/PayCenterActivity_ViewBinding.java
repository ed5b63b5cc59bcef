/*
 * A Butterknife-style binder that assigns PayCenterActivity's WebView from the layout and nulls it
 * in unbind, which throws if called a second time.
 */
package com.eltalix.smart.property.activity.pay;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

public class PayCenterActivity_ViewBinding implements Unbinder {
  public PayCenterActivity target;

  public PayCenterActivity_ViewBinding(PayCenterActivity target, View source) {
    this.target = target;

    // This throws if the layout has no such id or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PayCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
