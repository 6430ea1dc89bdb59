/*
 * Drives an instruction screen whose single action button moves through stages held in step.
 * onCreate shows the first page, a banner and a star rating dialog, and starts interstitial and
 * rewarded ad loads. Each stage's progress dialog counts from 0 to 100 on a background thread,
 * which posts every value to ProgressHandler on the main thread. At 100, the dialog button becomes
 * a close button: closing advances S_DOWNLOAD to S_INSTALL, S_INSTALL to S_CHECK (copying bundled
 * assets into the downloads folder), and S_CHECK to S_RUN, where the copied file paths are listed.
 */
package com.pe.union;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.internal.Preconditions;
import com.pe.union.bedwars.addon.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.AdManager;
import app.ads.CheckClickListener;
import app.ads.InstallClickListener;
import app.ads.NextStepClickListener;
import app.ads.ProgressListener;
import app.ads.RewardedLoadCallback;
import app.ads.ShowAdClickListener;

import adsclient.AdsClient;

import adsinternal.AdsExecutors;
import adsinternal.AdsFlags;
import adsinternal.AdsLogger;
import adsinternal.AdsSwitches;
import adsinternal.Flag;
import adsinternal.RewardedAdLoader;

import assets.AssetCopier;
import assets.ProgressCallback;

import ratingdialog.RateDialog;
import ratingdialog.RateDialogData;

import ratinglistener.RateDialogListener;

import rewarded.RewardedLoadTask;

public class InfoActivity extends AppCompatActivity implements RateDialogListener {
    public String TAG = "InfoActivity";
    /**
     * This is the stage name that the close button's switch reads. A stage the switch does not
     * list, such as S_INFO or S_RUN, leaves the page unchanged when the dialog closes.
     */
    public String step = "";
    public String[] contentTitles;
    public int counter = 0;
    public Button actionButton;
    public TextView titleView;
    public TextView descView;
    public ImageView imageView;
    /**
     * showProgressDialog assigns dialogDesc and dialogButton. updateProgress and the handler use
     * them, so neither may run before a dialog has been shown.
     */
    public TextView dialogDesc;
    public Button dialogButton;
    public String[] contentDescs;
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final static int INITIAL_PROGRESS = 0;
    public AlertDialog progressDialog;
    public ProgressBar progressBar;
    /**
     * The field is initialized while the activity is constructed on the main thread, so the
     * no-argument Handler binds to that thread's looper and handleMessage runs there.
     */
    public ProgressHandler progressHandler = new ProgressHandler();
    /**
     * This list is filled with the copied asset files when the S_INSTALL dialog closes, and it is
     * read to build the list on the S_RUN page.
     */
    public ArrayList<File> files = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
        imageView = findViewById(R.id.imageView);
        actionButton = findViewById(R.id.button);
        actionButton.setText(getString(R.string.btn_next));
        actionButton.setOnClickListener(new NextStepClickListener(this));
        contentTitles = getResources().getStringArray(R.array.content_title);
        contentDescs = getResources().getStringArray(R.array.content_desc);
        titleView.setText(getString(R.string.instruction_title));
        descView.setText(getString(R.string.instruction_desc));
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.big));
        // Starting stage. The progress handler's switch has no case for it.
        step = "S_INFO";
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(AdManager.buildAdRequest(this));
        // every constructor argument left at its default value
        RateDialogData params = new RateDialogData(0, 0, null, null, null, null, null, null, null, false, 0, 0, 0, 0, 0, 0,
                0, 0, null, null, null, 2097151, null);
        // Each text gets the same non-empty check. An empty string resource makes Preconditions
        // throw IllegalArgumentException, which aborts onCreate before the dialog or any ad loads.
        String positiveButtonText = getString(R.string.submit);
        Preconditions.checkArgument(!TextUtils.isEmpty(positiveButtonText), "text cannot be empty");
        params.positiveButtonText.setText(positiveButtonText);
        String negativeButtonText = getString(R.string.cancel);
        Preconditions.checkArgument(!TextUtils.isEmpty(negativeButtonText), "text cannot be empty");
        params.negativeButtonText.setText(negativeButtonText);
        String neutralButtonText = getString(R.string.later);
        Preconditions.checkArgument(!TextUtils.isEmpty(neutralButtonText), "text cannot be empty");
        params.neutralButtonText.setText(neutralButtonText);
        // There are five labels, one per star. The checks below accept between one and six.
        List<String> titles = Arrays.asList("1", "2", "3", "4", "5");
        Preconditions.checkArgument(!titles.isEmpty(), "list cannot be empty");
        Preconditions.checkArgument(titles.size() <= 6, "size of the list can be maximally 6");
        params.noteDescriptions = new ArrayList<>(titles);
        // This only checks that the star count is not negative. defaultRating is then set to 0
        // whatever the count is.
        Preconditions.checkArgument(params.numberOfStars >= 0,
                "default rating value should be between 0 and " + params.numberOfStars);
        params.defaultRating = 0;
        String title = getString(R.string.rate_app);
        Preconditions.checkArgument(!TextUtils.isEmpty(title), "title cannot be empty");
        params.title.setText(title);
        String description = getString(R.string.rate_desc);
        Preconditions.checkArgument(!TextUtils.isEmpty(description), "description cannot be empty");
        params.description.setText(description);
        params.commentInputEnabled = false;
        // These are color resource ids, not resolved color values.
        params.starColor = R.color.colorAccent;
        params.noteDescriptionTextColor = R.color.colorPrimary;
        params.titleTextColor = R.color.colorPrimaryDark;
        params.descriptionTextColor = R.color.colorPrimary;
        params.commentTextColor = R.color.colorPrimaryDark;
        RateDialog rateDialog = new RateDialog();

        // The configured data reaches the dialog fragment as a serialized argument under the key
        // "data", so RateDialogData must be Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", params);
        rateDialog.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        rateDialog.show(fragmentManager, "");

        // An interstitial is requested each time the activity is created. The rewarded load below
        // runs only when AdManager holds no rewarded ad.
        AdManager.loadInterstitial(this);
        if (AdManager.rewardedAd == null) {
            String rewardedAdUnitId = getString(R.string.admob_rewarded);
            AdRequest request = AdManager.buildAdRequest(this);
            RewardedLoadCallback loadCallback = new RewardedLoadCallback();
            Preconditions.checkNotNull(rewardedAdUnitId, "AdUnitId cannot be null.");
            // Throws unless the call is on the main thread, which holds for an activity's
            // onCreate.
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            AdsFlags.initialize(this);
            // When both the switch and the flag are on, a pool thread does the load. The return
            // only skips the UI-thread load below, because nothing else follows in onCreate.
            if ((Boolean) AdsSwitches.rewardedOnBackground.get()) {
                Flag flag = AdsFlags.backgroundRewardedLoad;
                if ((Boolean) AdsClient.instance.flags.get(flag)) {
                    AdsExecutors.pool.execute(new RewardedLoadTask(this, rewardedAdUnitId, request, loadCallback));
                    return;
                }
            }
            AdsLogger.debug("Loading on UI thread");
            // Otherwise the rewarded ad loads from the UI thread, using the request's network
            // extras and the same callback.
            new RewardedAdLoader(this, rewardedAdUnitId).load(request.networkExtras, loadCallback);
        }
    }

    /**
     * Writes the percentage into the dialog text and the bar. progress is expected to lie between
     * 0 and 100, the bar's maximum.
     */
    public final void updateProgress(int progress) {
        String progressText = String.format(getString(R.string.progress), progress);
        dialogDesc.setText(progressText);
        progressBar.setProgress(progress);
    }

    /**
     * Builds and shows a dialog whose title and button both read title, with the bar at 0 of 100.
     * Each call replaces dialogDesc, progressBar, dialogButton and progressDialog, so the handler
     * always updates the most recent dialog.
     */
    public final void showProgressDialog(String title) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.progress_dialog_layout, null);
        TextView titleTextView = dialogLayout.findViewById(R.id.dialog_title);
        dialogDesc = dialogLayout.findViewById(R.id.dialog_desc);
        progressBar = dialogLayout.findViewById(R.id.dialog_progressBar);
        dialogButton = dialogLayout.findViewById(R.id.dialog_button);

        titleTextView.setText(title);
        dialogButton.setText(title);

        progressBar.setMax(100);
        updateProgress(INITIAL_PROGRESS);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons stay disabled while the count runs, so a second click cannot start
                // another counting thread. ProgressHandler enables them again at 100.
                AdManager.showAdWithFrequencyCap(InfoActivity.this);
                dialogButton.setEnabled(false);
                actionButton.setEnabled(false);

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Posts 101 values, 0 through 100, one every 100 ms, so the bar fills in
                        // about ten seconds. An interrupt only cuts that one sleep short, and the
                        // loop goes on.
                        for (int progress = 0; progress <= 100; progress++) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Views may only change on the main thread, so each value goes to
                            // progressHandler in a Bundle instead of calling updateProgress from
                            // this thread.
                            Message message = progressHandler.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putInt("progress", progress);
                            message.setData(bundle);
                            progressHandler.sendMessage(message);
                        }
                    }
                };
                new Thread(runnable).start();
            }
        });

        builder.setView(dialogLayout);
        progressDialog = builder.create();
        progressDialog.show();
    }

    @Override
    public final void onNeutralButtonClicked() {
    }

    @Override
    public final void onPositiveButtonClicked(int rate) {
        // Only ratings of 4 or 5 open the store page. The market URI is tried first, and the web
        // URL for the same package is used when no app can handle that URI.
        if (rate >= 4) {
            String appPackageName = this.getPackageName();
            try {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException e) {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
    }

    @Override
    public final void onNegativeButtonClicked() {
    }

    /**
     * Handles each counter value on the main thread. Only the final value, 100, turns the dialog
     * button into a close button that advances step.
     */
    public class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            updateProgress(message.getData().getInt("progress"));
            if (message.getData().getInt("progress") == 100) {
                dialogButton.setText(getString(R.string.btn_close));
                dialogButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AdManager.showAdWithFrequencyCap(InfoActivity.this);
                                // Closing dismisses the dialog first, then updates the page for
                                // the stage named by step.
                                progressDialog.dismiss();
                                switch (step) {
                                    // S_DOWNLOAD becomes S_INSTALL: the install text is shown and
                                    // the action button passes to InstallClickListener.
                                    case "S_DOWNLOAD":
                                        titleView.setText(getString(R.string.install_title));
                                        descView.setText(getString(R.string.install_desc));
                                        actionButton.setText(getString(R.string.btn_install));
                                        actionButton.setOnClickListener(new InstallClickListener(InfoActivity.this));
                                        step = "S_INSTALL";
                                        break;
                                    // S_INSTALL becomes S_CHECK: the check text is shown,
                                    // CheckClickListener takes the button, and the assets are
                                    // copied before step changes.
                                    case "S_INSTALL":
                                        titleView.setText(getString(R.string.check_title));
                                        descView.setText(getString(R.string.check_desc));
                                        actionButton.setText(getString(R.string.btn_check));
                                        actionButton.setOnClickListener(new CheckClickListener(InfoActivity.this));
                                        // copy the bundled "data" assets into the public downloads folder
                                        AssetCopier copier = new AssetCopier(InfoActivity.this);
                                        copier.folder = "data";
                                        String outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                                        copier.outputPath = outputPath;
                                        copier.callback = new ProgressListener(InfoActivity.this);
                                        Context context = copier.context;
                                        String folder = copier.folder;
                                        // A null folder falls back to the asset root, and a null
                                        // output path falls back to the app's private files
                                        // directory.
                                        if (folder == null) {
                                            folder = "";
                                        }
                                        if (outputPath == null) {
                                            outputPath = context.getFilesDir().getAbsolutePath();
                                        }
                                        // Each listed name is opened through getAssets().open and
                                        // also appended to outputPath, so it serves as a relative
                                        // path on both sides.
                                        ArrayList<String> assetNames = copier.listAssets(context, folder, null);
                                        ProgressCallback callback = copier.callback;
                                        if (callback != null) {
                                            // The cast holds because the callback was set to a
                                            // ProgressListener above.
                                            Log.d(((ProgressListener) callback).activity.TAG, "pending: " + assetNames.toString());
                                        }
                                        HashMap<File, Boolean> copiedFiles = new HashMap<>();
                                        // Progress per file is (i + 1) * 100 / count in integer
                                        // division; for 3 assets it reports 33, 66 and 100. With
                                        // no assets the loop never runs, so there is no division
                                        // by zero and copiedAll stays true.
                                        int count = assetNames.size();
                                        boolean copiedAll = true;
                                        for (int i = 0; i < count; i++) {
                                            String assetName = assetNames.get(i);
                                            String target = outputPath + "/" + assetName;
                                            File file = null;
                                            if (target != null && target.trim().length() != 0) {
                                                file = new File(target);
                                            }
                                            try {
                                                // A false return from copy, or an IOException, stops
                                                // the loop at the first failure. Files copied before
                                                // that stay on disk, but none of them are added to
                                                // files, because only a full success publishes the
                                                // map.
                                                if (file == null || !copier.copy(file, context.getAssets().open(assetName))) {
                                                    copiedAll = false;
                                                    break;
                                                }
                                                if (callback != null) {
                                                    callback.onFileCopied(file, (i + 1) * 100 / count);
                                                }
                                            } catch (IOException e) {
                                                if (callback != null) {
                                                    callback.onError(e);
                                                }
                                                copiedAll = false;
                                                break;
                                            }
                                            copiedFiles.put(file, Boolean.TRUE);
                                        }
                                        if (copiedAll && callback != null) {
                                            ProgressListener listener = (ProgressListener) callback;
                                            Log.d(listener.activity.TAG, "completed: " + copiedFiles.toString());
                                            // HashMap iteration order is unspecified, so files is
                                            // filled, and later numbered, in an order that need
                                            // not match the asset order.
                                            for (Map.Entry<File, Boolean> entry : copiedFiles.entrySet()) {
                                                Log.e("INFO", entry.getKey().toString());
                                                listener.activity.files.add(entry.getKey());
                                            }
                                        }
                                        // step advances even when the copy failed, in which case
                                        // the next page lists no files.
                                        step = "S_CHECK";
                                        break;
                                    case "S_CHECK":
                                        titleView.setText(getString(R.string.run_title));
                                        // Each file becomes a bold numbered line with its path;
                                        // two files, for example, give entries 1 and 2. The list
                                        // is wrapped in line breaks, inserted into run_desc and
                                        // rendered by Html.fromHtml.
                                        String fileList = "<br><br>";
                                        for (int i = 0; i < files.size(); i++) {
                                            fileList += "<b>" + (i + 1) + ". " + files.get(i).getPath() + "</b><br>";
                                        }
                                        fileList = fileList + "<br><br>";
                                        descView.setText(Html.fromHtml(getString(R.string.run_desc, fileList)));
                                        actionButton.setText(getString(R.string.btn_run));
                                        actionButton.setOnClickListener(new ShowAdClickListener(InfoActivity.this));
                                        // This is the last stage. The switch has no S_RUN case, so
                                        // later closes only show an ad and dismiss the dialog.
                                        step = "S_RUN";
                                        break;
                                }
                            }
                        }
                );
                // The buttons are enabled only after the close listener is attached, so the dialog
                // cannot be closed before the count reaches 100.
                actionButton.setEnabled(true);
                dialogButton.setEnabled(true);
            }
        }
    }
}
