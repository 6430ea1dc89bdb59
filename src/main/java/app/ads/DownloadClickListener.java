package app.ads;

import android.view.View;

import androidx.activity.result.c_2;

import com.pe.union.InfoActivity;
import com.pe.union.bedwars.addon.R;

public final class DownloadClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public DownloadClickListener(InfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The ad and the progress dialog appear only once the permission request calls n(). The
        // null argument is passed through unchanged.
        com.nabinbhandari.android.permissions.a_2.a(v.getContext(), 
                activity.permissions, null, new c_2() {
            @Override
            public void n() {
                AdManager.showAdWithFrequencyCap(activity);
                activity.showProgressDialog(activity.getString(R.string.download_title));
            }
        });
    }
}
