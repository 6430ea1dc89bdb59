/*
 * Goes through InfoActivity's steps as a user would: the intro pages, then S_DOWNLOAD with its
 * permission and progress dialog, S_INSTALL copying the data assets into Downloads, S_CHECK
 * listing them, and S_RUN opening them directly or after a rewarded ad, and finally the rating
 * dialog. The helpers open the activity, bring a step's dialog to 100 % through progressHandler,
 * and move on until a named step. copied is where the single data asset is expected to land.
 */
package com.pe.union;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.pe.union.bedwars.addon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import adsclient.FullScreenAd;
import assets.AssetCopier;
import app.ads.AdManager;

@RunWith(AppTestRunner.class)
public class WalkthroughTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File copied;
    private InfoActivity activity;

    @Before
    public void putDownloadsInsideTheStorageRoot() {
        // as on a device, where FileProvider's external-path covers it
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Built after Downloads is moved, so it points under the storage root.
        copied = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "data/addon.mcpack");
    }

    private void open() {
        activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the current step's progress dialog, brings it to 100 % and taps Close. */
    private void closeStep() {
        // Posting progress 100 through progressHandler brings the dialog to its end, so Close can
        // be tapped without waiting for the step's own updates.
        activity.actionButton.performClick();
        Message done = activity.progressHandler.obtainMessage();
        done.getData().putInt("progress", 100);
        activity.progressHandler.sendMessage(done);
        idle();
        activity.dialogButton.performClick();
        idle();
    }

    /** Opens the walkthrough and goes through the pages and steps until the given step. */
    private void reach(String step) {
        open();
        // Granting the permissions first lets the download step start on its first tap instead of
        // asking.
        shadowOf(app).grantPermissions(activity.permissions);
        // The first loop taps through the pages; the second closes one step on each pass.
        while (!activity.step.equals("S_DOWNLOAD")) {
            activity.actionButton.performClick();
        }
        while (!activity.step.equals(step)) {
            closeStep();
        }
    }

    @Test
    public void nextShowsEachPageThenTheDownloadStep() {
        open();
        // Each tap shows page i, whose image is the drawable named "p" followed by i, such as p0
        // for the first page.
        for (int i = 0; i < activity.contentTitles.length; i++) {
            activity.actionButton.performClick();
            assertEquals(activity.contentTitles[i], activity.titleView.getText().toString());
            assertEquals(activity.contentDescs[i], activity.descView.getText().toString());
            assertEquals(app.getResources().getIdentifier("p" + i, "drawable", app.getPackageName()),
                    shadowOf(activity.imageView.getDrawable()).getCreatedFromResId());
        }
        // One tap past the last page reaches the download step, which hides the image.
        activity.actionButton.performClick();
        assertEquals("S_DOWNLOAD", activity.step);
        assertEquals(app.getString(R.string.download_title), activity.titleView.getText().toString());
        assertEquals(View.GONE, activity.imageView.getVisibility());
    }

    @Test
    public void downloadAsksForPermissionThenRunsTheProgressToClose() throws Exception {
        open();
        while (!activity.step.equals("S_DOWNLOAD")) {
            activity.actionButton.performClick();
        }
        // Without the permission, the first tap only asks for it and opens no dialog.
        activity.actionButton.performClick();
        assertNull(activity.progressDialog);
        assertArrayEquals(activity.permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(activity.permissions);
        activity.actionButton.performClick();
        assertEquals("0%", activity.dialogDesc.getText().toString());
        // This tap starts the work; the action button stays disabled until the progress reaches
        // 100.
        activity.dialogButton.performClick();
        assertFalse(activity.actionButton.isEnabled());
        // Polls for up to 30 s, so the progress posted by the work can reach the main looper.
        for (long end = System.currentTimeMillis() + 30000; activity.progressBar.getProgress() < 100
                && System.currentTimeMillis() < end; Thread.sleep(100)) {
            idle();
        }
        assertEquals("100%", activity.dialogDesc.getText().toString());
        assertEquals(app.getString(R.string.btn_close), activity.dialogButton.getText().toString());
        assertTrue(activity.actionButton.isEnabled());
        activity.dialogButton.performClick();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("S_INSTALL", activity.step);
        assertEquals(app.getString(R.string.btn_install), activity.actionButton.getText().toString());
    }

    @Test
    public void installCopiesEveryDataAssetIntoDownloads() throws Exception {
        // Listing from the root must find the asset, or the copy checks that follow would test
        // nothing.
        assertTrue(new AssetCopier(app).listAssets(app, "", null).contains("data/addon.mcpack"));
        reach("S_CHECK");
        assertEquals(1, activity.files.size());
        assertEquals(copied, activity.files.get(0));
        // The copy must match the source asset byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/data/addon.mcpack")), Files.readAllBytes(copied.toPath()));
    }

    @Test
    public void aFailedCopyRecordsNoFileButTheStepGoesOn() throws Exception {
        // Makes Downloads itself, so the next line can put a plain file where the data folder
        // should go.
        copied.getParentFile().getParentFile().mkdirs();
        assertTrue(copied.getParentFile().createNewFile()); // "data" is a file, so no folder can be made
        reach("S_CHECK");
        assertTrue(activity.files.isEmpty());
    }

    @Test
    public void checkListsTheCopiedFilesNumbered() {
        reach("S_RUN");
        // Numbering starts at 1, followed by each copied file's full path.
        assertTrue(activity.descView.getText().toString().contains("1. " + copied.getPath()));
        assertEquals(app.getString(R.string.btn_run), activity.actionButton.getText().toString());
    }

    private Intent openedFile() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void runOffersEachFileThroughTheFileProvider() {
        reach("S_RUN");
        // Drops the intents started while reaching S_RUN, so only those of the Run tap are read.
        shadowOf(app).clearNextStartedActivities();
        // Fill is left off here, so no rewarded ad was loaded and the tap opens the file at once.
        activity.actionButton.performClick();
        Intent view = openedFile();
        // The URI must use the content scheme under the app's provider authority and grant read
        // access, so the receiving app can read the file.
        assertEquals(FileProvider.getUriForFile(app, "com.pe.union.bedwars.addon.provider", copied), view.getData());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Only one file was copied, so exactly one chooser was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void runShowsALoadedRewardedAdAndOpensTheFilesOnTheReward() {
        FullScreenAd.fill = true;
        reach("S_RUN");
        assertNotNull(AdManager.rewardedAd);
        shadowOf(app).clearNextStartedActivities();
        activity.actionButton.performClick();
        // After the ad was shown and dismissed, the slot is empty and the flag is down, yet the
        // reward still opened the file.
        assertNull(AdManager.rewardedAd);
        assertFalse(AppOpenManager.isShowingAd);
        // Only the last path segments are compared, because the content URI differs from a file
        // URI but ends in the same file name.
        assertEquals(Uri.fromFile(copied).getLastPathSegment(), openedFile().getData().getLastPathSegment());
    }

    @Test
    public void rateDialogOpensTheStoreForFourOrFiveStarsOnly() throws Exception {
        open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.submit), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Three stars open nothing; four and five open the store.
        activity.onPositiveButtonClicked(3);
        assertNull(shadowOf(app).getNextStartedActivity());
        activity.onPositiveButtonClicked(4);
        assertEquals(Uri.parse("market://details?id=com.pe.union.bedwars.addon"), shadowOf(app).getNextStartedActivity().getData());
        // without a store app the web page opens
        shadowOf(app).checkActivities(true);
        // With activity checking on, the store intent finds no activity, so the app falls back to
        // the web page, and this browser, registered for https views, is what opens it.
        ComponentName browser = new ComponentName("browser", "browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        activity.onPositiveButtonClicked(5);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.pe.union.bedwars.addon"),
                shadowOf(app).getNextStartedActivity().getData());
    }
}
