/*
 * Callbacks for a scene item view: data loaded, equipment detail for a group index, and item text
 * shown in a TextView for each group.
 */
package e.n.a.a.view;

import android.widget.TextView;

import com.eltalix.smart.property.model.scene.edit.SceneAddItemModel;

public interface SceneAddItemView {
    void onDataLoaded();

    void onEquipmentDetail(int groupIndex, SceneAddItemModel.EquipmentDetailModel equipmentDetailModel);

    void showItemText(int groupIndex, TextView dropdown);
}
