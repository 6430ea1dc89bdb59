/*
 * Drives the real app inside Robolectric and prints what a user would see. start launches the
 * launcher activity and replays each tap. After every step, settle pumps the main looper and sends
 * any activity the app started through open and launch, which settle again. controller always
 * holds the foreground activity, and show prints only what is new since its last call.
 */
package com.pe.union;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start, run as a device would run it: the manifest's providers (AppTestRunner), the
 * public Downloads folder inside the external storage root, the Application that the manifest
 * names, then its launcher activity; activities that the app starts are launched in turn. Each
 * label in -Dtaps="A|B" is a user's tap on what shows that label; "stars:N" picks N stars,
 * "Allow" grants the permissions asked for, "Home" leaves the app and comes back, "Restart" backs
 * out of the app and opens it again from its icon. After each step
 * the main looper runs until the screen settles, and the screen is printed; target/screen.png
 * shows the last one. An example to run, not a test.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Only log lines with these tags are echoed; those of the libraries are skipped.
     */
    private static final List<String> APP_LOG_TAGS = Arrays.asList("AppOpenManager", "ADS", "INFO", "InfoActivity");
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> controller;
    /**
     * The last permission request and toast that show printed.
     */
    private ShadowActivity.PermissionsRequest permissionRequest;
    private CharSequence toast;
    private int logsShown;

    @Test
    public void start() throws Exception {
        // Puts the public Downloads folder under the external storage root, as on a device, so
        // FileProvider can give content URIs for files the app copies there.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("Started");
        // For example, -Dtaps="A|stars:5" gives two taps, "A" and then "stars:5"; blank entries
        // are skipped.
        for (String tap : System.getProperty("taps", "").split("\\|")) {
            if (!tap.trim().isEmpty()) {
                tap(tap.trim());
                show("Tapped " + tap.trim());
            }
        }
        // The path is relative to the working directory, and FileOutputStream needs target/ to
        // exist already.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private void launch(Intent intent) throws Exception {
        // The old activity is paused before the new one is set up and stopped only afterwards,
        // which is the order Android uses when one activity starts another.
        ActivityController<? extends Activity> previous = controller;
        if (previous != null) {
            previous.pause();
        }
        // The class is found by the name in the intent, so only intents that name an activity can
        // be launched here; setup takes it through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        if (previous != null) {
            previous.stop();
            // Only a finishing activity is destroyed; any other stays stopped, as one beneath
            // another on the back stack would.
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        settle();
    }

    /** Runs the main looper until nothing has reached it for half a second (20 s at most). */
    private void settle() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        // Five idle checks 100 ms apart make the half second, and any pending work resets quiet to
        // 0. For example, work found twice and then five empty checks ends after about 700 ms.
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; Thread.sleep(100)) {
            quiet = looper.isIdle() ? quiet + 1 : 0;
            // The sleep between passes gives background threads time to post to the main looper.
            looper.idle();
            List<Intent> started = new ArrayList<>();
            // Every started intent is drained before any is opened, because opening one settles
            // again and may start more.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(0, next); // the newest comes first
            }
            for (Intent next : started) {
                open(next);
            }
        }
    }

    /** Launches the app's own activities; anything else is printed, as the system would show it. */
    private void open(Intent next) throws Exception {
        ComponentName component = next.getComponent();
        // Only intents naming this app's package are launched; choosers and views meant for other
        // apps are printed instead.
        if (component != null && component.getPackageName().equals(app.getPackageName())) {
            launch(next);
        } else {
            // A chooser wraps the real intent in EXTRA_INTENT, so its data and type describe the
            // file being offered.
            Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println(inner != null
                    ? "Chooser \"" + next.getStringExtra(Intent.EXTRA_TITLE) + "\" for " + inner.getData() + " (" + inner.getType() + ")"
                    : "Opens outside the app: " + next.getAction() + " " + next.getData());
        }
    }

    private void tap(String label) throws Exception {
        Activity activity = controller.get();
        if (label.equals("Home")) {
            controller.pause().stop();
            // Moving the looper clock on lets the delayed process-wide stop fire, so resuming
            // counts as the app coming back to the foreground, which AdsTest shows is when an
            // app-open ad may show.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("(left the app)");
            controller.restart().resume();
        } else if (label.equals("Restart")) {
            // Because the activity is finishing, launch destroys it once the new one is set up.
            activity.finish();
            launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        } else if (label.equals("Allow")) {
            // This only records the grant; the activity sees it when it next checks, for example
            // on the next tap of its button.
            shadowOf(app).grantPermissions(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        } else {
            View view = null;
            // Later roots win, so a match in the top dialog beats one in the window beneath it.
            for (View root : roots()) {
                View found = find(root, label);
                view = found != null ? found : view;
            }
            // A RatingBar only matches a label that starts with "stars:", so the characters from
            // index 6 on are the count: "stars:4" sets 4.
            if (view instanceof RatingBar) {
                ((RatingBar) view).setRating(Integer.parseInt(label.substring(6)));
            } else if (view != null) {
                view.performClick();
            } else {
                System.out.println("Nothing on screen shows \"" + label + "\"");
            }
        }
        settle();
    }

    private static View find(View view, String label) {
        // Hidden or disabled views, and everything inside them, cannot be tapped, so they are
        // never matched.
        if (!view.isShown() || !view.isEnabled()) {
            return null;
        }
        // Any visible RatingBar matches any stars: label. Otherwise the view must be a clickable
        // TextView, Buttons included, whose text equals the label exactly.
        if (view instanceof RatingBar ? label.startsWith("stars:")
                : view instanceof TextView && view.isClickable() && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth first and stops at the first match, so within one root the earliest
        // view in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity's window, then each dialog on top of it, the newest last. */
    private View[] roots() {
        List<View> roots = new ArrayList<>();
        roots.add(controller.get().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The shown-dialogs list still holds dialogs that were later dismissed, so only those
            // still showing are added.
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots.toArray(new View[0]);
    }

    private void show(String header) {
        Activity activity = controller.get();
        System.out.println("== " + header + ": " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        View[] roots = roots();
        for (int i = 0; i < roots.length; i++) {
            System.out.println(i == 0 ? "Screen:" : "Dialog:");
            print(roots[i]);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request is compared by identity with the one printed last, so each new request
        // prints once even if it asks for the same permissions.
        if (request != null && request != permissionRequest) {
            permissionRequest = request;
            System.out.println("Asks for permissions: " + Arrays.toString(request.requestedPermissions) + "  [Allow] [Deny]");
        }
        CharSequence text = ShadowToast.getTextOfLatestToast();
        if (text != null && text != toast) {
            toast = text;
            System.out.println("Toast: " + text);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // logsShown carries over between calls, so each show prints only the log lines added since
        // the previous one.
        for (; logsShown < logs.size(); logsShown++) {
            if (APP_LOG_TAGS.contains(logs.get(logsShown).tag)) {
                System.out.println("Log " + logs.get(logsShown).tag + ": " + logs.get(logsShown).msg);
            }
        }
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so the recursion stops here.
        if (!view.isShown()) {
            return;
        }
        // Button comes before TextView because it extends TextView, and this order gives it the
        // bracketed form.
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]" + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof RatingBar) {
            System.out.println("  stars " + (int) ((RatingBar) view).getRating() + "/" + ((RatingBar) view).getNumStars());
        } else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            // Indeterminate bars are skipped, so only a real count prints, as in progress 40/100.
            System.out.println("  progress " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The activity's window with each dialog drawn over it, centred, on a dimmed background. */
    private Bitmap screen() {
        View[] roots = roots();
        // The image takes the window's size; setup has already laid the window out.
        Bitmap bitmap = Bitmap.createBitmap(roots[0].getWidth(), roots[0].getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        roots[0].draw(canvas);
        for (int i = 1; i < roots.length; i++) {
            // Each dialog dims everything drawn before it, so a second dialog also darkens the
            // first.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centres the dialog: on a 1080-wide screen an 800-wide dialog is shifted 140 px; save
            // and restore undo the shift before the next dialog.
            canvas.translate((bitmap.getWidth() - roots[i].getWidth()) / 2f, (bitmap.getHeight() - roots[i].getHeight()) / 2f);
            roots[i].draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
