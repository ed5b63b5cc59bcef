/*
 * Shows one bill passed in by the launching intent and turns it into an order when the submit
 * button is tapped. initBeforeContent reads the bill into the bill field, initData copies its
 * fields into the text views, and initListeners routes submit clicks to onClick. createOrder then
 * posts the bill id and opens OrderDetailActivity with the id of the returned order. initData and
 * createOrder both read bill without checking it, so it must be set before either runs.
 */
package com.eltalix.smart.property.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.annotation.Order;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.model.BillQueryListModel;
import com.eltalix.smart.property.model.pay.CreateOrderModel;

import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.NumberUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.TitleManager;

import app.network.api.PropertyApiClient;

/**
 * 账单详情
 */
@Order(R.layout.activity_bill_detail_layout)
public class BillDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.payeeTxt)
    public TextView payeeTxt;
    @BindView(R.id.billAmountValueTxt)
    public TextView billAmountValueTxt;
    @BindView(R.id.payeeCompanyValueTxt)
    public TextView payeeCompanyValueTxt;
    @BindView(R.id.payeePeriodValueTxt)
    public TextView payeePeriodValueTxt;
    @BindView(R.id.associatedCodeValueTxt)
    public TextView associatedCodeValueTxt;
    @BindView(R.id.billCreateTimeValueTxt)
    public TextView billCreateTimeValueTxt;
    @BindView(R.id.submitBtn)
    public Button submitBtn;

    /**
     * Holds the bill read from the intent extras and is never reassigned afterwards. initData
     * displays it and createOrder sends its id.
     */
    public BillQueryListModel.ResultBean bill;

    /**
     * Sends only the bill id, as "billOrderId". The response's order id, not the bill id, is what
     * the next screen receives.
     */
    public void createOrder( BillQueryListModel.ResultBean bill) {
        CernoHttpCommonRequest requestParams = new CernoHttpCommonRequest();
        requestParams.put("billOrderId", bill.getId());
        RequestHelper.subscribe(PropertyApiClient.getInstance().createOrder(requestParams.toRequestBody()), new BaseObserver<CreateOrderModel>(this) {
            @Override
            public void onNext(CreateOrderModel o) {
                super.onNext(o);
                Intent intent = new Intent(BillDetailActivity.this, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // "int_key" is the extra OrderDetailActivity.initBeforeContent reads as its
                // orderId, so the two keys must stay equal.
                bundle.putInt("int_key", o.getId());
                intent.putExtras(bundle);
                // The order screen is started for a result with request code 10013.
                BillDetailActivity.this.startActivityForResult(intent, 10013);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitBtn) {
            createOrder(bill);
        }
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // The intent must carry extras with the bill serialized under "serial_key". getExtras
        // returns null when the intent has no extras at all.
        bill = (BillQueryListModel.ResultBean) getIntent().getExtras().getSerializable("serial_key");
    }

    @Override
    public TitleManager.Builder configTitle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.bill_detail));
        return builder;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The payee label and the associated code both come from the bill's cost item. The payer
        // name fills the company row.
        payeeTxt.setText(bill.getCostItemVo().getName());
        // The amount goes through NumberUtils.formatDouble rather than being shown as a raw
        // double.
        billAmountValueTxt.setText(NumberUtils.formatDouble(bill.getAmount()));
        payeeCompanyValueTxt.setText(bill.getPayerVo().getName());
        payeePeriodValueTxt.setText(bill.getPeriod());
        associatedCodeValueTxt.setText(bill.getCostItemVo().getCode());
        billCreateTimeValueTxt.setText(bill.getCreatedDate());
    }
}
