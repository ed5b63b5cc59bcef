/*
 * Draws one alarm-method choice per row, switching the background drawable and the text colour on
 * the item's checked flag. The icon comes from the drawable resource id returned by getBg.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.alarm.AlarmTypeDetailModel;

import java.util.List;

/**
 * 告警方式
 *
 */
public class AlarmTypeAdapter extends BaseQuickAdapter<AlarmTypeDetailModel, BaseViewHolder> {


    public AlarmTypeAdapter(int layoutResId, List<AlarmTypeDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AlarmTypeDetailModel item) {
        // Checked rows get the select background and the brighter #88FFFFFF text. Unchecked rows
        // get the plain background and the dimmer #4dFFFFFF. Both states are set on every bind, so
        // a recycled row never keeps the other look.
        helper.getView(R.id.layout).setBackgroundResource(item.isChecked() ? R.drawable.shape_alarm_type_select_xml : R.drawable.shape_alarm_type_xml);
        ImageView iconImg = helper.getView(R.id.iconImg);
        iconImg.setImageResource(item.getBg());
        TextView nameTxt = helper.getView(R.id.nameTxt);
        nameTxt.setTextColor(Color.parseColor(item.isChecked() ? "#88FFFFFF" : "#4dFFFFFF"));
        helper.setText(R.id.nameTxt, item.getName());
    }
}
