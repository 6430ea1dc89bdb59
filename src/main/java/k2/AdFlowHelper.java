package k2;

import com.pe.union.InfoActivity;

import app.ads.ShareFileClickListener;

/**
 * The Run step's action, taken once the ad before it is done: opens each copied file.
 */
public final class AdFlowHelper {

    public final InfoActivity activity;

    public AdFlowHelper(InfoActivity a) {
        activity = a;
    }

    public void b() {
        new ShareFileClickListener(activity).onClick(activity.actionButton);
    }
}
