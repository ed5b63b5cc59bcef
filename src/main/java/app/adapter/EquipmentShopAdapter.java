/*
 * Lists spaces, each row showing the space name, its floor with a device count, the current
 * one-click scene name and icon, and a nested RecyclerView of that space's devices. View type 0
 * shows the devices in a two-column grid through SmartEquipmentAdapter, and type 1 shows them in a
 * vertical list through SmartEquipmentAdapter2. The listener set through setListener is handed to
 * each nested adapter when the row binds. The same listener receives device taps through
 * onStateChanged and taps on the operation text through onClose. Because nested adapters take the
 * listener's value at bind time, set it before rows are bound.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.widget.SmartHouseEquipmentDividerDecorate;
import com.eltalix.smart.property.widget.SmartHouseEquipmentListDividerDecorate;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import app.util.LogUtils;
import e.n.a.a.view.SmartEquipmentListener;

import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * 控制类型适配器
 */
public class EquipmentShopAdapter extends BaseMultiItemQuickAdapter<SmartHardEquipmentModel, BaseViewHolder> {

    /**
     * Public and nullable; while it is null, every tap handler here does nothing.
     */
    public SmartEquipmentListener listener;

    public EquipmentShopAdapter(List<SmartHardEquipmentModel> data) {
        super(data);
        addItemType(0, R.layout.item_smart_equipment_shop_grid_list_layout);
        addItemType(1, R.layout.item_smart_equipment_type_list_layout);
    }
    public static int instanceCount;



    @Override
    public void convert(BaseViewHolder helper, SmartHardEquipmentModel item) {
        // The view type comes from each model's item type: 0 binds the grid layout and 1 binds the
        // list layout.
        switch (helper.getItemViewType()) {
            case 0:
                bindGridShop(helper, item);
                break;
            case 1:
                bindListShop(helper, item);
                break;
            default:
                break;
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    public final void bindGridShop(BaseViewHolder helper, SmartHardEquipmentModel smartHardEquipmentModel) {
        helper.setText(R.id.shopNameTxt, smartHardEquipmentModel.getSpaceName());
        // Builds the floor name, then " | ", then the smart_equipment_num string filled with the
        // device count as text; for example, 3 devices give the floor name, " | ", and that string
        // with "3". getList must not be null here.
        helper.setText(
                R.id.equipmentNumTxt,
                smartHardEquipmentModel.getFloorName() + " | " +
                        mContext.getResources().getString(R.string.smart_equipment_num, smartHardEquipmentModel.getList().size() + ""));
        FeedRootRecyclerView feedRootRecyclerView = helper.getView(R.id.gridRecyclerView);
        // Turning off nested scrolling leaves the scrolling to the outer list.
        feedRootRecyclerView.setNestedScrollingEnabled(false);
        // Recycled holders keep their decorations, so the divider is added only once instead of
        // piling up on each bind.
        if (feedRootRecyclerView.getItemDecorationCount() == 0) {
            feedRootRecyclerView.addItemDecoration(new SmartHouseEquipmentDividerDecorate(mContext));
        }
        helper.setText(R.id.operationTxt, smartHardEquipmentModel.getCurOneClickSceneName());
        LogUtils.info("smartHardEquipmentModel.getSelectSceneListBean()  == " + new Gson().toJson(smartHardEquipmentModel.getSelectSceneListBean()));

        // 设置一键控制的选中图标
        if (smartHardEquipmentModel.getSelectSceneListBean() != null) {
            // The icon is the drawable resource id from the selected scene bean's getSelectNotBg.
            Drawable drawable = mContext.getResources().getDrawable(smartHardEquipmentModel.getSelectSceneListBean().getSelectNotBg());
            TextView textView = helper.getView(R.id.operationTxt);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            TextView textView = helper.getView(R.id.operationTxt);
            // Clearing the drawable stops a recycled row from keeping the previous space's scene
            // icon.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // A new two-column grid manager and a new nested adapter are created on every bind,
        // replacing the ones from the row's earlier use; auto-measure lets the grid size itself to
        // its content inside the row.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setAutoMeasureEnabled(true);
        feedRootRecyclerView.setLayoutManager(gridLayoutManager);
        List<SmartHardEquipmentModel.ListBean> list = smartHardEquipmentModel.getList();
        LogUtils.info("smartHardEquipmentModel.getSelectSceneListBean()  == " + new Gson().toJson(list)+"," + list.size());
        SmartEquipmentAdapter smartEquipmentAdapter = new SmartEquipmentAdapter(list);
        feedRootRecyclerView.setAdapter(smartEquipmentAdapter);
        // Passes the listener's current value; changing the field later does not reach adapters
        // that are already bound.
        smartEquipmentAdapter.onDeviceEvent(listener);
        smartEquipmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes this space's nested device list, not the outer list of
                // spaces.
                SmartHardEquipmentModel.ListBean contextualModel = (SmartHardEquipmentModel.ListBean) smartEquipmentAdapter.getData().get(position);

                if (listener != null) {
                    // The second argument is true when this space has no one-click scene id and
                    // false when it has one.
                    listener.onStateChanged(contextualModel, smartHardEquipmentModel.getCurOneClickSceneId() == null ? true : false);
                }
            }
        });
        helper.getView(R.id.operationTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // Reports the outer row's current adapter position, which RecyclerView gives
                    // as NO_POSITION (-1) when the holder is no longer bound.
                    listener.onClose(helper.getAdapterPosition());
                }
            }
        });
    }


    /**
     * Binds the same header fields and handlers as bindGridShop, but the devices go in a vertical
     * LinearLayoutManager list through SmartEquipmentAdapter2.
     */
    public final void bindListShop(BaseViewHolder helper, SmartHardEquipmentModel smartHardEquipmentModel) {

        // 控制类型列表
        FeedRootRecyclerView controlTypeRecyclerView = helper.getView(R.id.equipmentListRecyclerView);
        controlTypeRecyclerView.setNestedScrollingEnabled(false);

        // The guard keeps recycled rows from gaining a second list divider on each bind.
        if (controlTypeRecyclerView.getItemDecorationCount() == 0) {
            controlTypeRecyclerView.addItemDecoration(new SmartHouseEquipmentListDividerDecorate(mContext));
        }
        helper.setText(R.id.operationTxt, smartHardEquipmentModel.getCurOneClickSceneName());
        // 设置一键控制的选中图标
        if (smartHardEquipmentModel.getSelectSceneListBean() != null) {
            Drawable drawable = mContext.getResources().getDrawable(smartHardEquipmentModel.getSelectSceneListBean().getSelectNotBg());
            TextView textView = helper.getView(R.id.operationTxt);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            TextView textView = helper.getView(R.id.operationTxt);
            // Removes any icon a recycled view still holds when the space has no selected scene.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        helper.setText(R.id.shopNameTxt, smartHardEquipmentModel.getSpaceName());
        helper.setText(
                R.id.equipmentNumTxt,
                smartHardEquipmentModel.getFloorName() + " | " +
                        mContext.getResources().getString(R.string.smart_equipment_num, smartHardEquipmentModel.getList().size() + ""));
        controlTypeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
          List<SmartHardEquipmentModel.ListBean> list = smartHardEquipmentModel.getList();

        // A new list adapter is created on every bind over this space's device list.
        SmartEquipmentAdapter2 smartEquipmentAdapter = new SmartEquipmentAdapter2(list);
        controlTypeRecyclerView.setAdapter(smartEquipmentAdapter);
        smartEquipmentAdapter.setListener(listener);
        smartEquipmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.info("contextualModel == " );
                SmartHardEquipmentModel.ListBean contextualModel = (SmartHardEquipmentModel.ListBean) smartEquipmentAdapter.getData().get(position);
                if (listener != null) {
                    // As in the grid row, true means the space has no current one-click scene id.
                    listener.onStateChanged(contextualModel, smartHardEquipmentModel.getCurOneClickSceneId() == null ? true : false);
                }
            }
        });

        // Sets the same operation text again; it is the value already set above in this method.
        helper.setText(R.id.operationTxt, smartHardEquipmentModel.getCurOneClickSceneName());
        helper.getView(R.id.operationTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setListener(SmartEquipmentListener listener) {
        this.listener = listener;
    }
}
