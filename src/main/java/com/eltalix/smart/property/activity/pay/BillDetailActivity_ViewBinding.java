/*
 * Attaches and releases the seven view fields of BillDetailActivity. The constructor finds each id
 * under the given root view and stores the view on the activity. unbind sets every one of those
 * fields back to null. findRequiredViewAsType throws when an id is absent or its view has another
 * type, and the quoted field name appears in that error.
 */
package com.eltalix.smart.property.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which sets it to null so that a later unbind can detect the repeat.
   */
  public BillDetailActivity target;

  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    target.payeeTxt = Utils.findRequiredViewAsType(source, R.id.payeeTxt, "field 'payeeTxt'", TextView.class);
    target.billAmountValueTxt = Utils.findRequiredViewAsType(source, R.id.billAmountValueTxt, "field 'billAmountValueTxt'", TextView.class);
    target.payeeCompanyValueTxt = Utils.findRequiredViewAsType(source, R.id.payeeCompanyValueTxt, "field 'payeeCompanyValueTxt'", TextView.class);
    target.payeePeriodValueTxt = Utils.findRequiredViewAsType(source, R.id.payeePeriodValueTxt, "field 'payeePeriodValueTxt'", TextView.class);
    target.associatedCodeValueTxt = Utils.findRequiredViewAsType(source, R.id.associatedCodeValueTxt, "field 'associatedCodeValueTxt'", TextView.class);
    target.billCreateTimeValueTxt = Utils.findRequiredViewAsType(source, R.id.billCreateTimeValueTxt, "field 'billCreateTimeValueTxt'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second unbind fails at this point instead of clearing fields on an activity that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payeeTxt = null;
    target.billAmountValueTxt = null;
    target.payeeCompanyValueTxt = null;
    target.payeePeriodValueTxt = null;
    target.associatedCodeValueTxt = null;
    target.billCreateTimeValueTxt = null;
    target.submitBtn = null;
  }
}
