package com.eltalix.smart.property;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.eltalix.smart.property.activity.MainActivity;
import com.google.gson.JsonObject;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.EquipmentShopAdapter;
import app.network.api.PropertyApiClient;
import app.prefs.AppConstants;
import app.prefs.SharedPrefsManager;
import stub.server.BackendServer;

/**
 * Runs the backend stand-in once per test JVM, points the app's client at it, and waits for
 * background requests to reach the main thread.
 */
public abstract class AppTestSupport {
    public static BackendServer server;

    @Before
    public void pointClientAtBackend() throws IOException {
        if (server == null) {
            server = BackendServer.start(0, Paths.get("stubs/server/data.json"));
        }
        server.reset();
        System.setProperty("property.base_url", server.baseUrl());
        PropertyApiClient.instance = null;
        SharedPrefsManager.instance = null;
        AppConstants.version = "16";
        EquipmentShopAdapter.instanceCount = 0;
    }

    /** Stores the login a signed-in phone has: the profile, its session token, the agreement accepted. */
    public static void signIn(String userCode) {
        SharedPrefsManager prefs = SharedPrefsManager.getInstance();
        JsonObject user = server.find("users", "userCode", userCode).deepCopy();
        user.remove("password");
        prefs.putString("login_info", user.toString());
        prefs.putString("login_token", server.login(userCode));
        prefs.putBoolean("first_login", false);
    }

    static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts a screen that polls its device; it is paused after the test so its timer stops. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Pauses the test's screens, then lets their requests finish: a request still under way when
     * the next test resets the login would go out without a session and log that test out.
     */
    @After
    public void pauseScreens() {
        for (ActivityController<?> screen : screens) screen.pause();
        screens.clear();
        if (PropertyApiClient.instance == null) return;
        okhttp3.Dispatcher requests = PropertyApiClient.instance.getClient().dispatcher();
        long[] busy = {System.currentTimeMillis()};
        waitFor(() -> {
            if (requests.runningCallsCount() > 0) busy[0] = System.currentTimeMillis();
            return System.currentTimeMillis() - busy[0] > 200;
        });
    }

    /** The signed-in main screen; paused after the test so the Service tab's polling timer stops. */
    public static MainActivity startMain() {
        signIn("admin");
        return launch(MainActivity.class, null);
    }

    public static Intent nextStarted() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The content of the dialog shown last. */
    public static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first view under root that shows the given text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks item index on the wheel of the option picker shown last and confirms it. */
    public static void pick(int index) {
        View root = dialogView();
        ((WheelView) find(root, WheelView.class)).setCurrentItem(index);
        withText(root, "确定").performClick();
        waitFor(() -> true);
    }

    public static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs main-thread work until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            looper.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }
}
