/*
 * Robolectric tests for browsing scenes by type and creating new ones. They start from the Service
 * tab, walk through the add, space-picker, search and space-display screens, and check what the
 * fake server stores. Each child screen is obtained with child(), which reads the next started
 * Intent, so it must be called right after the click that starts that screen. handBack then feeds
 * the finished child's result into its parent through the shadow. Picker indices map to stored
 * type codes: index 0 is saved as "1", and index 2 (custom) as "4".
 */
package com.eltalix.smart.property.activity.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.eltalix.smart.property.fragment.home.ServiceTabTest;
import com.eltalix.smart.property.fragment.home.SmartPageNewFragment;
import com.eltalix.smart.property.fragment.scene.SceneFragment;
import com.eltalix.smart.property.model.scene.SceneSummaryResponseModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel.ChildrenBean;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SceneBrowseCreateTest extends AppTestSupport {

    static List<String> names(SceneFragment tab) {
        List<String> names = new ArrayList<>();
        // Returns scene names in the tab adapter's current order, so a comparison with equals also
        // checks that order.
        for (SceneSummaryResponseModel scene : tab.adapter.getData()) names.add(scene.getSceneName());
        return names;
    }

    static List<String> storedNames(String type) {
        List<String> names = new ArrayList<>();
        // Only scenes of project "16" count. Their order is the server's storage order, which the
        // first test expects each tab to reproduce exactly.
        for (JsonObject scene : server.all("scenes", "projectId", "16")) {
            if (type.equals(scene.get("type").getAsString())) names.add(scene.get("name").getAsString());
        }
        return names;
    }

    static String task(JsonObject scene, int index) {
        // Reads the value of the task at that index. JsonArray.get throws
        // IndexOutOfBoundsException if the scene has fewer tasks.
        return scene.getAsJsonArray("tasks").get(index).getAsJsonObject().get("value").getAsString();
    }

    /** Opens the scene screen from the Service tab's intelligentTxt for the building at that index. */
    static IntelligentSceneActivity openScenes(int building) {
        // Index 0 keeps the default building. Any larger index first opens the project chooser and
        // picks that entry before the scene screen is opened.
        SmartPageNewFragment smart = ServiceTabTest.smart(startMain());
        if (building > 0) {
            smart.getView().findViewById(R.id.projectNameTxt).performClick();
            pick(building);
        }
        smart.getView().findViewById(R.id.intelligentTxt).performClick();
        IntelligentSceneActivity scenes = child(IntelligentSceneActivity.class);
        // The first test and callers that index sceneFragments rely on all four type tabs existing
        // before they return.
        waitFor(() -> scenes.sceneFragments.size() == 4);
        return scenes;
    }

    static AddSceneActivity openAdd(IntelligentSceneActivity scenes) {
        scenes.addBtn.performClick();
        return child(AddSceneActivity.class);
    }

    /** Types the name and picks the type (0 office, 1 meeting, 2 custom) in the add screen's head row. */
    static void nameAndType(AddSceneActivity add, String name, int type) {
        // Row 0 of the add list is the head row holding the name field and type selector.
        View head = row(add.recyclerView, 0);
        ((EditText) head.findViewById(R.id.sceneNameEdit)).setText(name);
        head.findViewById(R.id.typeTxt).performClick();
        pick(type);
    }

    /** Toggles the first gang of the first device on its switch screen, then saves the new scene. */
    static void toggleFirstGangAndSave(AddSceneActivity add) {
        // Row 1 holds the device list. Its first device opens the switch screen, whose result must
        // be handed back before saving so the toggled gang is part of the scene.
        RecyclerView devices = row(add.recyclerView, 1).findViewById(R.id.equipmentRecyclerView);
        row(devices, 0).performClick();
        SmartMulSceneSwitchSetActivity lights = child(SmartMulSceneSwitchSetActivity.class);
        SceneEditTest.toggleAndSave(lights, 0);
        handBack(add, lights);
        add.addBtn.performClick();
        // The add screen finishes only when the save is accepted, so callers can query the server
        // right after this returns.
        waitFor(add::isFinishing);
    }

    static ChangeEnergizeSpaceActivity openPicker(AddSceneActivity add) {
        row(add.recyclerView, 0).findViewById(R.id.spaceValueTxt).performClick();
        ChangeEnergizeSpaceActivity picker = child(ChangeEnergizeSpaceActivity.class);
        // Waits for the picker's space data to load, because tapSpaces and labels read the adapter
        // directly.
        waitFor(() -> picker.adapter.getData().size() > 0);
        return picker;
    }

    static String label(Object item) {
        // Picker data mixes floor headers (ChildrenBean) and spaces (ChildrenItemBean). Any other
        // item type fails with ClassCastException.
        return item instanceof ChildrenItemBean ? ((ChildrenItemBean) item).getLabel() : ((ChildrenBean) item).getLabel();
    }

    static List<String> labels(List<?> items) {
        List<String> labels = new ArrayList<>();
        for (Object item : items) labels.add(label(item));
        return labels;
    }

    /** Taps the spaces with those labels in the space picker. */
    static void tapSpaces(ChangeEnergizeSpaceActivity picker, String... labels) {
        // Each label taps every space row with that label. Floor headers are skipped even if their
        // label matches. A label listed twice is tapped twice, which toggles it back; the Lobby
        // case in the last test relies on this.
        for (String label : labels) {
            for (int p = 0; p < picker.adapter.getData().size(); p++) {
                if (picker.adapter.getData().get(p) instanceof ChildrenItemBean && label.equals(label(picker.adapter.getData().get(p)))) {
                    row(picker.recyclerView, p).performClick();
                }
            }
        }
    }

    static String toast() {
        // Only the most recent toast is seen, so each check has to follow the action that raised
        // it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row of the list at that position, brought on screen. */
    static View row(RecyclerView list, int position) {
        // RecyclerView only binds holders for laid-out positions, and
        // findViewHolderForAdapterPosition returns null otherwise, so the list is scrolled first
        // and then polled.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the screen the parent asked for, or fails if it asked for another. */
    static <T extends Activity> T child(Class<T> type) {
        Intent intent = nextStarted();
        // Launching with the parent's own Intent hands the child the extras the parent put in it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Hands the finished child's result back to the parent that started it. */
    static void handBack(Activity parent, Activity child) {
        // A finishing child has already set its result. The request Intent passed on is the one
        // the child was started with.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    @Test
    public void theSceneScreenShowsOneTabPerTypeWithThatTypesScenes() {
        // Tab i must show the stored scenes of type i+1; for example, tab 0 is compared with the
        // type "1" scenes.
        IntelligentSceneActivity scenes = openScenes(0);
        for (int i = 0; i < 4; i++) {
            SceneFragment tab = scenes.sceneFragments.get(i);
            List<String> stored = storedNames(String.valueOf(i + 1));
            waitFor(() -> names(tab).equals(stored));
        }
        assertEquals(List.of("Office", "Meeting", "Exhibition hall", "Custom"), scenes.titles);
        assertEquals(4, scenes.listTableLayout.getTabCount());
        assertEquals("Building A", scenes.buildNameTxt.getText().toString());
    }

    @Test
    public void aNewOfficeSceneIsSavedAndListedInItsTab() {
        IntelligentSceneActivity scenes = openScenes(0);
        AddSceneActivity add = openAdd(scenes);
        // Type index 0 is stored below as type "1".
        nameAndType(add, "Evening", 0);
        ChangeEnergizeSpaceActivity picker = openPicker(add);
        tapSpaces(picker, "Office 201", "Office 301");
        picker.sureBtn.performClick();
        handBack(add, picker);

        toggleFirstGangAndSave(add);
        JsonObject saved = server.find("scenes", "name", "Evening");
        assertEquals("1", saved.get("type").getAsString());
        // Only the two tapped offices are stored, in the order their ids are listed.
        assertEquals("[1021,1031]", saved.get("spaceIds").toString());
        // The first gang was toggled on the switch screen, so its first config item is stored as
        // "0".
        assertEquals("0", saved.getAsJsonArray("config").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("value").getAsString());

        // Delivering the add screen's result makes the scene screen refresh. The new scene then
        // appears in the first (type "1") tab.
        handBack(scenes, add);
        waitFor(() -> names(scenes.sceneFragments.get(0)).contains("Evening"));
    }

    @Test
    public void saveRefusesNoNameNoTypeACustomSceneWithoutSpaceOrDeviceTaskThenTakesTheSpacesDevices() {
        // Saves are refused in a fixed order: missing name, then missing type, then a custom scene
        // with no space. Each step fixes one cause and checks the next toast.
        AddSceneActivity add = openAdd(openScenes(1));
        add.addBtn.performClick();
        assertEquals("请输入情景名称", toast());
        ((EditText) row(add.recyclerView, 0).findViewById(R.id.sceneNameEdit)).setText("Stock take");
        add.addBtn.performClick();
        assertEquals("请选择情景类型", toast());
        nameAndType(add, "Stock take", 2);
        add.addBtn.performClick();
        assertEquals("自定义类型必须选择空间", toast());

        ChangeEnergizeSpaceActivity picker = openPicker(add);
        // A custom scene allows one space. Storage B302 is checked first, so the tap on Reception
        // is refused with a toast and the count stays 1.
        tapSpaces(picker, "Storage B302", "Reception");
        assertEquals("最多选中一个", toast());
        assertEquals(1, picker.adapter.countCheckedItems());
        picker.sureBtn.performClick();
        handBack(add, picker);
        // The chosen space has no devices, so the empty-state text shows. Saving is refused, the
        // screen stays open and nothing is stored.
        waitFor(() -> add.noDataTxt.getVisibility() == View.VISIBLE);
        add.addBtn.performClick();
        assertEquals("本空间没有设备无法创建", toast());
        assertFalse(add.isFinishing());
        assertNull(server.find("scenes", "name", "Stock take"));

        ChangeEnergizeSpaceActivity again = openPicker(add);
        // The picker reopens with the earlier choice still checked. Tapping both labels again
        // unchecks Storage B302 and checks Reception.
        waitFor(() -> again.adapter.countCheckedItems() == 1);
        tapSpaces(again, "Storage B302", "Reception");
        again.sureBtn.performClick();
        handBack(add, again);
        waitFor(() -> add.noDataTxt.getVisibility() == View.GONE);
        toggleFirstGangAndSave(add);
        JsonObject saved = server.find("scenes", "name", "Stock take");
        // Custom, picked at index 2, is stored as type "4". Both tasks are "0" after toggling the
        // first gang.
        assertEquals("4", saved.get("type").getAsString());
        assertEquals("[2011]", saved.get("spaceIds").toString());
        assertEquals("[0, 0]", List.of(task(saved, 0), task(saved, 1)).toString());
    }

    @Test
    public void spacesArePickedByFloorFoundBySearchAndShownByFloorForEditing() {
        AddSceneActivity add = openAdd(openScenes(0));
        nameAndType(add, "Cleaning", 0);
        ChangeEnergizeSpaceActivity picker = openPicker(add);
        // Picker data lists each floor header followed by its spaces, in floor order.
        assertEquals(List.of("1F", "Lobby", "Exhibition Hall", "2F", "Office 201", "Office 202", "Meeting Room 203",
                "3F", "Office 301", "Meeting Room 302", "Tea Room 303", "4F", "Training Room 401"), labels(picker.adapter.getData()));
        // Lobby is tapped twice and ends unchecked, leaving only Office 201.
        tapSpaces(picker, "Lobby", "Office 201", "Lobby");
        assertEquals(List.of("Office 201"), labels(picker.adapter.getCheckedItems()));
        picker.resetBtn.performClick();
        assertEquals(0, picker.adapter.countCheckedItems());
        // After reset, nothing is checked and the title shows a count of 0.
        assertEquals(picker.getString(R.string.reset), picker.resetBtn.getText().toString());
        assertEquals(picker.getString(R.string.energize_space_select, "0"), picker.titleTxt.getText().toString());
        // Six spaces are checked here. The search screen then adds Training Room 401, making the 7
        // asserted below.
        tapSpaces(picker, "Lobby", "Exhibition Hall", "Office 201", "Office 202", "Meeting Room 203", "Office 301");

        picker.editLayout.performClick();
        EnergizeSpaceSearchActivity search = child(EnergizeSpaceSearchActivity.class);
        search.searchEdit.setText("Training");
        waitFor(() -> labels(search.adapter.getData()).equals(List.of("Training Room 401")));
        row(search.recyclerView, 0).findViewById(R.id.addBtn).performClick();
        handBack(picker, search);
        assertEquals(7, picker.adapter.countCheckedItems());
        picker.sureBtn.performClick();
        handBack(add, picker);

        RecyclerView grid = row(add.recyclerView, 0).findViewById(R.id.spaceRecyclerView);
        // With seven spaces chosen, the seventh grid cell (position 6) holds this text instead of
        // a space. Tapping it opens the full space view.
        assertEquals("查看全部", ((TextView) row(grid, 6).findViewById(R.id.nameTxt)).getText().toString());
        row(grid, 6).performClick();
        EnergizeSpaceActivity shown = child(EnergizeSpaceActivity.class);
        // The full view groups the chosen spaces by floor: one entry for each of the four floors
        // involved.
        assertEquals(List.of("1F", "2F", "3F", "4F"), labels(shown.adapter.getData()));
        shown.editBtn.performClick();
        ChangeEnergizeSpaceActivity again = child(ChangeEnergizeSpaceActivity.class);
        // The editor opens from the full view with all seven spaces still checked. Unticking
        // Training Room 401 brings the title count to 6.
        waitFor(() -> again.adapter.countCheckedItems() == 7);
        tapSpaces(again, "Training Room 401");
        assertEquals(again.getString(R.string.energize_space_select, "6"), again.titleTxt.getText().toString());
        again.sureBtn.performClick();
        handBack(shown, again);
        // The fourth floor drops out once its only chosen space is removed.
        assertEquals(List.of("1F", "2F", "3F"), labels(shown.adapter.getData()));
        shown.onBackPressed();
        handBack(add, shown);
        // Leaving the full view hands its list back, so the add screen's head model now holds the
        // six remaining spaces.
        assertEquals(6, ((SceneAddModel) add.sceneAdapter.getData().get(0)).getSpaceModelList().get(0).getAllSpaceList().size());
    }
}
