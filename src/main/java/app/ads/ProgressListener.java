/*
 * Forwards each copy-progress value to InfoActivity.updateProgress and logs the current file's
 * name. Errors are only logged under the activity's TAG and change nothing on screen.
 */
package app.ads;

import android.util.Log;

import com.pe.union.InfoActivity;

import java.io.File;

import assets.ProgressCallback;

public final class ProgressListener implements ProgressCallback {

    public final InfoActivity activity;

    public ProgressListener(InfoActivity a) {
        activity = a;
    }

    @Override
    public void onFileCopied(File currentFile, int progress) {
        Log.d(activity.TAG, "progress: " + progress + "-->currentFile:" + currentFile.getName());
        activity.updateProgress(progress);
    }

    @Override
    public void onError(Throwable e) {
        Log.d(activity.TAG, "error: " + e);
    }
}
