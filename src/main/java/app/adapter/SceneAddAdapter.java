/*
 * Builds the scene edit form as a list with a head row (type 0, a SceneAddModel) and equipment
 * rows (type 1, a SceneAddItemModel). The head row writes the scene name box back into its model
 * and shows the scene type and a three-column grid of spaces. Each equipment row hosts its own
 * nested list. User actions go out through the SceneAddItemView listener, and tapping a space cell
 * can start EnergizeSpaceActivity for a result from the host AddSceneActivity. floorShop and
 * sceneType must be set before binding for that navigation to carry the right data.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.smart.AddSceneActivity;
import com.eltalix.smart.property.activity.smart.EnergizeSpaceActivity;
import com.eltalix.smart.property.enums.SceneTypeEnum;
import com.eltalix.smart.property.model.scene.edit.SceneAddItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.smart.property.widget.SmartEditSpaceDividerDecorate;

import app.util.LogUtils;
import app.util.ScreenUtils;
import e.n.a.a.view.SceneAddItemView;
import app.ui.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneAddAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Passed to EnergizeSpaceActivity under "serial_key" when a space cell opens it.
     */
    public SmartHardProjectFloorShopModel floorShop;
    /**
     * While this is CUSTOMETYPE, space cells never open EnergizeSpaceActivity.
     */
    public SceneTypeEnum sceneType;
    /**
     * Receives the type tap, the space value tap and the equipment tap, and every call is skipped
     * while it is null.
     */
    public SceneAddItemView listener;

    public SceneAddAdapter(List<MultiItemEntity> items) {
        super(items);
        addItemType(0, R.layout.item_smart_scene_add_head_layout);
        addItemType(1, R.layout.item_smart_scene_add_item_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        switch (helper.getItemViewType()) {
            case 0:
                convertHead(helper, (SceneAddModel) multiItemEntity);
                break;
            case 1:
                convertItem(helper, (SceneAddItemModel) multiItemEntity);
                break;
            default:
                break;
        }
    }

    public final void convertHead(BaseViewHolder helper, SceneAddModel item) {
        EditText editText = helper.getView(R.id.sceneNameEdit);
        // A recycled holder still carries the watcher of its previous item in the view tag. It is
        // removed before setText so that neither this text change nor later typing writes into
        // that old model.
        Object oldWatcher = editText.getTag(R.id.sceneNameEdit);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // An empty name leaves the box's current text unchanged.
        if (!TextUtils.isEmpty(item.getName())) {
            editText.setText(item.getName());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is stored trimmed, so " Meeting " is saved as "Meeting" while the box
                // still shows the spaces.
                item.setName(s.toString().trim());
            }
        };
        editText.addTextChangedListener(watcher);
        // Stored under the view's own id so the next bind can find and remove it.
        editText.setTag(R.id.sceneNameEdit, watcher);
        if (item.getSceneTypeEnum() != null) {
            helper.setText(R.id.typeTxt, item.getSceneTypeEnum().getName());
        }
        helper.getView(R.id.typeTxt).setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it follows the row if items move after
                // binding.
                listener.showItemText(helper.getAdapterPosition(), helper.getView(R.id.typeTxt));
            }
        });
        FeedRootRecyclerView spaceRecyclerView = helper.getView(R.id.spaceRecyclerView);
        // The first space model is read without a check, so the head row needs a non-empty space
        // model list.
        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> childTemp = ((SceneEnergizeSpaceModel) item.getSpaceModelList().get(0)).getAllSpaceList();
        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> childList = new ArrayList<>();
        // More than six spaces are cut to the first six plus a "查看全部" cell of type 1. Nine spaces
        // give seven cells, which the three-column grid lays out in three rows, while exactly six
        // are shown as they are.
        if (childTemp.size() > 6) {
            childList.addAll(childTemp.subList(0, 6));
            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean down = new SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean();
            down.setLabel("查看全部");
            down.setType(1);
            childList.add(down);
        } else {
            childList.addAll(childTemp);
        }

        SceneSpaceAdapter2 adapter = new SceneSpaceAdapter2(R.layout.item_smart_scene_space_item_layout, childList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // A rebound holder keeps its decoration, so adding it again would stack dividers.
        if (spaceRecyclerView.getItemDecorationCount() == 0) {
            spaceRecyclerView.addItemDecoration(new SmartEditSpaceDividerDecorate(mContext));
        }
        spaceRecyclerView.setLayoutManager(gridLayoutManager);
        spaceRecyclerView.setAdapter(adapter);
        helper.getView(R.id.spaceValueTxt).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDataLoaded();
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean info = adapter.getItem(position);
            // Any cell with a non-zero type, including the "查看全部" cell, opens the space picker
            // unless the scene is custom. The host must be an AddSceneActivity, and it receives
            // the result under request code 10012.
            if (info.getType() != 0 && sceneType != SceneTypeEnum.CUSTOMETYPE) {
                Intent intent = new Intent(mContext, EnergizeSpaceActivity.class);
                Bundle bundle = new Bundle();
                if (item.getSpaceModelList().size() > 0) {
                    bundle.putSerializable("serial_all_energize_space_list", (Serializable) item.getSpaceModelList().get(0));
                } else {
                    bundle.putSerializable("serial_all_energize_space_list", null);
                }
                bundle.putSerializable("serial_key", floorShop);
                intent.putExtras(bundle);
                ((AddSceneActivity) mContext).startActivityForResult(intent, 10012);
            }
        });
    }

    public final void convertItem(BaseViewHolder helper, SceneAddItemModel item) {
        FeedRootRecyclerView equipmentRecyclerView = helper.getView(R.id.equipmentRecyclerView);
        // Lets the outer list do all the scrolling instead of the nested equipment list.
        equipmentRecyclerView.setNestedScrollingEnabled(false);
        // The equipment entries are copied into a new list, so the nested adapter holds its own
        // list rather than the model's.
        List temp = new ArrayList<>();
        temp.addAll(item.getSceneEquipmentList());
        LogUtils.info("changeSceneDeviceStatus == " + new Gson().toJson(item.getSceneEquipmentList()) + "," + temp.size());
        SceneEquipmentAdapter adapter = new SceneEquipmentAdapter(temp);
        equipmentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // a rebound holder already carries its divider
        if (equipmentRecyclerView.getItemDecorationCount() == 0) {
            equipmentRecyclerView.addItemDecoration(new DividerDecoration(mContext, 0, ScreenUtils.dpToPx(1), mContext.getResources().getColor(R.color.all_line_color),
                    ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(16)));
        }
        equipmentRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LogUtils.info("changeSceneDeviceStatus == " + position);
            if (listener != null) {
                // Passes the tapped position and that entry of the nested adapter's data, cast to
                // EquipmentDetailModel.
                listener.onEquipmentDetail(position, (SceneAddItemModel.EquipmentDetailModel) adapter.getData().get(position));
            }
        });
    }

    public void setListener(SceneAddItemView listener) {
        this.listener = listener;
    }

    public void setFloorShop(SmartHardProjectFloorShopModel floorShop) {
        this.floorShop = floorShop;
    }

    public void setSceneType(SceneTypeEnum sceneType) {
        this.sceneType = sceneType;
    }
}
