/*
 * Lists bill query results, one row per result, showing the charge item, the payee and the amount,
 * with a tappable deal area. It also implements the app's ListView contract. showResult hands
 * server results to ListHelper, while setItems, appendItems and setCurrentPage change the list
 * data and state.
 */
package app.adapter;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.BillQueryListModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import app.list.ListHelper;
import app.list.ListView;
import app.util.LogUtils;
import app.util.NumberUtils;

import java.util.List;

public class BillQueryAdapter extends BaseQuickAdapter<BillQueryListModel.ResultBean, BaseViewHolder> implements ListView<BillQueryListModel.ResultBean> {

    public BillQueryAdapter(int layoutResId, List<BillQueryListModel.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BillQueryListModel.ResultBean item) {
        // Registers the deal area as a child click target, so taps on it go to the adapter's item
        // child click listener rather than the row click listener.
        helper.addOnClickListener(R.id.goDealLayout);

        //应收账目
        helper.setText(R.id.chargeProjectTxt, item.getCostItemVo().getName());

        //收款人
        helper.setText(R.id.payeeTxt, item.getSellerVo().getName());

        //应收金额
        helper.setText(R.id.amountTxt, "" + NumberUtils.formatTwoDecimalString(item.getAmount() + ""));
    }

    @Override
    public void setItems(List<BillQueryListModel.ResultBean> data) {
        // Logs the whole incoming list as JSON before the null check, so a null list is logged as
        // null.
        LogUtils.info("smartRefreshLayout == " + new Gson().toJson(data));
        if (null != data) {
            addData(data);
        }

    }

    @Override
    public void appendItems(List<BillQueryListModel.ResultBean> data) {
        setNewData(data);
    }

    @Override
    public void showResult(Object result) {
        ListHelper.bindData(this, result);
    }

    @Override
    public boolean isEmpty() {
        return ListHelper.hasMore(this);
    }

    /**

     * The number of rows loaded so far, which the list proxies compare with the server's total.

     */

    @Override

    public int getCurrentPage() {

        return getData().size();

    }


    @Override
    public void setCurrentPage(int state) {
        ListHelper.setState(this, state);
    }

}
