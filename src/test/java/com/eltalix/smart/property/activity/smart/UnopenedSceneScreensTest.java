/*
 * Robolectric tests that launch scene screens directly from hand-built Intents instead of
 * navigating to them. They cover EditSceneActivity, SceneShowEnergizeSpaceActivity and
 * SmartSceneSwitchSetActivity, filling the extras each screen reads ("default_project",
 * "serial_key", "serial_all_energize_space_list", "int_key"). Results are read from the activity
 * shadows and, for saves, from the fake server.
 */
package com.eltalix.smart.property.activity.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.smart.property.AppTestSupport;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.smart.detail.SmartMulSceneSwitchSetActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartSceneSwitchSetActivity;
import com.eltalix.smart.property.fragment.home.DeviceScreensTest;
import com.eltalix.smart.property.model.scene.SceneSummaryResponseModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.network.api.PropertyApiClient;

@RunWith(RobolectricTestRunner.class)
public class UnopenedSceneScreensTest extends AppTestSupport {

    static SmartHardProjectFloorShopModel buildingA() {
        // Only id 1 and the name are set. These are all the tests need to stand for building A.
        SmartHardProjectFloorShopModel building = new SmartHardProjectFloorShopModel();
        building.setId(1);
        building.setName("Building A");
        return building;
    }

    /** EditSceneActivity on the scene of that id and type in building A, loaded. */
    static EditSceneActivity editScene(int sceneId, String type) {
        // Signs in first, because the editor loads the scene's details from the server. The
        // summary carries only its id and type.
        signIn("admin");
        SceneSummaryResponseModel summary = new SceneSummaryResponseModel();
        summary.setSceneId(sceneId);
        summary.setType(type);
        Intent intent = new Intent(app(), EditSceneActivity.class);
        intent.putExtra("default_project", buildingA());
        intent.putExtra("serial_key", summary);
        EditSceneActivity edit = launch(EditSceneActivity.class, intent);
        // Returns once row 1, the device configs, is bound.
        waitFor(() -> edit.recyclerView.findViewHolderForAdapterPosition(1) != null);
        return edit;
    }

    @Test
    public void editSceneLoadsTheSceneAndSavesANewNameAndLightSetting() {
        EditSceneActivity edit = editScene(1, "1");

        EditText name = edit.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sceneNameEdit);
        assertEquals("Working hours", name.getText().toString());
        name.setText("Working day");
        RecyclerView configs = edit.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.equipmentRecyclerView);
        waitFor(() -> configs.findViewHolderForAdapterPosition(0) != null);
        configs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = nextStarted();
        SmartMulSceneSwitchSetActivity lights = launch(SmartMulSceneSwitchSetActivity.class, started);
        SceneEditTest.toggleAndSave(lights, 0);
        // The result is delivered by hand using the Intent that started the switch screen.
        shadowOf(edit).receiveResult(started, shadowOf(lights).getResultCode(), shadowOf(lights).getResultIntent());

        edit.editBtn.performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Working day", server.find("scenes", "id", "1").get("name").getAsString());
        // The first config's first item must serialize exactly to this JSON, with switch now "0".
        assertEquals("{\"name\":\"switch\",\"value\":\"0\"}",
                server.find("scenes", "id", "1").getAsJsonArray("config").get(0).getAsJsonObject().getAsJsonArray("items").get(0).toString());
    }

    @Test
    public void editSceneSaysACustomScenesSpaceWithoutPanelHasNone() {
        // Scene 11 is a custom scene, type "4". Its space has no panel, so replacing a key only
        // raises a toast.
        EditSceneActivity edit = editScene(11, "4");
        edit.replaceTxt.performClick();
        waitFor(() -> "该空间没有面板".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sceneShowEnergizeSpaceListsTheGivenSpacesByFloorAndReturnsATappedOne() {
        signIn("admin");
        Intent intent = new Intent(app(), SceneShowEnergizeSpaceActivity.class);
        intent.putExtra("serial_key", buildingA());
        intent.putExtra("serial_all_energize_space_list",
                PropertyApiClient.getInstance().getSceneEnergizeSpaces("1", "1").blockingFirst().get(0));
        SceneShowEnergizeSpaceActivity show = launch(SceneShowEnergizeSpaceActivity.class, intent);
        waitFor(() -> withText(show.recyclerView, "Office 301") != null);
        assertNotNull(withText(show.recyclerView, "Office 201"));
        assertNotNull(withText(show.recyclerView, "Office 202"));
        // Three offices appear in just two adapter entries, so entries group spaces rather than
        // holding one each.
        assertEquals(2, show.adapter.getData().size());

        withText(show.recyclerView, "Office 202").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());
        // Tapping a space finishes with RESULT_OK and returns that space, here id 1022.
        assertEquals(1022, ((SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) shadowOf(show).getResultIntent().getSerializableExtra("serial_key")).getId());
    }

    @Test
    public void sceneSwitchSetReturnsTheToggledState() {
        Intent intent = new Intent(app(), SmartSceneSwitchSetActivity.class);
        // With int_key 0, the title is the smart_switch string.
        intent.putExtra("int_key", 0);
        SmartSceneSwitchSetActivity set = launch(SmartSceneSwitchSetActivity.class, intent);
        assertEquals(set.getString(R.string.smart_switch), set.titleNameTxt.getText().toString());
        boolean on = set.autoVzSwitch.isChecked();
        DeviceScreensTest.tap(set.autoVzSwitch);
        set.saveBtn.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // The result string is the opposite of the starting state: "0" if the switch was on, "1"
        // if it was off.
        assertEquals(on ? "0" : "1", shadowOf(set).getResultIntent().getStringExtra("string_key"));
    }
}
