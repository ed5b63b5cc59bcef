/*
 * Opens the alarm list from the home tab's warning icon and checks its status tabs, its paging and
 * its chip filters. Status pages are AlarmListFragments kept in the screen's fragments list, and
 * rows counts the rows in a page's adapter. Server data is edited before a screen is opened
 * whenever a test needs more rows.
 */
package com.eltalix.smart.property.activity.alarm;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.eltalix.smart.property.AppTestSupport;
import com.eltalix.smart.property.fragment.alarm.AlarmListFragment;
import com.eltalix.smart.property.fragment.home.HomeAhuFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmListTest extends AppTestSupport {

    static AlarmAhuListActivity openFromHome() {
        HomeAhuFragment home = (HomeAhuFragment) startMain().pagerAdapter.getItem(0);
        // The warning icon is used only once the equipment list has loaded.
        waitFor(() -> !home.equipmentAdapter.getData().isEmpty());
        home.warningImg.performClick();
        return Robolectric.buildActivity(AlarmAhuListActivity.class, nextStarted()).setup().get();
    }

    static int rows(AlarmListFragment page) {
        return page.adapter.getData().size();
    }

    @Test
    public void theTabsListAlarmsByStatusAndPageOn() {
        // Copies alarm 701 into 21 new alarms with ids 800 to 820. With the 8 rows the all tab
        // shows by default, that gives 29 rows: a first page of 20, then 9 more after load-more.
        JsonObject template = server.find("alarms", "id", "701");
        for (int i = 0; i < 21; i++) {
            JsonObject alarm = template.deepCopy();
            alarm.addProperty("id", 800 + i);
            server.list("alarms").add(alarm);
        }
        AlarmAhuListActivity alarms = openFromHome();
        AlarmListFragment all = alarms.fragments.get(0);
        waitFor(() -> rows(all) == 20);
        all.smartRefreshLayout.autoLoadMore();
        waitFor(() -> rows(all) == 29);

        // Tapping tab title 1 moves the pager to page 1, the handled page with 5 rows.
        alarms.listTableLayout.getTitleView(1).performClick();
        AlarmListFragment handled = alarms.fragments.get(1);
        waitFor(() -> rows(handled) == 5);
        assertEquals(1, alarms.viewPage.getCurrentItem());
        waitFor(() -> rows(alarms.fragments.get(2)) == 20);
    }

    @Test
    public void clearingEveryChipEmptiesThePageAndAChipReloadsIt() {
        AlarmAhuListActivity alarms = openFromHome();
        AlarmListFragment all = alarms.fragments.get(0);
        // The first load must be finished before the chips are tapped, or a late refresh could
        // change the counts.
        waitFor(() -> rows(all) == 8 && !all.isRefreshPending());

        // Tapping each of the three chips turns it off. With none left the page is empty and shows
        // its no-data text, and turning chip 1 back on reloads the 8 rows.
        for (int chip = 0; chip < 3; chip++) {
            alarms.feetRecyclerView.findViewHolderForAdapterPosition(chip).itemView.performClick();
            waitFor(() -> !all.isRefreshPending());
        }
        assertEquals(0, rows(all));
        assertEquals(View.VISIBLE, all.noDataTxt.getVisibility());
        alarms.feetRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> rows(all) == 8);
    }

    @Test
    public void theGenericAlarmListWorksWhenStarted() {
        // This screen is built directly rather than opened from home, so the test signs in first.
        signIn("admin");
        AlarmListActivity alarms = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        waitFor(() -> rows(alarms.fragments.get(0)) == 8);
    }
}
