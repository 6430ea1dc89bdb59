package app.ads;

import android.view.View;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.pe.union.InfoActivity;
import com.pe.union.bedwars.addon.R;

public final class DownloadClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public DownloadClickListener(InfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The ad and the progress dialog appear only once the permission request calls onGranted().
        // The null argument is passed through unchanged.
        Permissions.check(v.getContext(), 
                activity.permissions, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                AdManager.showAdWithFrequencyCap(activity);
                activity.showProgressDialog(activity.getString(R.string.download_title));
            }
        });
    }
}
