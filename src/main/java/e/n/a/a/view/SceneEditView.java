/*
 * Callbacks for a scene editing view: retry, show a scene summary, and react to a config change in
 * a numbered group.
 */
package e.n.a.a.view;

import com.eltalix.smart.property.model.scene.SceneSummaryResponseModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;

public interface SceneEditView {
    void onRetry();

    void showSummary(SceneSummaryResponseModel dataBean);

    void onConfigChanged(int groupIndex, SceneEditHeadModel.ConfigBean data);
}
