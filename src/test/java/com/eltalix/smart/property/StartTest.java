/*
 * Robolectric tests of the start path: splash routing on a saved login, the agreement dialog on
 * first launch, checks on the login form, and the return to login when a session is not valid. The
 * tests share state through the SharedPrefsManager keys "login_info", "login_token" and
 * "first_login". Each test reads the activity it expects from the queue of started intents, and
 * the session tests also drive the test server's token state.
 */
package com.eltalix.smart.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.eltalix.smart.property.activity.MainActivity;
import com.eltalix.smart.property.activity.SplashActivity;
import com.eltalix.smart.property.activity.config.LoginActivity;
import com.eltalix.smart.property.activity.config.ProtocolActivity;
import com.eltalix.smart.property.fragment.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.network.api.PropertyApiClient;
import app.prefs.SharedPrefsManager;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    static SharedPrefsManager prefs() {
        return SharedPrefsManager.getInstance();
    }

    /**
     * With no saved login the splash starts login and finishes. Once "login_info" holds a value, a
     * new splash starts the main screen instead.
     */
    @Test
    public void splashRoutesOnSavedLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A JSON object with only a userCode is enough for the splash to route to the main screen.
        prefs().putString("login_info", "{\"userCode\":\"admin\"}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Returns the first CommonDialog among the login screen's fragments, or null when none is
     * attached, so tests can tell whether the agreement is up.
     */
    static CommonDialog protocolDialog(LoginActivity login) {
        for (androidx.fragment.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) return (CommonDialog) f;
        }
        return null;
    }

    @Test
    public void agreementShowsOnFirstLaunchOnly() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The dialog's view must exist before its links can be found by id.
        waitFor(() -> protocolDialog(login) != null && protocolDialog(login).getView() != null);
        CommonDialog dialog = protocolDialog(login);

        dialog.getView().findViewById(R.id.serviceTxt).performClick();
        Intent agreement = nextStarted();
        // The int_key extra selects the document: 1 loads agreement.html and 2 loads
        // privacyPolicy.html, as the two ProtocolActivity checks below confirm.
        assertEquals(1, agreement.getIntExtra("int_key", 0));
        dialog.getView().findViewById(R.id.lawTxt).performClick();
        Intent privacy = nextStarted();
        assertEquals(2, privacy.getIntExtra("int_key", 0));

        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, agreement).setup().get();
        assertEquals("file:///android_asset/agreement.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page = Robolectric.buildActivity(ProtocolActivity.class, privacy).setup().get();
        assertEquals("file:///android_asset/privacyPolicy.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // Accepting removes the dialog and stores first_login as false, so a second login screen
        // opens without it.
        dialog.getView().findViewById(R.id.tvGo).performClick();
        waitFor(() -> protocolDialog(login) == null);
        assertFalse(prefs().getBoolean("first_login", true));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> true);
        assertNull(protocolDialog(again));
    }

    static void typeAndLogin(LoginActivity login, String account, String password) {
        login.accountEdit.setText(account);
        login.pwdEdit.setText(password);
        login.loginBtn.performClick();
    }

    @Test
    public void loginChecksFieldsAndStoresTheSession() {
        // first_login is set to false so that the agreement dialog does not open over the form.
        prefs().putBoolean("first_login", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // A blank account or a blank password is rejected at once with a toast, so these checks
        // need no wait.
        typeAndLogin(login, "", "123456");
        assertEquals(login.getString(R.string.please_input_account), ShadowToast.getTextOfLatestToast());
        typeAndLogin(login, "admin", "");
        assertEquals(login.getString(R.string.please_input_pwd), ShadowToast.getTextOfLatestToast());

        // A wrong password fails only after the server replies, so the test waits for the toast.
        // No token is stored.
        typeAndLogin(login, "admin", "wrong");
        waitFor(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", prefs().getString("login_token", ""));

        // A correct login starts the main screen and saves both the login info, which includes the
        // password, and a non-empty token.
        typeAndLogin(login, "admin", "123456");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(prefs().getString("login_info", "").contains("\"password\":\"123456\""));
        assertFalse(prefs().getString("login_token", "").isEmpty());
    }

    /** Logs in, opens a screen and makes a request from it; returns the screen. */
    static Activity requestFromScreen(String token) {
        // The saved login info makes the screen count as signed in, while the token given is the
        // one the request carries.
        prefs().putString("login_info", "{\"userCode\":\"admin\"}");
        prefs().putString("login_token", token);
        ProtocolActivity screen = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        // The observer is bound to the screen, so the screen is the one expected to react to a
        // rejected session.
        RequestHelper.subscribe(PropertyApiClient.getInstance().getAllProjects(), new BaseObserver<>(screen));
        return screen;
    }

    /**
     * A rejected session must start login with int_key 1, finish the screen that made the request,
     * and clear the token while keeping the login info.
     */
    static void assertSentBackToLogin(Activity screen) {
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("int_key", 0));
        assertTrue(screen.isFinishing());
        // The default "x" makes a missing key fail, so only a token stored as the empty string
        // passes.
        assertEquals("", prefs().getString("login_token", "x"));
        assertFalse(prefs().getString("login_info", "").isEmpty());
    }

    /**
     * Both a token the server never issued and one it issued and then expired must lead back to
     * login in the same way.
     */
    @Test
    public void expiredSessionSendsBackToLogin() throws Exception {
        assertSentBackToLogin(requestFromScreen("unknown-token"));

        String token = server.login("admin");
        server.expire(token);
        assertSentBackToLogin(requestFromScreen(token));
    }
}
