/*
 * Declares four callbacks a scene edit screen implements: receiving device items, receiving
 * header, space and panel-number models together, showing an empty state, and refreshing.
 */
package app.view;

import com.eltalix.smart.property.model.scene.SceneSpacePanelNumModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;

import app.di.View2;

import java.util.List;

public interface SceneEditView extends View2 {
    void showDeviceItems(List<SceneAddItemModel.DeviceItemsBean> deviceItemsBeanList);
    void showSceneInfo(SceneEditHeadModel sceneEditHeadModel, List<SceneEnergizeSpaceModel> sceneEnergizeSpaceModel, SceneSpacePanelNumModel sceneSpacePanelNumModel);
    void showEmptyView();
    void refreshView();
}
