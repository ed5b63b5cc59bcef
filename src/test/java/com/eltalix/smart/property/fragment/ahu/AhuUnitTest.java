/*
 * Robolectric tests that drive one unit's detail screen, which is reached by tapping a card on the
 * Home tab. openFirstUnit starts the screen and modeTab waits for the mode fragment to hold its
 * equipment; the tests then act on its views. They check that the fake server's points or its
 * deviceTasks list changed, and that the views show the new values. The tests cover the data tab's
 * values, stopping the unit and changing its mode and temperature, the timer dialogs, and tab
 * switching in AhuAppActivity. press clicks a labelled view in the latest dialog.
 */
package com.eltalix.smart.property.fragment.ahu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;

import com.eltalix.smart.property.AppTestSupport;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.pay.AhuAppActivity;
import com.eltalix.smart.property.activity.smart.detail.AhhEquipmentDetailActivity;
import com.eltalix.smart.property.fragment.home.HomeAhuFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AhuUnitTest extends AppTestSupport {

    /** Taps the first AHU card on the Home tab and starts the unit screen it asks for. */
    static AhhEquipmentDetailActivity openFirstUnit() {
        // getItem(0) is cast to HomeAhuFragment, so the first pager page has to stay that
        // fragment.
        HomeAhuFragment home = (HomeAhuFragment) startMain().pagerAdapter.getItem(0);
        // The card tapped is at adapter position 1. Its view holder exists only after the list has
        // loaded and been laid out, which is why the click comes after the wait.
        waitFor(() -> home.recyclerView.findViewHolderForAdapterPosition(1) != null);
        home.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The intent that the click asked for is launched as AhhEquipmentDetailActivity, so the
        // detail screen really runs instead of only being requested.
        return launch(AhhEquipmentDetailActivity.class, nextStarted());
    }

    /**
     * Returns the fragment in fragmentLayout once it is an AhuFragment whose getEquipment() is
     * non-null. Tests that read or press its views depend on that data being there.
     */
    static AhuFragment modeTab(AhhEquipmentDetailActivity unit) {
        waitFor(() -> unit.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuFragment
                && ((AhuFragment) unit.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout)).getEquipment() != null);
        return (AhuFragment) unit.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
    }

    static void press(String label) {
        // Both a dialog and a view with that label must exist before the click, because the dialog
        // can appear after the click that opened it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(dialogView(), label) != null);
        withText(dialogView(), label).performClick();
    }

    @Test
    public void theDataTabShowsTheUnitsValues() {
        AhhEquipmentDetailActivity unit = openFirstUnit();
        // modeTab is called here only for its wait: the data tab is opened after the mode tab has
        // its equipment.
        modeTab(unit);
        unit.dataLayout.performClick();
        waitFor(() -> unit.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuDataFragment);
        AhuDataFragment data = (AhuDataFragment) unit.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        // The wait ends when the return temperature text equals the server's value. The other
        // fields of the same binding are then read without waiting again.
        waitFor(() -> data.getView() != null && "29.1℃".equals(data.getBinding().backTemperatureTxt.getText().toString()));
        assertEquals("12.4℃", data.getBinding().sendTemperatureTxt.getText().toString());
        // The expected text comes from a string resource, so it follows the app's locale.
        assertEquals(unit.getString(R.string.refrigeration), data.getBinding().newBackWindTxtCoolTxt.getText().toString());
    }

    @Test
    public void theModeTabStopsTheUnitAndChangesItsMode() {
        AhuFragment mode = modeTab(openFirstUnit());
        // Starting state: the status title reads ahu_run_start before anything is pressed.
        waitFor(() -> mode.getString(R.string.ahu_run_start).equals(mode.getBinding().statusTitleTxt.getText().toString()));

        // switchImg opens a confirmation. After sure is pressed, unit 5013's S-S point must read 0
        // and the title must read ahu_run_stop.
        mode.getBinding().switchImg.performClick();
        press(mode.getString(R.string.sure));
        waitFor(() -> "0".equals(server.pointValue(5013, "S-S"))
                && mode.getString(R.string.ahu_run_stop).equals(mode.getBinding().statusTitleTxt.getText().toString()));

        // Wheel item 1 is chosen and confirmed with the literal label. The server's LR-M then
        // reads 1 and the text shows heating, so index 1 maps to heating.
        mode.getBinding().showWorkModeTxt.performClick();
        ((WheelView) find(dialogView(), WheelView.class)).setCurrentItem(1);
        press("确定");
        waitFor(() -> "1".equals(server.pointValue(5013, "LR-M"))
                && mode.getString(R.string.heating).equals(mode.getBinding().showWorkModeTxt.getText().toString()));

        // The temperature typed into inputEdit is sent with sureBtn, and 26 must reach S-T.
        mode.getBinding().backWindTempValueTxt.performClick();
        ((TextView) dialogView().findViewById(R.id.inputEdit)).setText("26");
        dialogView().findViewById(R.id.sureBtn).performClick();
        waitFor(() -> "26".equals(server.pointValue(5013, "S-T")));
    }

    static int timers() {
        // The count of timers stored on the server, used to check that exactly one was removed.
        return server.list("deviceTasks").size();
    }

    static int row(AhuFragment mode, int id) {
        // Returns the adapter position of the timer with that id, or -1 if there is none.
        // Positions shift as rows are added or removed, so callers look the row up again by id
        // after each change.
        for (int i = 0; i < mode.getTimerAdapter().getData().size(); i++) if (mode.getTimerAdapter().getData().get(i).id == id) return i;
        return -1;
    }

    @Test
    public void aTimerIsListedAddedSwitchedAndCancelled() {
        AhuFragment mode = modeTab(openFirstUnit());
        mode.getBinding().timerImg.performClick();
        // The list dialog's view is kept in a local variable because the add dialog becomes the
        // latest dialog later.
        View list = dialogView();
        RecyclerView rows = list.findViewById(R.id.timerRecyclerView);
        // The server starts with two timers, and the row at position 1 shows 18:30.
        waitFor(() -> mode.getTimerAdapter().getData().size() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("18:30", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.timerDateTxt)).getText().toString());

        // addTxt opens a second dialog, in which work type 3 is selected before saving.
        list.findViewById(R.id.addTxt).performClick();
        View add = dialogView();
        RecyclerView types = add.findViewById(R.id.workTypeRecyclerView);
        waitFor(() -> types.findViewHolderForAdapterPosition(3) != null);
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        add.findViewById(R.id.saveBtn).performClick();
        waitFor(() -> mode.getTimerAdapter().getData().size() == 3);
        // The newest deviceTasks entry is the timer just added. Its id must be among the rows, its
        // expression must be empty and its first command value must be 0.
        JsonObject added = server.list("deviceTasks").get(timers() - 1).getAsJsonObject();
        assertEquals(true, row(mode, added.get("id").getAsInt()) >= 0);
        assertEquals("", added.get("expression").getAsString());
        assertEquals("0", added.getAsJsonArray("commandList").get(0).getAsJsonObject().get("value").getAsString());

        // Timer 601 is looked up by id because the add may have moved it. Its switchBtn sets the
        // timer's status on the server to 0.
        int first = row(mode, 601);
        waitFor(() -> rows.findViewHolderForAdapterPosition(first) != null);
        rows.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.switchBtn).performClick();
        waitFor(() -> "0".equals(server.find("deviceTasks", "id", "601").get("status").getAsString()));

        list.findViewById(R.id.editTxt).performClick();
        // editTxt shows deleteBtn on each row. The server count is taken after that and before the
        // delete.
        int before = timers();
        waitFor(() -> rows.findViewHolderForAdapterPosition(row(mode, 601)) != null);
        rows.findViewHolderForAdapterPosition(row(mode, 601)).itemView.findViewById(R.id.deleteBtn).performClick();
        // The delete has to lower the server count by one and bring the adapter back to two rows.
        waitFor(() -> timers() == before - 1 && mode.getTimerAdapter().getData().size() == 2);
        assertNull(server.find("deviceTasks", "id", "601"));
    }

    @Test
    public void theAhuAppSwitchesBetweenItsTabsWhenStarted() {
        // AhuAppActivity is launched directly after signing in, not through Home. Its modeLayout
        // and dataLayout swap the fragment shown in fragmentLayout.
        signIn("admin");
        AhuAppActivity app = launch(AhuAppActivity.class, null);
        app.getBinding().modeLayout.performClick();
        waitFor(() -> app.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuFragment);
        app.getBinding().dataLayout.performClick();
        waitFor(() -> app.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuDataFragment);
    }
}
