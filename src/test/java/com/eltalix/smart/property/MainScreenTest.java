/*
 * Robolectric tests of the main screen: tab clicks and the la_aw2 view move the pager, two back
 * presses exit with a toast after the first, and disabled notifications lead to a dialog whose
 * continue button starts the notification-settings intent.
 */
package com.eltalix.smart.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.eltalix.smart.property.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Test
    public void tabsSwitchPagesAndASecondBackExits() {
        MainActivity main = startMain();
        // Clicking la_aw2 selects page 1.
        main.la_aw2.performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        main.tabLayout.getChildAt(0).performClick();
        assertEquals(0, main.viewPager.getCurrentItem());
        main.tabLayout.getChildAt(2).performClick();
        assertEquals(2, main.viewPager.getCurrentItem());

        // The first back press only shows the exit toast; the second, straight after it, finishes
        // the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_app_notify), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void disabledNotificationsOfferTheirSettings() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are switched off before launch, because the dialog shows up after the main
        // screen starts.
        shadowOf(manager).setNotificationsEnabled(false);
        MainActivity main = startMain();
        // The dialog and its button are checked separately, since the button field can still be
        // null after the dialog field is set.
        waitFor(() -> main.notificationDialog != null && main.notificationDialog.continueButton != null);

        main.notificationDialog.continueButton.performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", nextStarted().getAction());
    }
}
