/*
 * Robolectric tests of the Me tab, page 2 of the main pager: profile text for two signed-in users,
 * the About page's two links, cache clearing, and logging out. me() moves the pager to page 2 and
 * idles the main looper before taking the fragment, and every step that opens another screen reads
 * the resulting intent through nextStarted.
 */
package com.eltalix.smart.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eltalix.smart.property.activity.MainActivity;
import com.eltalix.smart.property.activity.config.AboutMeActivity;
import com.eltalix.smart.property.activity.config.LoginActivity;
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.fragment.home.MePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppTestSupport {

    static MePageFragment me(MainActivity main) {
        main.viewPager.setCurrentItem(2);
        // waitFor(() -> true) runs pending main-thread work once, so the fragment's views exist
        // before the test reads them.
        waitFor(() -> true);
        return (MePageFragment) main.pagerAdapter.getItem(2);
    }

    @Test
    public void profileShowsTheFullNameOrElseTheUserNameAndThePhone() {
        MePageFragment me = me(startMain());
        // admin's full name shows in nameTxt and the phone number in dutyTxt.
        assertEquals("Alex Morgan", me.nameTxt.getText().toString());
        assertEquals("13800000001", me.dutyTxt.getText().toString());
        // Non-zero widths show that both texts were laid out, not just set.
        assertTrue(me.nameTxt.getWidth() > 0 && me.dutyTxt.getWidth() > 0);

        // keeper's login shows the user name in nameTxt; a fresh MainActivity is launched so that
        // it reads the new login.
        signIn("keeper");
        me = me(launch(MainActivity.class, null));
        assertEquals("keeper", me.nameTxt.getText().toString());
    }

    @Test
    public void aboutOpensTheAgreementAndThePrivacyPolicy() {
        me(startMain()).aboutMeTxt.performClick();
        Intent about = nextStarted();
        assertEquals(AboutMeActivity.class.getName(), about.getComponent().getClassName());
        AboutMeActivity page = Robolectric.buildActivity(AboutMeActivity.class, about).setup().get();
        page.userServiceText.performClick();
        // int_key is 1 after the agreement link and 2 after the privacy link.
        assertEquals(1, nextStarted().getIntExtra("int_key", 0));
        page.privacyText.performClick();
        assertEquals(2, nextStarted().getIntExtra("int_key", 0));
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        MePageFragment me = me(startMain());
        File cached = new File(app().getCacheDir(), "old.bin");
        // A file planted in the cache directory beforehand proves that clearing empties it.
        assertTrue(cached.createNewFile());

        me.clearDishTxt.performClick();
        // Waits until the success toast appears, and only then checks the file.
        waitFor(() -> me.getString(R.string.clear_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }

    @Test
    public void logOutAsksThenReturnsToLogin() {
        MainActivity main = startMain();
        me(main).exitBtn.performClick();
        // The confirm dialog is a child fragment of the Me fragment; its button field is set only
        // after the fragment is shown, hence the second wait.
        waitFor(() -> me(main).getChildFragmentManager().getFragments().size() > 0);
        CommonDialog dialog = (CommonDialog) me(main).getChildFragmentManager().getFragments().get(0);
        waitFor(() -> dialog.continueButton != null);
        dialog.continueButton.performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Both stored login keys read back empty after logging out.
        assertEquals("", StartTest.prefs().getString("login_info", ""));
        assertEquals("", StartTest.prefs().getString("login_token", ""));
    }
}
