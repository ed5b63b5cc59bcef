/*
 * Robolectric tests of the home tab. Each test starts the signed-in main screen, waits until the
 * page-0 fragment lists the first floor's two AHU units, then drives floor tabs, vertical swipes
 * or the project picker. Because the data arrives through requests to the backend stub, every
 * check polls with waitFor instead of asserting at once.
 */
package com.eltalix.smart.property;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.eltalix.smart.property.activity.MainActivity;
import com.eltalix.smart.property.activity.alarm.AlarmAhuListActivity;
import com.eltalix.smart.property.fragment.home.HomeAhuFragment;
import com.eltalix.smart.property.model.project.BuildFloorEquipmentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.prefs.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTestSupport {

    static List<String> ahuNames(HomeAhuFragment home) {
        List<String> names = new ArrayList<>();
        for (Object item : home.equipmentAdapter.getData()) {
            // Only items of type 1 are collected, so the compared list holds nothing but the names
            // of those items.
            if (((BuildFloorEquipmentModel) item).getItemType() == 1) names.add(((BuildFloorEquipmentModel) item).getName());
        }
        return names;
    }

    static HomeAhuFragment home(MainActivity main) {
        HomeAhuFragment home = (HomeAhuFragment) main.pagerAdapter.getItem(0);
        // Returning only after the first floor has loaded gives each test the same known starting
        // list.
        waitFor(() -> ahuNames(home).equals(Arrays.asList("AHU-1F-01", "AHU-1F-02")));
        return home;
    }

    static void swipe(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Sends a down, a move and an up at x = 10 within 100 ms; from y 100 to 400 is a downward
        // swipe, and from 400 to 100 is an upward one.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void floorTabsAndSwipesShowEachFloorsAhuUnits() {
        HomeAhuFragment home = home(startMain());
        assertEquals(View.VISIBLE, home.editMsgWarnTxt.getVisibility());

        ((ViewGroup) home.centerTabLayout.getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> ahuNames(home).equals(Arrays.asList("AHU-2F-01", "AHU-2F-02")));
        // With the stub data, a downward swipe from 2F lands on 3F, and the upward swipe after it
        // returns to 2F.
        swipe(home.gestureView, 100, 400);
        waitFor(() -> ahuNames(home).equals(Arrays.asList("AHU-3F-01")));
        assertEquals("3F", home.floorTxt.getText().toString());
        swipe(home.gestureView, 400, 100);
        waitFor(() -> ahuNames(home).equals(Arrays.asList("AHU-2F-01", "AHU-2F-02")));
    }

    @Test
    public void choosingAProjectMakesItCurrentAndLoadsItsBuilding() {
        HomeAhuFragment home = home(startMain());
        home.projectNameTxt.performClick();
        ((WheelView) dialogView().findViewById(R.id.wheelview)).setCurrentItem(1);
        dialogView().findViewById(R.id.submitBtn).performClick();

        waitFor(() -> ahuNames(home).equals(Arrays.asList("AHU-M1-01")));
        // Choosing the project also changes AppConstants.version from the 16 set before each test
        // to 17.
        assertEquals("17", AppConstants.version);
        assertEquals("Maple Grove Innovation Center", home.projectNameTxt.getText().toString());
        assertEquals("Main Hall", home.blockTxt.getText().toString());

        home.warningImg.performClick();
        // nextStarted waits for the intent that the warning icon's click starts.
        assertEquals(AlarmAhuListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
