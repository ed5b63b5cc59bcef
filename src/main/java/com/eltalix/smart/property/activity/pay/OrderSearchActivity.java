/*
 * A search screen for bills that a BillSearchPresenter drives through the BillSearchView callback.
 * initBeforeContent reads "int_key" into queryType and creates an adapter over an empty list.
 * initData attaches that adapter, then hands the search EditText to the presenter: type 0 searches
 * orders and any other value searches refunds. The presenter reports results through
 * showBillDetails, which replaces the list in place. Tapping a row returns that row's getName() as
 * the "string_key" extra with RESULT_OK and closes the screen. Cancel closes the screen without a
 * result.
 */
package com.eltalix.smart.property.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseMvpActivity;
import com.eltalix.smart.property.model.pay.BillSearchDetailModel;
import com.eltalix.smart.property.widget.LinearLayoutCommonDividerDecorate;

import app.adapter.BillSearchAdapter;
import app.presenter.BillSearchPresenter;
import app.view.BillSearchView;

import java.util.ArrayList;
import java.util.List;

import app.annotation.Order;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.TitleManager;

@Order(R.layout.activity_bill_search_layout)
public class OrderSearchActivity extends BaseMvpActivity<BillSearchPresenter> implements View.OnClickListener, BillSearchView {

    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;

    @BindView(R.id.cancelBtn)
    public Button cancelBtn;

    @BindView(R.id.searchEdit)
    public EditText searchEdit;

    public int queryType = 0;

    public BillSearchAdapter resultAdapter;

    @Override
    public void injectDependencies() {
        // Injection has to populate presenter before initData calls searchOrders or searchRefunds
        // on it.
        createPresenterComponent().injectOrderSearchActivity(this);
    }

    @Override
    public void showBillDetails(List<BillSearchDetailModel> searchDetailModels) {
        // The trimmed text currently in the box goes to the adapter before the rows are replaced,
        // so the redraw uses the same query that produced the results.
        resultAdapter.setKeyword(searchEdit.getText().toString().trim());
        // The adapter's own list is cleared and refilled rather than swapped; an empty result list
        // leaves the screen empty.
        resultAdapter.getData().clear();
        resultAdapter.getData().addAll(searchDetailModels);
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener; other ids fall through with no
        // action.
        switch (v.getId()) {
            case R.id.cancelBtn:
                finish();
                break;
        }
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        Bundle bundle = getIntent().getExtras();
        queryType = bundle.getInt("int_key");
        List<BillSearchDetailModel> queryDateList = new ArrayList<>();
        resultAdapter = new BillSearchAdapter(R.layout.item_bill_search_layout, queryDateList);

    }

    @Override
    public TitleManager.Builder configTitle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.bill_search));
        return builder;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        cancelBtn.setOnClickListener(this);

        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's name is what the caller receives as the bill number.
                String billNumber = ((BillSearchDetailModel) resultAdapter.getData().get(position)).getName();
                Intent data = new Intent();

                Bundle bundle = new Bundle();
                bundle.putString("string_key", billNumber);
                data.putExtras(bundle);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        feetRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(this, 1, 0, 0, 0x1affffff, true));
        feetRecyclerView.setAdapter(resultAdapter);
        // The true argument is passed the same way on both paths; only the presenter method
        // differs with queryType.
        if (queryType == 0) {
            presenter.searchOrders(searchEdit, true);
        } else {
            presenter.searchRefunds(searchEdit, true);
        }

    }
}
