/*
 * Builds screens directly under Robolectric, mostly after signing in as admin, and checks what
 * each one shows or starts. The Kotlin samples are run through one loop that checks their
 * greeting, long-press toast, checkbox label and click. Two nested BaseKtActivity subclasses cover
 * the annotated-layout path and the binding-plus-overlay path. The bill list test checks the row
 * count and a fragment placed in R.id.layoutId.
 */
package com.eltalix.smart.property.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eltalix.smart.property.AppTestSupport;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.pay.BillListActivity;
import com.eltalix.smart.property.fragment.home.MeKtFragment;
import com.eltalix.smart.property.fragment.home.MePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.ahu.binding.TestKotlinMeBinding;
import app.annotation.Order;
import app.view.ids.ViewIds;

/**
 * Screens that nothing in the app opens; declared in the manifest, they work when started. Two
 * undeclared test screens check how BaseKtActivity lays out its content.
 */
@RunWith(RobolectricTestRunner.class)
public class SampleScreensTest extends AppTestSupport {

    /**
     * Page 1 of the two-tab screen is the me page, which shows the signed-in admin's name.
     */
    @Test
    public void theTwoTabMainShowsTheMeTab() {
        signIn("admin");
        MainTempActivity main = Robolectric.buildActivity(MainTempActivity.class).setup().get();
        main.viewPager.setCurrentItem(1);
        waitFor(() -> true);
        MePageFragment me = (MePageFragment) main.pagerAdapter.getItem(1);
        assertEquals("Alex Morgan", me.nameTxt.getText().toString());
    }

    @Test
    public void theKotlinSamplesGreetAndOpenTheMainScreen() {
        signIn("admin");
        // Both samples must behave the same way, so each one is put through every check in turn.
        for (Class<? extends BaseKtActivity<?>> type : java.util.Arrays.asList(KottlinActivity.class, KotlinMvpActivity.class)) {
            BaseKtActivity<?> sample = Robolectric.buildActivity(type).setup().get();
            TextView name = sample.findViewById(ViewIds.appNameTxt);
            assertEquals("hello world", name.getText().toString());
            name.performLongClick();
            assertEquals(sample.getString(R.string.about_me), ShadowToast.getTextOfLatestToast());
            ((CheckBox) sample.findViewById(ViewIds.checkbox)).setChecked(true);
            // Checking the box adds its state to the label, turning "hello world" into "hello
            // world true".
            assertEquals("hello world true", ((CheckBox) sample.findViewById(ViewIds.checkbox)).getText().toString());
            name.performClick();
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    /** A screen with no binding type, laid out by its annotation. */
    @Order(R.layout.activity_test_kotlin_me)
    public static class OrderedScreen extends BaseKtActivity {
    }

    /** A bound screen that asks for the error overlay. */
    public static class OverlaidScreen extends BaseKtActivity<TestKotlinMeBinding> {
        /**
         * Returning true makes BaseKtActivity place the binding's root under an error overlay that
         * showErrorView reveals.
         */
        @Override
        public boolean isAllowDealErrorUI() {
            return true;
        }
    }

    @Test
    public void aBaseScreenTakesItsAnnotatedLayoutOrPutsItsBindingUnderTheOverlay() {
        OrderedScreen ordered = Robolectric.buildActivity(OrderedScreen.class).setup().get();
        assertNotNull(ordered.findViewById(ViewIds.appNameTxt));

        OverlaidScreen overlaid = Robolectric.buildActivity(OverlaidScreen.class).setup().get();
        // assertSame checks identity: the content view must be the binding's own root object, not
        // a copy or a wrapper.
        assertSame(overlaid.getBinding().getRoot(), overlaid.getContentView());
        overlaid.showErrorView(new IOException());
        assertEquals(View.VISIBLE, overlaid.mErrorDefaultView.getVisibility());
    }

    @Test
    public void theBillListShowsItsRowsAndTheMeSample() {
        BillListActivity bills = Robolectric.buildActivity(BillListActivity.class).setup().get();
        // The fragment in R.id.layoutId is not there right after setup, so the test waits before
        // counting rows and looking it up.
        waitFor(() -> bills.getSupportFragmentManager().findFragmentById(R.id.layoutId) != null);
        assertEquals(23, bills.billAdapter.getItemCount());
        MeKtFragment me = (MeKtFragment) bills.getSupportFragmentManager().findFragmentById(R.id.layoutId);
        waitFor(() -> me.getView() != null && "HelL world".equals(me.getBinding().aboutMeTxt.getText().toString()));
    }
}
