/*
 * Drives the app screen by screen under Robolectric, starting from the splash activity. Each loop
 * turn builds the activity named by the last started intent, records its texts and a picture,
 * fills the login form when asked, and then polls for the next started activity. show draws the
 * activity's decor view, and when a showing dialog belongs to that activity it draws the dialog
 * centred on top. printTexts walks the view tree depth first. The walk ends after eight screens or
 * when no activity starts within three seconds.
 */
package com.eltalix.smart.property;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalix.smart.property.activity.SplashActivity;
import com.eltalix.smart.property.activity.config.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start in its host: runs the backend stand-in, launches the splash screen, follows
 * each activity the app starts, and for each screen prints its visible texts and writes
 * target/screens/N-Screen.png. With -Dlogin=account:password it signs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h820dp-xhdpi")
public class StartApp extends AppTestSupport {

    @Test
    public void run() throws Exception {
        String login = System.getProperty("login", "");
        Intent next = new Intent(app(), SplashActivity.class);
        // The cap of eight ends the walk even if screens keep starting one another, and a null
        // intent from the poll ends it early.
        for (int n = 1; next != null && n <= 8; n++) {
            // The intent must name an explicit component that is an Activity: getComponent is
            // dereferenced directly, and asSubclass throws ClassCastException for any other class.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            waitFor(() -> true);
            show(n, screen);
            // The form is filled only when the property holds a colon, and the text is split at
            // the first colon, so "admin:12:34" gives the account "admin" and the password
            // "12:34".
            if (screen instanceof LoginActivity && login.contains(":")) {
                LoginActivity form = (LoginActivity) screen;
                form.accountEdit.setText(login.substring(0, login.indexOf(':')));
                form.pwdEdit.setText(login.substring(login.indexOf(':') + 1));
                form.loginBtn.performClick();
            }
            // The intent started by the login click, or by the screen itself, is collected here
            // and built on the next turn.
            next = nextStartedWithin(3000);
        }
    }

    /**
     * Polls in 50 ms steps until millis have passed, so 3000 allows about 60 passes. Returns the
     * first started intent, or null on timeout or when millis is zero or less.
     */
    static Intent nextStartedWithin(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Runs the tasks queued on the main looper so that work the screen posted can start
            // its activity before the check.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Taking the intent removes it from the queue, so each start is returned only once.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
        }
        return null;
    }

    static void show(int n, Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may come from an earlier screen or may already be closed, so it is
        // kept only if it is showing and owned by this screen.
        if (dialog != null && (!dialog.isShowing() || dialog.getOwnerActivity() != screen)) dialog = null;
        System.out.println("== " + n + " " + screen.getClass().getSimpleName());
        printTexts(root);
        if (dialog != null) {
            System.out.println("-- dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        // createBitmap rejects a width or height of zero, which a view that has not been laid out
        // reports, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Offsets by half the size difference to centre the dialog; at w400dp-h820dp-xhdpi the
            // root is 800 by 1640 px, so a 600 by 400 dialog is drawn at (100, 620).
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        new File("target/screens").mkdirs();
        // A later run writes over files that have the same index and screen name.
        try (FileOutputStream out = new FileOutputStream("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Stops at any view that is not VISIBLE, so nothing inside a hidden or gone group is printed.
     * Buttons and edit fields are TextViews, so their non-empty text prints too.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
