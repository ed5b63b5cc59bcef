/*
 * Fills LoginActivity's six view fields from the views in a given root view, and nulls each of
 * them again in unbind under ButterKnife's Unbinder contract.
 */
package com.eltalix.smart.property.activity.config;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds a different widget type, so the login
    // layout must keep all six views with these exact types.
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", Button.class);
    target.forgetPwdTxt = Utils.findRequiredViewAsType(source, R.id.forgetPwdTxt, "field 'forgetPwdTxt'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.accountEdit, "field 'accountEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwdEdit, "field 'pwdEdit'", EditText.class);
    target.protocolTxt = Utils.findRequiredViewAsType(source, R.id.protocolTxt, "field 'protocolTxt'", TextView.class);
    target.pwdControlImg = Utils.findRequiredViewAsType(source, R.id.pwdControlImg, "field 'pwdControlImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because the first one cleared target; the local copy lets the fields
    // be nulled after the binding has dropped its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtn = null;
    target.forgetPwdTxt = null;
    target.accountEdit = null;
    target.pwdEdit = null;
    target.protocolTxt = null;
    target.pwdControlImg = null;
  }
}
