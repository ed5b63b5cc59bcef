/*
 * Robolectric tests for the Service tab's list of spaces and their devices. smart moves
 * MainActivity's pager from Home to this tab and waits for the list to settle. Helpers read the
 * adapter's current data: the space names, a check over every device, and the value of lobby light
 * 5001. The tests cover the building, floor and type filters and their reset by event 200. They
 * also check that the list follows server changes by polling and by pulling down, and the
 * grid/list toggle.
 */
package com.eltalix.smart.property.fragment.home;

import static org.junit.Assert.assertEquals;

import com.eltalix.smart.property.AppTestSupport;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.MainActivity;
import com.eltalix.smart.property.model.EventBusModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.adapter.EquipmentShopAdapter;
import app.network.api.PropertyApiClient;

@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest extends AppTestSupport {

    static EquipmentShopAdapter adapter(SmartPageNewFragment smart) {
        // Every helper here reads this adapter's current data, so it reflects the last load.
        return (EquipmentShopAdapter) smart.equipmentRecyclerView.getAdapter();
    }

    static List<String> spaces(SmartPageNewFragment smart) {
        List<String> names = new ArrayList<>();
        for (SmartHardEquipmentModel space : adapter(smart).getData()) names.add(space.getSpaceName());
        return names;
    }

    static boolean allDevices(SmartPageNewFragment smart, Predicate<SmartHardEquipmentModel.ListBean> test) {
        for (SmartHardEquipmentModel space : adapter(smart).getData()) {
            for (SmartHardEquipmentModel.ListBean device : space.getList()) if (!test.test(device)) return false;
        }
        // The result is false when no space is loaded, so an empty list cannot pass the check.
        return !adapter(smart).getData().isEmpty();
    }

    /**
     * Opens the Service tab once it has settled: the Home tab's first load posts the reload event
     * (200), so that reload has to be over before a test picks a floor.
     */
    public static SmartPageNewFragment smart(MainActivity main) {
        HomeAhuFragment home = (HomeAhuFragment) main.pagerAdapter.getItem(0);
        // Home's equipment list has to be non-empty before the pager moves.
        waitFor(() -> !home.equipmentAdapter.getData().isEmpty());
        main.viewPager.setCurrentItem(1);
        SmartPageNewFragment smart = (SmartPageNewFragment) main.pagerAdapter.getItem(1);
        // Exhibition Hall appears in the default list. The running-call count must also be zero,
        // because the reload may still be in flight after the names appear.
        waitFor(() -> spaces(smart).contains("Exhibition Hall")
                && PropertyApiClient.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        return smart;
    }

    @Test
    public void buildingFloorAndTypeNarrowTheDeviceList() {
        SmartPageNewFragment smart = smart(startMain());

        // Floor row 2 swaps Lobby for Office 201.
        smart.floorRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> spaces(smart).contains("Office 201") && !spaces(smart).contains("Lobby"));

        smart.allEquipmentTxt.performClick();
        // Type 2 is picked from the type list. Every device must then be of type kt, and the label
        // must equal entry 2 of equipment_name.
        pick(2);
        waitFor(() -> allDevices(smart, d -> "kt".equals(d.getType())));
        assertEquals(smart.getResources().getStringArray(R.array.equipment_name)[2], smart.allEquipmentTxt.getText().toString());

        smart.projectNameTxt.performClick();
        // Building index 1 is Building B, whose spaces include Showroom.
        pick(1);
        waitFor(() -> spaces(smart).contains("Showroom"));
        assertEquals("Building B", smart.projectNameTxt.getText().toString());

        // Event 200 reloads the tab and sets the building back to Building A.
        EventBus.getDefault().post(EventBusModel.getInstance(200));
        waitFor(() -> "Building A".equals(smart.projectNameTxt.getText().toString()));
    }

    static String lobbyLight(SmartPageNewFragment smart) {
        for (SmartHardEquipmentModel space : adapter(smart).getData()) {
            for (SmartHardEquipmentModel.ListBean device : space.getList()) {
                // Returns the first item value of device 5001, or null if no loaded space holds
                // that device.
                if (device.getId() == 5001) return device.getDeviceItems().get(0).getValue();
            }
        }
        return null;
    }

    @Test
    public void theListFollowsTheDevicesByPollingAndByPullingDown() {
        // The controller is kept so the activity can be paused later. signIn runs before setup
        // starts the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        signIn("admin");
        SmartPageNewFragment smart = smart(controller.setup().get());
        String on = lobbyLight(smart);
        // off is the opposite of the current value, so the change shows whatever the starting
        // state is.
        String off = "1".equals(on) ? "0" : "1";

        server.setPoint(5001, "switch_1", off);
        // No refresh is triggered here, so the new value has to arrive by the tab's polling.
        waitFor(() -> off.equals(lobbyLight(smart)));

        // With the activity paused, the change back has to come through autoRefresh.
        controller.pause();
        server.setPoint(5001, "switch_1", on);
        smart.smartRefreshLayout.autoRefresh();
        waitFor(() -> on.equals(lobbyLight(smart)));
    }

    @Test
    public void theToggleSwitchesGridAndList() {
        SmartPageNewFragment smart = smart(startMain());
        smart.allEquipmentImg.performClick();
        // The toggle keeps one adapter instance: view type 1 after the first click, and 0 again
        // after the second.
        assertEquals(1, EquipmentShopAdapter.instanceCount);
        assertEquals(1, adapter(smart).getItemViewType(0));
        smart.allEquipmentImg.performClick();
        assertEquals(0, adapter(smart).getItemViewType(0));
    }
}
