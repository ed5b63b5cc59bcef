/*
 * Shows alarm records in a list and serves as the list view that ListHelper works with. Rows of
 * type 1 are bound from AlarmListDetailModel.ResultBean fields, and the check status becomes a
 * label and a colour. Loaded data arrives through appendItems, which replaces the whole list, or
 * through setItems, which adds to it. Both then notify the optional callback. No paging state is
 * stored, because the current page is read from the size of the data list.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.alarm.AlarmListDetailModel;

import app.list.ListHelper;
import app.list.ListView;
import app.log.DebugLog;

import java.util.List;

/**
 * 告警列表
 */
public class AlarmListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements ListView<AlarmListDetailModel.ResultBean> {


    public interface AlarmListCallback {
        void onRefresh();
    }

    /**
     * Optional listener; while it is null, data changes simply skip the notification.
     */
    public AlarmListCallback callback;

    public AlarmListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_alarm_slack_water_not_deal_layout);
        addItemType(1, R.layout.item_alarm_deal_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        DebugLog.info("items " + getData().size());
        switch (helper.getItemViewType()) {
            case 1:
                convertAlarm(helper, (AlarmListDetailModel.ResultBean) multiItemEntity);
                break;
            default:
                break;
        }
    }

    public final void convertAlarm(BaseViewHolder helper, AlarmListDetailModel.ResultBean item) {
        helper.setText(R.id.titleTxt, item.getAlarmLevel());
        helper.setText(R.id.nameTxt, item.getAlarmName());
        // Statuses 1 to 3 and any unknown code keep this dim default colour, and an unknown code
        // also leaves the label empty. Only status 4 (未处理) switches to the accent colour.
        int color = Color.parseColor("#4dFFFFFF");
        String status = "";
        switch (item.getCheckStatus()) {
            case 1:
                status = "已核实";
                break;
            case 2:
                status = "已解决";
                break;
            case 3:
                status = "误报";
                break;
            case 4:
                status = "未处理";
                color = Color.parseColor("#6E8DF5");
                break;
            default:
                break;
        }
        helper.setText(R.id.statusTxt, status);
        helper.setTextColor(R.id.statusTxt, color);
        helper.setText(R.id.timeTxt, item.getAlarmStartTime());
        helper.setText(R.id.sourceTxt, item.getDeviceName());
    }

    public void setCallback(AlarmListCallback callback) {
        this.callback = callback;
    }


    /**


     * The number of rows loaded so far, which the list proxies compare with the server's total.


     */


    @Override


    public int getCurrentPage() {


        return getData().size();


    }



    /**
     * Ignored, since getCurrentPage derives its value from the row count.
     */
    @Override
    public void setCurrentPage(int currentPage) {

    }

    @Override
    public void appendItems(List<AlarmListDetailModel.ResultBean> items) {
        DebugLog.info("append == " + items.size());
        // Clearing before adding makes this call replace every row rather than append.
        // notifyDataSetChanged then redraws the whole list.
        getData().clear();
        getData().addAll(items);
        notifyDataSetChanged();
        if (callback != null) {
            callback.onRefresh();
        }
    }

    @Override
    public void setItems(List<AlarmListDetailModel.ResultBean> items) {
        DebugLog.info("append == " + (items != null ? items.size() : null));
        // A null list leaves the rows as they were, but the callback still fires.
        if (items != null) {
            addData(items);
        }
        if (callback != null) {
            callback.onRefresh();
        }
    }

    @Override
    public void showResult(Object status) {
        // Delegates to ListHelper.bindData, with this adapter as the list view.
        ListHelper.bindData(this, status);
    }

    @Override
    public boolean isEmpty() {
        // Answers with ListHelper.hasMore for this adapter rather than by checking the row count.
        return ListHelper.hasMore(this);
    }

}
