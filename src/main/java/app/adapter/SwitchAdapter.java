/*
 * Binds one AutoVzSwitch per device item and relays its events. A row is on unless its value is
 * "0". The switch carries its adapter position back to onSwitchChanged, which stores the new state
 * in that data item before telling the optional SwitchListener. A rejected switch asks the
 * listener to refresh, and a rejected touch shows the offline toast. Both gates ask the host,
 * which must be a SmartSwitchDetailActivity.
 */
package app.adapter;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.smart.detail.SmartSwitchDetailActivity;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.smart.property.widget.AutoVzSwitch;

import app.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SwitchAdapter extends BaseQuickAdapter<SmartHardEquipmentDetailModel.DeviceItemsBean, BaseViewHolder> {

    public SwitchListener switchListener;

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public SwitchAdapter(int layoutResId, List<SmartHardEquipmentDetailModel.DeviceItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SmartHardEquipmentDetailModel.DeviceItemsBean item) {

        AutoVzSwitch autoVzSwitch = helper.getView(R.id.autoVzSwitch);
        // Null or any value other than "0" shows as on.
        autoVzSwitch.setChecked(!"0".equals(item.getValue()));
        autoVzSwitch.setIndex(helper.getAdapterPosition());
        autoVzSwitch.setAutoVzSwitchStatus(new AutoVzSwitch.SwitchListener() {
            @Override
            public void onSwitchChanged(int index, boolean isOn) {

                // The model is updated before the listener hears of it, so onSwitchStateChanged
                // already sees the new state at that index.
                getData().get(index).setSwitchState(isOn);
                if (switchListener != null) {
                    switchListener.onSwitchStateChanged(index);
                }
            }

            @Override
            public void onSwitchRejected() {
                if (switchListener != null) {
                    switchListener.onRefresh();
                }
            }

            @Override
            public void onTouchRejected() {

                ToastUtil.makeToast(mContext, mContext.getResources().getString(R.string.equipment_status_offline)).show();
            }

            // canSwitch reports whether control is allowed and canTouch whether the device is
            // online, both read from the host activity.
            @Override
            public boolean canSwitch() {
                return ((SmartSwitchDetailActivity)mContext).isAllowControl();
            }

            @Override
            public boolean canTouch() {
                return ((SmartSwitchDetailActivity)mContext).isOnline();
            }


        });
    }

    public interface SwitchListener {
        void onSwitchStateChanged(int position);

        void onRefresh();
    }
}
