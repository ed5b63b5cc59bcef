package com.eltalix.smart.property;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.network.api.PropertyApiClient;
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
        System.setProperty("property.base_url", server.baseUrl());
        PropertyApiClient.instance = null;
        SharedPrefsManager.instance = null;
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
