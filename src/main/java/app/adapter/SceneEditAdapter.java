/*
 * Renders the scene-edit screen as a head row (type 0, SceneEditHeadModel) and an equipment row
 * (type 1, SceneEditItemModel). The head binds an editable name that writes back into the model,
 * the type, the space count and a three-column grid of up to six space cells. The equipment row
 * nests a SceneEquipmentStatusAdapter list. The host sets editListener, sceneType and floorShop
 * through the setters. CUSTOMETYPE turns off space selection. Space clicks start
 * EnergizeSpaceActivity from mContext, which must be an EditSceneNewActivity.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.smart.EditSceneNewActivity;
import com.eltalix.smart.property.activity.smart.EnergizeSpaceActivity;
import com.eltalix.smart.property.enums.SceneTypeEnum;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.smart.property.widget.SmartEditSpaceDividerDecorate;

import app.ui.widget.DividerDecoration;
import app.util.ScreenUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import e.n.a.a.view.SceneEditView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneEditAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Receives onRetry for space selection and onConfigChanged for equipment clicks; while it is
     * null, both are skipped.
     */
    public SceneEditView editListener;
    /**
     * Compared only with CUSTOMETYPE, so a null value behaves like any non-custom type.
     */
    public SceneTypeEnum sceneType;
    /**
     * Sent unchanged to EnergizeSpaceActivity under the "serial_key" extra.
     */
    public SmartHardProjectFloorShopModel floorShop;


    public SceneEditAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_smart_scene_edit_head_layout);
        addItemType(1, R.layout.item_smart_scene_edit_item_layout);
    }

    @Override
    public void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                //Head数据
                bindHeadItem(helper, (SceneEditHeadModel) item);
                break;
            case 1:
                //BottomView
                bindItemList(helper, (SceneEditItemModel) item);
                break;
        }
    }

    public final void bindHeadItem(final BaseViewHolder helper, final SceneEditHeadModel item) {
        EditText sceneNameEdit = helper.getView(R.id.sceneNameEdit);
        // The previous watcher is kept in a view tag keyed by the EditText's id. Removing it first
        // stops a recycled EditText from writing this item's text into the model it was last bound
        // to.
        Object oldWatcher = sceneNameEdit.getTag(R.id.sceneNameEdit);
        if (oldWatcher instanceof TextWatcher) {
            sceneNameEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (!TextUtils.isEmpty(item.getName())) {
            sceneNameEdit.setText(item.getName());
        }
        //添加监听
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setName(editable.toString().trim());
            }
        };
        sceneNameEdit.addTextChangedListener(nameWatcher);
        sceneNameEdit.setTag(R.id.sceneNameEdit, nameWatcher);
        // This setText runs after the new watcher is attached, so afterTextChanged fires and
        // stores the trimmed text back into item's name.
        helper.setText(R.id.sceneNameEdit, item.getName());
        helper.setText(R.id.typeTxt, item.getTypeName());
        //使用空间文字按钮
        TextView spaceValueTxt = helper.getView(R.id.spaceValueTxt);
        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
            // Custom scenes have the compound drawables removed from the space count text, and
            // their clicks are ignored below.
            spaceValueTxt.setCompoundDrawables(null, null, null, null);
        }
        // The count is the size of the first space model's all-space list, or "0" when there are
        // no space models.
        if (item.getSpaceModelList().size() <= 0) {
            helper.setText(R.id.spaceValueTxt, "0");
        } else {
            helper.setText(R.id.spaceValueTxt, "" + ((SceneEnergizeSpaceModel) (item.getSpaceModelList().get(0))).getAllSpaceList().size());
        }
        helper.getView(R.id.spaceValueTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择空间
                if (editListener != null && sceneType != SceneTypeEnum.CUSTOMETYPE) {
                    editListener.onRetry();
                }
            }
        });

        //绑定AdapterList
        FeedRootRecyclerView recyclerView = helper.getView(R.id.spaceRecyclerView);
        List<SceneEnergizeSpaceModel> spaceModelList = item.getSpaceModelList();
        if (spaceModelList != null && spaceModelList.size() != 0) {

            List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> allSpaceList = item.getSpaceModelList().get(0).getAllSpaceList();
            //只是展示的结果
            List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> list = new ArrayList<>();


            // Six or more spaces show the first five plus a "查看全部" cell with type 1. For example,
            // 8 spaces give 5 + 1 = 6 cells in two rows of three, and exactly 6 spaces also show
            // only five of them. Fewer than six are all shown.
            if (allSpaceList.size() >= 6) {
                list.addAll(allSpaceList.subList(0, 5));
                SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean modeEnergizeSpace5 = new SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean();
                modeEnergizeSpace5.setLabel("查看全部");
                modeEnergizeSpace5.setType(1);
                list.add(modeEnergizeSpace5);
            } else {
                list.addAll(allSpaceList);
            }

            final SceneSpaceAdapter2 adapter = new SceneSpaceAdapter2(R.layout.item_smart_scene_space_item_layout, list);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            // On the first bind there is no decoration, so removeItemDecorationAt(0) throws and
            // the exception is caught. On later binds it removes the old divider, so dividers do
            // not pile up.
            try {
                recyclerView.removeItemDecorationAt(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            recyclerView.addItemDecoration(new SmartEditSpaceDividerDecorate(mContext));

            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    // Cells of type 0 and every cell in a custom scene are ignored. Only non-zero
                    // types, such as the added "查看全部" cell, open the space picker.
                    if (adapter.getItem(position).getType() == 0 || sceneType == SceneTypeEnum.CUSTOMETYPE) {
                        return;
                    }
                    Intent editSpaceIntent = new Intent(mContext, EnergizeSpaceActivity.class);
                    Bundle bundle = new Bundle();

                    // Passes the first space model, or null when the list is empty, so the picker
                    // always receives the key.
                    if (item.getSpaceModelList().size() > 0) {

                        bundle.putSerializable("serial_all_energize_space_list",
                                (Serializable) item.getSpaceModelList().get(0));

                    } else {
                        bundle.putSerializable("serial_all_energize_space_list",
                                null);
                    }

                    bundle.putSerializable("serial_key", floorShop);
                    editSpaceIntent.putExtras(bundle);
                    //携带房间数据跳转
                    ((EditSceneNewActivity) mContext).startActivityForResult(editSpaceIntent, 10012);
                }
            });
        }

    }

    /**
     * Each bind copies the default equipment into a new list and attaches a new
     * SceneEquipmentStatusAdapter. A null equipment list gives an empty inner list.
     */
    public final void bindItemList(BaseViewHolder helper, SceneEditItemModel item) {
        FeedRootRecyclerView recyclerView = helper.getView(R.id.equipmentRecyclerView);
        // Turned off so the inner list does not take part in nested scrolling with the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        List<MultiItemEntity> list = new ArrayList<>();
        if (item.getSceneDefaultEquipment() != null) {
            list.addAll(item.getSceneDefaultEquipment());
        }
        final SceneEquipmentStatusAdapter adapter = new SceneEquipmentStatusAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is added only when the RecyclerView has none, so rebinding a recycled view
        // does not stack dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerDecoration(mContext, 0,
                    ScreenUtils.dpToPx(1.0F), mContext.getResources().getColor(R.color.all_line_color),
                    ScreenUtils.dpToPx(16.0F), ScreenUtils.dpToPx(16.0F)));
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                if (editListener != null) {
                    // Each inner entry is cast to SceneEditHeadModel.ConfigBean, so the default
                    // equipment must hold that type or a click throws ClassCastException.
                    editListener.onConfigChanged(position, (SceneEditHeadModel.ConfigBean) adapter.getData().get(position));
                }
            }
        });
    }

    public void setEditListener(SceneEditView editListener) {
        this.editListener = editListener;
    }


    public void setSceneType(SceneTypeEnum sceneType) {
        this.sceneType = sceneType;
    }

    public void setFloorShop(SmartHardProjectFloorShopModel items) {
        floorShop = items;
    }
}
