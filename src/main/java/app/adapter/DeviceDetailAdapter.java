/*
 * Binds each device item to an AutoVzSwitch row and sends the switch's gestures through the
 * hosting SmartKKDetailActivity. The activity answers canSwitch and canTouch. An accepted change
 * writes the new state into the list item and then notifies the DeviceChangeListener. A rejected
 * switch asks the listener to refresh, and a rejected touch shows the offline toast. mContext must
 * be a SmartKKDetailActivity, or the casts in the callbacks throw ClassCastException.
 */
package app.adapter;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.smart.detail.SmartKKDetailActivity;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.smart.property.widget.AutoVzSwitch;

import app.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 切换Item
 */
public class DeviceDetailAdapter extends BaseQuickAdapter<SmartHardEquipmentDetailModel.DeviceItemsBean, BaseViewHolder> {
    /**
     * Optional receiver of switch events; while it is null, accepted changes only update the list
     * item and rejections only show the toast.
     */
    public DeviceChangeListener changeListener;

    public DeviceDetailAdapter(int layoutResId, List<SmartHardEquipmentDetailModel.DeviceItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SmartHardEquipmentDetailModel.DeviceItemsBean bean) {
        AutoVzSwitch autoVzSwitch = helper.getView(R.id.autoVzSwitch);
        // A null value also shows as on, because only the exact string "0" means off.
        autoVzSwitch.setChecked(!"0".equals(bean.getValue()));
        // The index is the adapter position at bind time, and onSwitchChanged uses it to look up
        // getData(), so the list must not shift without the row being rebound.
        autoVzSwitch.setIndex(helper.getAdapterPosition());
        autoVzSwitch.setAutoVzSwitchStatus(new AutoVzSwitch.SwitchListener() {
            @Override
            public boolean canSwitch() {
                return ((SmartKKDetailActivity) mContext).isSwitchEnabled();
            }

            @Override
            public boolean canTouch() {
                return ((SmartKKDetailActivity) mContext).isOnline();
            }

            @Override
            public void onSwitchChanged(int index, boolean isCheck) {
                // The item is updated before the listener runs, so onItemSwitched can read the new
                // state from the list at that index.
                getData().get(index).setSwitchState(isCheck);
                if(changeListener != null) {
                    changeListener.onItemSwitched(index);
                }
            }

            @Override
            public void onSwitchRejected() {
                if(changeListener != null) {
                    changeListener.onStateRefresh();
                }
            }

            @Override
            public void onTouchRejected() {
                ToastUtil.makeText(mContext, mContext.getResources().getString(R.string.equipment_status_offline)).show();
            }
        });
    }

    public void setChangeListener(DeviceChangeListener listener){
        changeListener = listener;
    }

    public interface DeviceChangeListener{
        void onItemSwitched(int index);
        void onStateRefresh();
    }
}
