/*
 * Advances InfoActivity's guide on each click, after offering a capped ad. It shows the title,
 * description and drawable at the current counter, then increments the counter. When the counter
 * equals the number of titles, it switches the screen to the download step instead.
 */
package app.ads;

import android.view.View;

import com.pe.union.InfoActivity;
import com.pe.union.bedwars.addon.R;

public final class NextStepClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    public NextStepClickListener(InfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {

        // Show Ad
        AdManager.showAdWithFrequencyCap(activity);

        // Fetch new content
        if (activity.counter == activity.contentTitles.length) {
            activity.titleView.setText(activity.getString(R.string.download_title));
            activity.descView.setText(activity.getString(R.string.download_desc));
            activity.imageView.setVisibility(View.GONE);
            activity.actionButton.setText(activity.getString(R.string.btn_download));
            activity.actionButton.setOnClickListener(new DownloadClickListener(activity));
            activity.step = "S_DOWNLOAD";
            return;
        }

        activity.titleView.setText(activity.contentTitles[activity.counter]);
        activity.descView.setText(activity.contentDescs[activity.counter]);
        
        // The drawable is looked up by name, for example "p0" for the first entry; getIdentifier
        // returns 0 when no such resource exists.
        int imageId = activity.getResources()
                .getIdentifier("p" + activity.counter, "drawable", activity.getPackageName());
        activity.imageView.setImageResource(imageId);

        // Increase counter
        activity.counter++;

    }
}
