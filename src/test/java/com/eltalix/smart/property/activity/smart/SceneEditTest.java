/*
 * Robolectric tests for editing existing scenes in EditSceneNewActivity, opened from the arrow on
 * a scene row. Each test changes the name, device settings, chosen spaces or panel key, saves, and
 * checks the fake server's stored config items, tasks and space ids. Child screens are launched by
 * hand from the Intent the parent fired. This file's handBack takes that Intent explicitly and,
 * unlike the one in SceneBrowseCreateTest, does not check that the child is finishing.
 * toggleAndSave is public and is reused by the other scene test files.
 */
package com.eltalix.smart.property.activity.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.smart.property.AppTestSupport;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.smart.detail.SmartMulSceneSwitchSetActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartSceneAirConditionerSetDetailActivity;
import com.eltalix.smart.property.fragment.home.DeviceScreensTest;
import com.eltalix.smart.property.fragment.home.ServiceTabTest;
import com.eltalix.smart.property.fragment.scene.SceneFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SceneEditTest extends AppTestSupport {

    /** The scene list of a tab, on the screen the Service tab's scene button opens. */
    static SceneFragment scenes(int tab) {
        // The scene screen is launched from the next started Intent, so this must directly follow
        // the click.
        ServiceTabTest.smart(startMain()).getView().findViewById(R.id.intelligentTxt).performClick();
        IntelligentSceneActivity scenes = launch(IntelligentSceneActivity.class, nextStarted());
        waitFor(() -> scenes.sceneFragments.size() == 4);
        scenes.viewPage.setCurrentItem(tab);
        SceneFragment list = scenes.sceneFragments.get(tab);
        // A tab with no scenes never meets this wait, so callers only open tabs that have scenes.
        waitFor(() -> list.getItemCount() > 0);
        return list;
    }

    /** Taps the arrow on the scene's row; the Intent it fires. */
    static Intent arrow(SceneFragment list, String scene) {
        // The first row whose scene name matches is used. If no row matches, the loop ends and an
        // AssertionError names the scene.
        for (int i = 0; i < list.getItemCount(); i++) {
            if (!scene.equals(list.adapter.getItem(i).getSceneName())) continue;
            int row = i;
            list.recyclerView.scrollToPosition(row);
            waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(row) != null);
            list.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.arrowNextImg).performClick();
            return nextStarted();
        }
        throw new AssertionError("no row for " + scene);
    }

    /** The editor of the scene, opened from its row and loaded. */
    static EditSceneNewActivity open(SceneFragment list, String scene) {
        return loaded(launch(EditSceneNewActivity.class, arrow(list, scene)));
    }

    static EditSceneNewActivity loaded(EditSceneNewActivity edit) {
        // A loaded editor has two rows, the head (0) and the device list (1). Row 1 must be bound
        // before device() can reach the inner list.
        waitFor(() -> edit.adapter.getData().size() == 2 && edit.recyclerView.findViewHolderForAdapterPosition(1) != null);
        return edit;
    }

    static EditSceneNewActivity edit(int tab, String scene) {
        return open(scenes(tab), scene);
    }

    static View head(EditSceneNewActivity edit) {
        waitFor(() -> edit.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return edit.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Taps the editor's device row; the Intent it fires for the settings screen. */
    static Intent device(EditSceneNewActivity edit, int position, Class<?> screen) {
        waitFor(() -> edit.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // The position counts within the inner device list, not the editor's own rows.
        RecyclerView devices = edit.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.equipmentRecyclerView);
        waitFor(() -> devices.findViewHolderForAdapterPosition(position) != null);
        devices.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = nextStarted();
        // The check fails at once if the device opens a different settings screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void handBack(Activity parent, Intent started, Activity child) {
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Toggles the gang at that position on the switch screen and saves. */
    public static void toggleAndSave(SmartMulSceneSwitchSetActivity gangs, int position) {
        // The gang row must be bound before its switch can be tapped. Saving sets the result that
        // handBack delivers.
        waitFor(() -> gangs.floorRecyclerView.findViewHolderForAdapterPosition(position) != null);
        DeviceScreensTest.tap(gangs.floorRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.autoVzSwitch));
        gangs.saveBtn.performClick();
    }

    static String item(JsonObject scene, String type, String name) {
        // Returns the value of the first item with that name, searching configs of that type in
        // order, or null if none match. For example, item(saved, "kt", "temp_set") gives "25" in
        // the air-conditioner test.
        for (JsonElement c : scene.getAsJsonArray("config")) {
            if (!type.equals(c.getAsJsonObject().get("type").getAsString())) continue;
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("items")) {
                if (name.equals(i.getAsJsonObject().get("name").getAsString())) return i.getAsJsonObject().get("value").getAsString();
            }
        }
        return null;
    }

    static String task(JsonObject scene, String deviceId, String itemId) {
        for (JsonElement t : scene.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject();
            // A task matches only when both deviceId and itemId match. Null means the scene has no
            // such task.
            if (deviceId.equals(task.get("deviceId").getAsString()) && itemId.equals(task.get("itemId").getAsString())) return task.get("value").getAsString();
        }
        return null;
    }

    @Test
    public void aSceneEditedFromItsRowIsSavedWithItsNewNameLightsAndSpaces() {
        SceneFragment list = scenes(0);
        Intent opened = arrow(list, "Working hours");
        EditSceneNewActivity edit = loaded(launch(EditSceneNewActivity.class, opened));
        EditText name = head(edit).findViewById(R.id.sceneNameEdit);
        assertEquals("Working hours", name.getText().toString());
        // The head shows how many spaces are chosen; this scene starts with three.
        assertEquals("3", ((TextView) head(edit).findViewById(R.id.spaceValueTxt)).getText().toString());
        assertEquals(View.GONE, edit.noticeLayout.getVisibility());

        name.setText("Early shift");
        Intent started = device(edit, 0, SmartMulSceneSwitchSetActivity.class);
        SmartMulSceneSwitchSetActivity lights = launch(SmartMulSceneSwitchSetActivity.class, started);
        toggleAndSave(lights, 0);
        handBack(edit, started, lights);

        head(edit).findViewById(R.id.spaceValueTxt).performClick();
        started = nextStarted();
        ChangeEnergizeSpaceActivity spaces = launch(ChangeEnergizeSpaceActivity.class, started);
        waitFor(() -> spaces.adapter.getCheckedItems().size() == 3);
        // Takes the third checked space and finds its row in the full data. Tapping that row
        // unchecks it and drops the count to 2.
        int office301 = spaces.adapter.getData().indexOf(spaces.adapter.getCheckedItems().get(2));
        spaces.recyclerView.scrollToPosition(office301);
        waitFor(() -> spaces.recyclerView.findViewHolderForAdapterPosition(office301) != null);
        spaces.recyclerView.findViewHolderForAdapterPosition(office301).itemView.performClick();
        spaces.sureBtn.performClick();
        handBack(edit, started, spaces);
        // The head count updates only after the picker's result is handed back.
        waitFor(() -> "2".equals(((TextView) head(edit).findViewById(R.id.spaceValueTxt)).getText().toString()));

        edit.editBtn.performClick();
        waitFor(edit::isFinishing);
        JsonObject saved = server.find("scenes", "id", "1");
        assertEquals("Early shift", saved.get("name").getAsString());
        assertEquals("0", item(saved, "kg", "switch"));
        // After the third space is removed, the two remaining ids are stored.
        assertEquals("[1021,1022]", saved.get("spaceIds").toString());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // The result goes to the list's activity with the Intent that opened the editor, which
        // makes the first row show the new name.
        handBack(list.getActivity(), opened, edit);
        waitFor(() -> "Early shift".equals(list.adapter.getItem(0).getSceneName()));
    }

    @Test
    public void aGangAndACurtainOfACustomSceneAreSavedAsTheirDeviceTasks() {
        EditSceneNewActivity edit = edit(3, "Tea break");
        Intent started = device(edit, 0, SmartMulSceneSwitchSetActivity.class);
        SmartMulSceneSwitchSetActivity gangs = launch(SmartMulSceneSwitchSetActivity.class, started);
        // This device's switch screen lists three gangs. Toggling position 1 changes only item "2"
        // of dev5022, and item "1" keeps "1".
        assertEquals(3, gangs.adapter.getData().size());
        toggleAndSave(gangs, 1);
        handBack(edit, started, gangs);
        // Device position 2 (the curtain) also opens the switch screen. Toggling its first entry
        // stores dev5025 item "1" as "0".
        Intent curtainStarted = device(edit, 2, SmartMulSceneSwitchSetActivity.class);
        SmartMulSceneSwitchSetActivity curtain = launch(SmartMulSceneSwitchSetActivity.class, curtainStarted);
        toggleAndSave(curtain, 0);
        handBack(edit, curtainStarted, curtain);

        edit.editBtn.performClick();
        JsonObject saved = server.find("scenes", "id", "10");
        // The save runs after the click, so the test waits until the stored task changes.
        waitFor(() -> "0".equals(task(saved, "dev5022", "2")));
        assertEquals("1", task(saved, "dev5022", "1"));
        assertEquals("0", task(saved, "dev5025", "1"));
    }

    @Test
    public void anAirConditionerOffInTheSceneIsShownOffAndSavedWithItsNewSettings() {
        EditSceneNewActivity edit = edit(0, "Off work");
        Intent started = device(edit, 1, SmartSceneAirConditionerSetDetailActivity.class);
        SmartSceneAirConditionerSetDetailActivity ac = launch(SmartSceneAirConditionerSetDetailActivity.class, started);
        // The scene keeps this air conditioner off, so its screen starts on the off layout.
        assertEquals(View.VISIBLE, ac.powerOffLayout.getVisibility());

        // Turning power on, pressing plus and choosing heating yield stored switch "1", temp_set
        // "25" and mode "2". Fan speed is stored as "2".
        ac.powerBtn.performClick();
        DeviceScreensTest.tap(ac.plushImg);
        ac.heatingRadio.performClick();
        ac.saveBtn.performClick();
        handBack(edit, started, ac);

        edit.editBtn.performClick();
        JsonObject saved = server.find("scenes", "id", "3");
        waitFor(() -> "1".equals(item(saved, "kt", "switch")));
        assertEquals("25", item(saved, "kt", "temp_set"));
        assertEquals("2", item(saved, "kt", "mode"));
        assertEquals("2", item(saved, "kt", "fan_speed_enum"));
    }

    @Test
    public void aCustomSceneTakesAPanelKeyAndASpaceWithoutPanelSaysSo() {
        JsonObject panel = server.find("devices", "deviceId", "dev5019");
        // Clears sceneId on the panel's fourth key before the screen opens. With that setup, the
        // "Overtime" scene shows its notice.
        panel.getAsJsonArray("deviceItems").get(3).getAsJsonObject().addProperty("sceneId", "");
        SceneFragment list = scenes(3);
        EditSceneNewActivity edit = open(list, "Overtime");
        assertEquals(View.VISIBLE, edit.noticeLayout.getVisibility());

        edit.replaceTxt.performClick();
        // Waits until the key dialog is up and has listed its keys, including one labelled "Off
        // work".
        waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(dialogView(), "Off work") != null);
        RecyclerView keys = (RecyclerView) find(dialogView(), RecyclerView.class);
        // Choosing the third key and continuing binds it to this scene, so that key's sceneId
        // becomes "9" and the notice hides.
        keys.findViewHolderForAdapterPosition(2).itemView.performClick();
        dialogView().findViewById(R.id.tvContinue).performClick();
        waitFor(() -> edit.noticeLayout.getVisibility() == View.GONE);
        assertEquals("9", panel.getAsJsonArray("deviceItems").get(2).getAsJsonObject().get("sceneId").getAsString());

        EditSceneNewActivity training = open(list, "Training session");
        training.replaceTxt.performClick();
        // "Training session" lives in a space without a panel, so the replace action only shows a
        // toast.
        waitFor(() -> "该空间没有面板".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSceneIsNotSavedWithoutAName() {
        EditSceneNewActivity edit = edit(1, "Meeting start");
        ((EditText) head(edit).findViewById(R.id.sceneNameEdit)).setText("  ");
        edit.editBtn.performClick();
        waitFor(() -> "请输入情景名称".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Meeting start", server.find("scenes", "id", "4").get("name").getAsString());
        assertNull(shadowOf(edit).getResultIntent());
    }
}
