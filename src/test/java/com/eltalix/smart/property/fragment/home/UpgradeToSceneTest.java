/*
 * A Robolectric test that turns a space's manual settings into a custom scene. It opens Meeting
 * Room 203's scene popup, picks the manual row's settModelTxt and confirms, then runs the scene
 * editor. A name is required, and three devices are set on their own setting screens. setDevice
 * launches each setting screen and keeps its intent in started, and handBack feeds that screen's
 * result back to the editor. After saving, the test checks the stored scene on the server and
 * passes the editor's result to MainActivity, whose Service tab must then list the scene.
 */
package com.eltalix.smart.property.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.smart.property.AppTestSupport;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.MainActivity;
import com.eltalix.smart.property.activity.smart.EditChangeReplaceSceneActivity;
import com.eltalix.smart.property.activity.smart.SceneEditTest;
import com.eltalix.smart.property.activity.smart.detail.SmartMulSceneSwitchSetActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartSceneAirConditionerSetDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeToSceneTest extends AppTestSupport {
    /**
     * Holds the intent setDevice launched last, and handBack passes it to receiveResult. Each
     * setDevice must therefore get its own handBack before the next setDevice call.
     */
    static Intent started;

    /** Taps the device's row on the editor and starts the setting screen it asks for. */
    static <T extends Activity> T setDevice(EditChangeReplaceSceneActivity edit, int deviceId, Class<T> screen) {
        // Row 1 of the editor holds the device grid. The tile index is the device's index in
        // edit.device.getList(). An id that is not in the list makes get throw
        // IndexOutOfBoundsException.
        waitFor(() -> edit.recyclerView.findViewHolderForAdapterPosition(1) != null);
        RecyclerView devices = edit.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.equipmentRecyclerView);
        int row = 0;
        while (edit.device.getList().get(row).getId() != deviceId) row++;
        int tile = row;
        waitFor(() -> devices.findViewHolderForAdapterPosition(tile) != null);
        devices.findViewHolderForAdapterPosition(tile).itemView.performClick();
        started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return launch(screen, started);
    }

    static void handBack(Activity parent, Activity child) {
        // Delivers the child's result code and result intent to the parent for the request in
        // started.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void theManualSettingsOfASpaceBecomeACustomScene() {
        signIn("admin");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        SmartPageNewFragment smart = ServiceTabTest.smart(main);
        smart.floorRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Floor row 2 lists Meeting Room 203, whose index is looked up by name.
        waitFor(() -> ServiceTabTest.spaces(smart).contains("Meeting Room 203") && !ServiceTabTest.spaces(smart).contains("Lobby"));
        int room = ServiceTabTest.spaces(smart).indexOf("Meeting Room 203");
        DeviceScreensTest.card(smart, room).itemView.findViewById(R.id.operationTxt).performClick();

        RecyclerView scenes = (RecyclerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> withText(scenes, "手动模式") != null);
        // Once the literal label appears, the last row is taken as the manual row. Its
        // settModelTxt leads to a confirmation and then to the editor.
        int manual = scenes.getAdapter().getItemCount() - 1;
        scenes.findViewHolderForAdapterPosition(manual).itemView.findViewById(R.id.settModelTxt).performClick();
        DeviceScreensTest.press(main.getString(R.string.sure));
        Intent editIntent = nextStarted();
        EditChangeReplaceSceneActivity edit = launch(EditChangeReplaceSceneActivity.class, editIntent);

        RecyclerView rows = edit.recyclerView;
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // Saving with no name shows the literal toast. The name is typed with spaces around it,
        // but the scene is found under "Evening", so the spaces are removed.
        edit.editBtn.performClick();
        assertEquals("请输入情景名称", ShadowToast.getTextOfLatestToast());
        ((EditText) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sceneNameEdit)).setText(" Evening ");

        // Toggling row 0 of device 5022 and saving gives item 1 = 1 and item 2 = 0 in the scene's
        // tasks.
        SmartMulSceneSwitchSetActivity gangs = setDevice(edit, 5022, SmartMulSceneSwitchSetActivity.class);
        waitFor(() -> gangs.floorRecyclerView.findViewHolderForAdapterPosition(1) != null);
        SceneEditTest.toggleAndSave(gangs, 0);
        handBack(edit, gangs);
        SmartMulSceneSwitchSetActivity projector = setDevice(edit, 5024, SmartMulSceneSwitchSetActivity.class);
        SceneEditTest.toggleAndSave(projector, 0);
        handBack(edit, projector);
        // For device 5023, powerBtn and one plus tap give item 1 = 1 and item 3 = 25.
        SmartSceneAirConditionerSetDetailActivity ac = setDevice(edit, 5023, SmartSceneAirConditionerSetDetailActivity.class);
        ac.powerBtn.performClick();
        DeviceScreensTest.tap(ac.plushImg);
        ac.saveBtn.performClick();
        handBack(edit, ac);

        // The second save finishes the editor. The scene is stored with type 4, spaceIds [1023],
        // and tasks that contain each item set above.
        edit.editBtn.performClick();
        waitFor(edit::isFinishing);
        JsonObject scene = server.find("scenes", "name", "Evening");
        assertEquals("4", scene.get("type").getAsString());
        assertEquals("[1023]", scene.get("spaceIds").toString());
        assertTrue(scene.get("tasks").toString().contains("\"deviceId\":\"dev5022\",\"itemId\":\"1\",\"value\":\"1\""));
        assertTrue(scene.get("tasks").toString().contains("\"deviceId\":\"dev5022\",\"itemId\":\"2\",\"value\":\"0\""));
        assertTrue(scene.get("tasks").toString().contains("\"deviceId\":\"dev5023\",\"itemId\":\"1\",\"value\":\"1\""));
        assertTrue(scene.get("tasks").toString().contains("\"deviceId\":\"dev5023\",\"itemId\":\"3\",\"value\":\"25\""));
        assertTrue(scene.get("tasks").toString().contains("\"deviceId\":\"dev5024\",\"itemId\":\"1\",\"value\":\"1\""));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Main is paused before the editor's result is delivered. Once the room's sceneList holds
        // "Evening", the new scene has reached the Service tab.
        controller.pause();
        shadowOf(main).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> ServiceTabTest.adapter(smart).getData().get(room).getSceneList().stream().anyMatch(s -> "Evening".equals(s.getName())));
    }
}
