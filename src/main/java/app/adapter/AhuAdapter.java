/*
 * Binds a two-type list of BuildFloorEquipmentModel rows, and every text it binds uses one
 * typeface loaded from assets in the constructor. convert routes each row by its view type to one
 * of two binders. The name binder looks up three function codes on the item. "S-S" sets the run or
 * stop text with its span and leading drawable, while "SF-F" and "FILT-S" together decide whether
 * the state image shows. The detail binder only applies the typeface and prints the space id.
 */
package app.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.model.project.BuildFloorEquipmentModel;

import app.ui.widget.GradientTextSpan;
import app.util.LogUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.List;

/**
 * Each item must be a BuildFloorEquipmentModel. The value of helper.getItemViewType() chooses the
 * binder: 0 binds the detail, 1 binds the name, and any other value binds nothing.
 */
public class AhuAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Created once per adapter and shared by every bind, so the asset is read only at
     * construction.
     */
    public Typeface typeface;

    public AhuAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_home_ahu_name_layout);
        addItemType(1, R.layout.item_home_ahu_detail_layout);

        // Reads black.ttf from the application's assets, so construction needs App.getInstance()
        // to be ready and the font to be packaged.
        typeface = Typeface.createFromAsset(App.getInstance().getAssets(), "black.ttf");
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindDetailItem(helper, (BuildFloorEquipmentModel) item);
                break;
            case 1:
                bindNameItem(helper, (BuildFloorEquipmentModel) item);
                break;
        }
    }

    public final void bindNameItem(BaseViewHolder helper, BuildFloorEquipmentModel item) {

        TextView statusTxt = helper.getView(R.id.statusTxt);
        ImageView stateImg = helper.getView(R.id.stateImg);

        BuildFloorEquipmentModel.DeviceItemsBean devicesItemsBean = item.getDetailModelByFunction("S-S");

        LogUtils.info("=====nameTxt === " + new Gson().toJson(devicesItemsBean));
        // With no "S-S" entry, the status text and its drawable are not set here, and the row
        // keeps whatever it already shows.
        if (devicesItemsBean != null) {

            // Only the exact string "1" counts as running; "0", any other value or null picks the
            // stop text, the grey drawable and the grey span below.
            SpannableString spannableString = new SpannableString("1".equals(devicesItemsBean.getValue()) ? mContext.getResources().getString(R.string.ahu_run_start)
                    : mContext.getResources().getString(R.string.ahu_run_stop));

            Drawable drawable = "1".equals(devicesItemsBean.getValue()) ? mContext.getResources().getDrawable(R.drawable.shape_circle_ahu_blue_run_bg_xml)
                    : mContext.getResources().getDrawable(R.drawable.shape_circle_ahu_gray_stop_bg_xml);

            if ("1".equals(devicesItemsBean.getValue())) {
                spannableString.setSpan(new GradientTextSpan(2), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white_a4d)),
                        0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            statusTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            statusTxt.setText(spannableString);
        }

        helper.setTypeface(R.id.statusTxt, typeface);
        helper.setText(R.id.nameTxt, item.getName());
        helper.setTypeface(R.id.nameTxt, typeface);

        BuildFloorEquipmentModel.DeviceItemsBean frModel = item.getDetailModelByFunction("SF-F");
        BuildFloorEquipmentModel.DeviceItemsBean filterModel = item.getDetailModelByFunction("FILT-S");

        // The state image is hidden only when both entries exist and both values are "0". For
        // example, SF-F "0" with FILT-S "1", or a missing FILT-S entry, leaves it visible.
        if (filterModel != null && frModel != null) {

            if ("0".equals(filterModel.getValue()) && "0".equals(frModel.getValue())) {
                stateImg.setVisibility(View.INVISIBLE);
            } else {
                stateImg.setVisibility(View.VISIBLE);
            }

        } else {
            stateImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the typeface on nameTxt but gives it no text; numberTxt gets the space id, turned into
     * a string by concatenation.
     */
    public final void bindDetailItem(BaseViewHolder helper, BuildFloorEquipmentModel item) {
        helper.setTypeface(R.id.nameTxt, typeface);
        helper.setTypeface(R.id.numberTxt, typeface);
        helper.setText(R.id.numberTxt, item.getSpaceId() + "");
    }
}
