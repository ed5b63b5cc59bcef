/*
 * Backs a scene-edit screen made of a header row (type 0) and device-list rows (type 1). The
 * header row has an editable scene name plus the type and space names. Typing in the name field
 * writes the trimmed text straight back into the header model. Each device-list row holds its own
 * nested list of devices. Taps in a nested list go to the EquipmentSelectListener with the
 * position in that list and the device bean.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.scene.edit.SceneReplaceEditHeadModel;
import com.eltalix.smart.property.model.scene.edit.SceneReplaceEditItemModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import app.util.LogUtils;
import app.ui.widget.DividerDecoration;
import app.util.ScreenUtils;
import e.n.a.a.view.EquipmentSelectListener;

import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneReplaceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Public and nullable; while it is null, device taps are ignored.
     */
    public EquipmentSelectListener listener;

    public SceneReplaceAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_smart_scene_edit_replace_head_layout);
        addItemType(1, R.layout.item_smart_scene_edit_replace_item_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindHead(helper, (SceneReplaceEditHeadModel) item);
                break;
            case 1:
                bindEquipmentList(helper, (SceneReplaceEditItemModel) item);
                break;
            default:
                break;
        }
    }

    public final void bindHead(BaseViewHolder helper, SceneReplaceEditHeadModel head) {
        LogUtils.info("sceneEditHeadModel == " + new Gson().toJson(head));
        EditText sceneEditText = helper.getView(R.id.sceneNameEdit);
        // The watcher from this view's previous bind is kept as a tag under the EditText's id. It
        // is removed first so a recycled field stops writing into an older header model and does
        // not run several watchers at once.
        Object oldWatcher = sceneEditText.getTag(R.id.sceneNameEdit);
        if (oldWatcher instanceof TextWatcher) {
            sceneEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change and stores the trimmed text, so typing "  Movie " stores
                // "Movie".
                head.setSceneName(editable.toString().trim());
            }
        };
        sceneEditText.addTextChangedListener(watcher);
        // Stores this watcher so the next bind of this view can remove it.
        sceneEditText.setTag(R.id.sceneNameEdit, watcher);

        helper.setText(R.id.typeTxt, head.getTypeName());
        LogUtils.info("sceneEditHeadModel.getSpaceName() " + head.getSpaceName());
        helper.setText(R.id.spaceNameTxt,head.getSpaceName());


    }

    public final void bindEquipmentList(BaseViewHolder helper, SceneReplaceEditItemModel data) {
        FeedRootRecyclerView equipmentRecyclerView = helper.getView(R.id.equipmentRecyclerView);
        // A new nested adapter over this row's device list is created on every bind, replacing the
        // earlier one.
        EquipmentListAdapter equipmentListAdapter = new EquipmentListAdapter(data.getDeviceList());
        equipmentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider, a 1dp size in all_line_color with two 16dp values, is added only once per
        // view so recycled rows do not gain extra dividers.
        if (equipmentRecyclerView.getItemDecorationCount() == 0) {
            equipmentRecyclerView.addItemDecoration(
                    new DividerDecoration(mContext, 0,
                            ScreenUtils.dpToPx(1.0F),
                            mContext.getResources().getColor(R.color.all_line_color),
                            ScreenUtils.dpToPx(16.0F), ScreenUtils.dpToPx(16.0F)));
        }
        equipmentRecyclerView.setAdapter(equipmentListAdapter);

        equipmentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The position is the index within this row's nested device list, not within
                    // the outer list.
                    listener.onEquipmentSelected(position, (SmartHardEquipmentModel.ListBean) equipmentListAdapter.getData().get(position));
                }
            }
        });


    }

    public void setListener(EquipmentSelectListener listener) {
        this.listener = listener;
    }


}
