/*
 * Robolectric tests for the device screens opened from the Service tab. Each test gets the tab
 * through ServiceTabTest.smart, opens a device with open, and acts on the controls. It then checks
 * the fake server's points and the screen's own state. tap sends raw touches to views that need
 * them, and press confirms dialogs. The screens tested are a multi-gang switch, an air
 * conditioner, a curtain, a KK device and an AHU. Other tests cover a refresh retried after a
 * failure, a scene chosen for a space and a one-key floor action.
 */
package com.eltalix.smart.property.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.MainActivity;
import com.eltalix.smart.property.activity.smart.detail.AhuValueDetailActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartAirConditionerDetailActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartCurtainDetailActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartKKDetailActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartSwitchDetailActivity;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import com.eltalix.smart.property.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest extends AppTestSupport {

    /** The card of the space holding the device, brought on screen. */
    static RecyclerView.ViewHolder card(SmartPageNewFragment smart, int position) {
        // A card that is off screen has no view holder, so the list is scrolled first to make
        // RecyclerView bind it.
        smart.equipmentRecyclerView.scrollToPosition(position);
        waitFor(() -> smart.equipmentRecyclerView.findViewHolderForAdapterPosition(position) != null);
        return smart.equipmentRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Taps the device's tile on the Service tab and starts the screen it asks for. */
    static <T extends Activity> T open(SmartPageNewFragment smart, long deviceId, Class<T> screen) {
        // Searches every space's device list for the id. p becomes the card's position, and i is
        // used as the tile's position in that card's grid.
        List<SmartHardEquipmentModel> spaces = ServiceTabTest.adapter(smart).getData();
        for (int p = 0; p < spaces.size(); p++) {
            List<SmartHardEquipmentModel.ListBean> devices = spaces.get(p).getList();
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getId() != deviceId) continue;
                RecyclerView grid = card(smart, p).itemView.findViewById(R.id.gridRecyclerView);
                int tile = i;
                waitFor(() -> grid.findViewHolderForAdapterPosition(tile) != null);
                grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
                // The click has to ask for exactly the expected screen. The requested intent is
                // then launched so that the real activity runs.
                Intent intent = nextStarted();
                assertEquals(screen.getName(), intent.getComponent().getClassName());
                return launch(screen, intent);
            }
        }
        // Reached when no space in the list currently shown holds the device.
        throw new AssertionError("no tile for device " + deviceId);
    }

    /** A touch down and up; as on a device, a view that refuses the down gets no up. */
    public static void tap(View view) {
        // Both events use the same timestamp and the point (1,1). The trailing 0 is the metaState.
        long now = SystemClock.uptimeMillis();
        if (view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0))) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        }
    }

    static String point(int deviceId, String tuyaCode) {
        return server.pointValue(deviceId, tuyaCode);
    }

    /** Presses the button with that label on the dialog shown last. */
    static void press(String label) {
        // The dialog must also be showing, so a dismissed dialog that getLatestDialog still
        // returns is not pressed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && withText(dialogView(), label) != null);
        withText(dialogView(), label).performClick();
        // The condition is already true, so this only adds one pass through waitFor after the
        // click.
        waitFor(() -> true);
    }

    @Test
    public void aGangSwitchedOffIsOffAfterTheReload() {
        SmartPageNewFragment smart = ServiceTabTest.smart(startMain());
        SmartSwitchDetailActivity light = open(smart, 5001, SmartSwitchDetailActivity.class);
        // Switch 5001 has two gangs, so its adapter ends up with two rows, and offLayout stays
        // GONE for it.
        waitFor(() -> light.adapter.getData().size() == 2);
        assertEquals("Lobby lights", light.nameTxt.getText().toString());
        assertEquals(View.GONE, light.offLayout.getVisibility());

        // The first gang is touched rather than clicked. Then switch_1 on the server and row 0's
        // value must both become 0.
        tap(light.floorRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.autoVzSwitch));
        waitFor(() -> "0".equals(point(5001, "switch_1")) && "0".equals(light.adapter.getItem(0).getValue()));

        // allOffLayout turns off the second gang as well: switch_2 becomes 0 and row 1 follows.
        light.allOffLayout.performClick();
        waitFor(() -> "0".equals(point(5001, "switch_2")) && "0".equals(light.adapter.getItem(1).getValue()));
        // cancel is called before the server is changed, so the test checks that updateBtn reloads
        // row 0 back to 1.
        light.cancel();
        server.setPoint(5001, "switch_1", "1");
        light.updateBtn.performClick();
        waitFor(() -> "1".equals(light.adapter.getItem(0).getValue()));
        light.onBackPressed();
        // Going back hands RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(light).getResultCode());
    }

    @Test
    public void anAirConditionerOutsideManualModeAsksFirstThenTakesTemperatureAndMode() {
        SmartPageNewFragment smart = ServiceTabTest.smart(startMain());
        SmartAirConditionerDetailActivity ac = open(smart, 5006, SmartAirConditionerDetailActivity.class);
        waitFor(() -> "25".equals(ac.temperatureValueTxt.getText().toString()));
        assertEquals(View.GONE, ac.offLayout.getVisibility());

        // The first plus tap leaves temp_set at 25 and asks for confirmation instead. Confirming
        // shows the literal toast and clears space 1012's curOneClickSceneId.
        tap(ac.plushImg);
        assertEquals("25", point(5006, "temp_set"));
        press(ac.getString(R.string.sure));
        waitFor(() -> "情景切换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.find("spaces", "id", "1012").get("curOneClickSceneId").isJsonNull());

        // Only the second tap raises temp_set from 25 to 26.
        tap(ac.plushImg);
        waitFor(() -> "26".equals(point(5006, "temp_set")));
        // The radio is marked pressed around performClick, and the server's mode then becomes 2.
        ac.heatingRadio.setPressed(true);
        ac.heatingRadio.performClick();
        ac.heatingRadio.setPressed(false);
        waitFor(() -> "2".equals(point(5006, "mode")));
        // powerBtn sets switch to 0 and shows powerOffLayout. After cancel and a server-side
        // switch back to 1, updateBtn brings powerOnLayout back.
        ac.powerBtn.performClick();
        waitFor(() -> "0".equals(point(5006, "switch")) && ac.powerOffLayout.getVisibility() == View.VISIBLE);
        ac.cancel();
        server.setPoint(5006, "switch", "1");
        ac.updateBtn.performClick();
        waitFor(() -> ac.powerOnLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedRefreshIsRetriedAfterAPeriodInsteadOfAtOnce() {
        SmartPageNewFragment smart = ServiceTabTest.smart(startMain());
        SmartSwitchDetailActivity light = open(smart, 5001, SmartSwitchDetailActivity.class);
        waitFor(() -> light.adapter.getData().size() == 2);
        // The timer and any pending message 1 are cleared, so only the refresh triggered below can
        // run.
        light.time.cancel();
        light.handler.removeMessages(1);
        JsonObject device = server.find("devices", "id", "5001");
        // Device 5001 is removed under the server's lock, which makes the next detail request
        // fail.
        synchronized (server) {
            server.list("devices").remove(device);
        }
        // After the failure, the wait requires message 1 to be queued on the handler.
        light.getDetail2();
        waitFor(() -> light.handler.hasMessages(1));
        // With the device restored and switch_1 changed, only a refresh that runs after the delay
        // can show 0.
        synchronized (server) {
            server.list("devices").add(device);
        }
        server.setPoint(5001, "switch_1", "0");
        // Moving the main looper forward by light.period runs the delayed message, and its refresh
        // reads switch_1 = 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(light.period));
        waitFor(() -> "0".equals(light.adapter.getItem(0).getValue()));
    }

    @Test
    public void aCurtainOpensAndCloses() {
        SmartPageNewFragment smart = ServiceTabTest.smart(startMain());
        // Floor row 2 swaps Lobby for Office 201, and curtain 5017 must be in this floor's list
        // for open to find it.
        smart.floorRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> ServiceTabTest.spaces(smart).contains("Office 201") && !ServiceTabTest.spaces(smart).contains("Lobby"));
        SmartCurtainDetailActivity curtain = open(smart, 5017, SmartCurtainDetailActivity.class);
        waitFor(() -> curtain.isOpen);

        // powerBtn alternates: the first press sends switch 0 and clears isOpen, the second sends
        // switch 1.
        curtain.powerBtn.performClick();
        waitFor(() -> "0".equals(point(5017, "switch")) && !curtain.isOpen);
        curtain.powerBtn.performClick();
        waitFor(() -> "1".equals(point(5017, "switch")));
    }

    @Test
    public void aKKDeviceShowsItsEnergyAndAsksForManualModeBeforeSwitching() {
        SmartPageNewFragment smart = ServiceTabTest.smart(startMain());
        SmartKKDetailActivity kk = open(smart, 5009, SmartKKDetailActivity.class);
        // Both the energy text 1520.4 and the single status row are awaited before any touch.
        waitFor(() -> "1520.4".equals(kk.deviceEleValueTxt.getText().toString()) && kk.adapter.getData().size() == 1);

        View status = kk.floorRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.autoVzSwitch);
        // The first touch only leads to the confirmation. After confirming, refreshEnabled must be
        // true before the second touch sends status 0.
        tap(status);
        press(kk.getString(R.string.sure));
        waitFor(() -> kk.refreshEnabled);
        tap(status);
        waitFor(() -> "0".equals(point(5009, "status")) && "0".equals(kk.adapter.getItem(0).getValue()));
        kk.cancel();
        server.setPoint(5009, "status", "1");
        kk.updateBtn.performClick();
        waitFor(() -> "1".equals(kk.adapter.getItem(0).getValue()));
    }

    @Test
    public void anAhuStartsAndTakesAReturnAirTemperatureWhenTheKeyboardCloses() {
        SmartPageNewFragment smart = ServiceTabTest.smart(startMain());
        // S-S is set to 0 before the screen opens, so the unit starts stopped and switchImg starts
        // it.
        server.setPoint(5013, "S-S", "0");
        AhuValueDetailActivity ahu = open(smart, 5013, AhuValueDetailActivity.class);
        waitFor(() -> "AHU-1F-01".equals(ahu.equipmentMainNameTxt.getText().toString()));

        ahu.switchImg.performClick();
        press(ahu.getString(R.string.sure));
        waitFor(() -> "1".equals(point(5013, "S-S")));

        // Doubling the decor view's height and then restoring it, with a global layout dispatched
        // after each step, is how the test opens and closes the keyboard. The field is read on the
        // second step.
        View root = ahu.getWindow().getDecorView();
        int width = root.getWidth(), height = root.getHeight();
        root.layout(0, 0, width, height * 2);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // "30." plus "5" plus "5" ends as "30.5", so the field takes only one digit after the
        // point.
        ahu.backWindTempValueTxt.setText("30.");
        ahu.backWindTempValueTxt.getText().append("5");
        ahu.backWindTempValueTxt.getText().append("5");
        assertEquals("30.5", ahu.backWindTempValueTxt.getText().toString());
        root.layout(0, 0, width, height);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // 30.5 is refused with please_right_temperature and S-T stays 24, while 26 is sent on the
        // next close.
        assertEquals(ahu.getString(R.string.please_right_temperature), ShadowToast.getTextOfLatestToast());
        assertEquals("24", point(5013, "S-T"));

        root.layout(0, 0, width, height * 2);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        ahu.backWindTempValueTxt.setText("26");
        root.layout(0, 0, width, height);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        waitFor(() -> "26".equals(point(5013, "S-T")));
    }

    @Test
    public void aSceneChosenInThePopupIsAppliedToTheSpace() {
        SmartPageNewFragment smart = ServiceTabTest.smart(startMain());
        smart.floorRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> ServiceTabTest.spaces(smart).contains("Office 201") && !ServiceTabTest.spaces(smart).contains("Lobby"));
        // The card index is looked up by name because positions depend on the floor filter.
        int office = ServiceTabTest.spaces(smart).indexOf("Office 201");
        card(smart, office).itemView.findViewById(R.id.operationTxt).performClick();

        // The scene popup's list is found in the latest dialog. Picking row 0, Working hours, must
        // set the office's scene name and set space 1021's curOneClickSceneId to 1.
        RecyclerView scenes = (RecyclerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> withText(scenes, "Working hours") != null);
        scenes.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "Working hours".equals(ServiceTabTest.adapter(smart).getData().get(office).getCurOneClickSceneName()));
        assertEquals("1", server.find("spaces", "id", "1021").get("curOneClickSceneId").getAsString());
    }

    @Test
    public void oneKeyTurnsTheFloorOffOnceTheHiddenButtonIsShown() throws Exception {
        MainActivity main = startMain();
        SmartPageNewFragment smart = ServiceTabTest.smart(main);
        // operationHidden is private and starts true. Reflection sets it to false so that picking
        // floor row 1 shows operationLayout.
        Field hidden = SmartPageNewFragment.class.getDeclaredField("operationHidden");
        hidden.setAccessible(true);
        assertTrue((Boolean) hidden.get(smart));
        hidden.set(smart, false);
        smart.floorRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> smart.operationLayout.getVisibility() == View.VISIBLE && !ServiceTabTest.spaces(smart).contains("Office 201"));

        // The confirmed one-key action sets 5001's switch_1 and 5006's switch to 0 and leaves
        // 5015's switch_1 at 1.
        smart.operationLayout.performClick();
        press(main.getString(R.string.sure));
        waitFor(() -> "一键操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", point(5001, "switch_1"));
        assertEquals("0", point(5006, "switch"));
        assertEquals("1", point(5015, "switch_1"));
    }
}
