/*
 * Binds each SwitchMulDetailModel to an AutoVzSwitch that shows on unless the value is "0". When
 * the switch changes, the handler writes "1" or "0" back into the bound model. The value changes
 * in memory only; nothing else is notified.
 */
package app.adapter;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.hard.SwitchMulDetailModel;
import com.eltalix.smart.property.widget.AutoVzSwitch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SwitchMulDetailAdapter extends BaseQuickAdapter<SwitchMulDetailModel, BaseViewHolder> {

    public SwitchMulDetailAdapter(int layoutResId, List<SwitchMulDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SwitchMulDetailModel item) {
        AutoVzSwitch autoVzSwitch = helper.getView(R.id.autoVzSwitch);
        autoVzSwitch.setChecked(!"0".equals(item.getValue()));
        autoVzSwitch.setIndex(helper.getAdapterPosition());
        autoVzSwitch.setAutoVzSwitchStatus(new AutoVzSwitch.SwitchListener() {
            // Switch 的开关状态立刻变化
            @Override
            public void onSwitchChanged(int index, boolean isCheck) {
                // Writes to the item captured at bind time and ignores index, so the stored value
                // follows the switch even if positions shift.
                item.setValue(isCheck ? "1" : "0");
            }
        });
    }
}
