/*
 * Click handler that runs the frequency-capped ad and then opens the check progress dialog; the
 * dialog opens whether or not the cap let an ad through.
 */
package app.ads;

import android.view.View;

import com.pe.union.InfoActivity;
import com.pe.union.bedwars.addon.R;

public final class CheckClickListener implements View.OnClickListener {
    
    public final InfoActivity activity;

    public CheckClickListener(InfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        AdManager.showAdWithFrequencyCap(activity);
        activity.showProgressDialog(activity.getString(R.string.check_title));
    }
}
