/*
 * Opens the files by handing InfoActivity's action button to a new ShareFileClickListener, as a
 * tap on it would.
 */
package app.ads;

import com.pe.union.InfoActivity;

/**
 * The Run step's action, taken once the ad before it is done: opens each copied file.
 */
public final class AdFlowHelper {

    public final InfoActivity activity;

    public AdFlowHelper(InfoActivity a) {
        activity = a;
    }

    public void openFiles() {
        new ShareFileClickListener(activity).onClick(activity.actionButton);
    }
}
