/*
 * Finds the order list and the WebView of OrderDetailActivity under the given root view and stores
 * them on the activity. unbind clears both fields. A missing id or a mismatched view type makes
 * the lookup throw.
 */
package com.eltalix.smart.property.activity.pay;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  public OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.feetRecyclerView = Utils.findRequiredViewAsType(source, R.id.feetRecyclerView, "field 'feetRecyclerView'", FeedRootRecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A repeated unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feetRecyclerView = null;
    target.webView = null;
  }
}
