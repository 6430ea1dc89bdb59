/*
 * Opens each file in InfoActivity's list in an external app. For every file it builds a content
 * URI through the FileProvider authority, grants read access, and starts a chooser. One chooser
 * starts per file, in list order, and an empty list starts none.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.pe.union.InfoActivity;

import java.io.File;

public final class ShareFileClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public ShareFileClickListener(InfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < activity.files.size(); i++) {
            File file = activity.files.get(i);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // getUriForFile throws IllegalArgumentException for a file outside the paths set up
            // for this authority.
            Uri uri = FileProvider.getUriForFile(activity,
                    "com.pe.union.bedwars.addon.provider", file);
            intent.setType(".mcpack");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The MIME type comes from the URI's extension and falls back to "text/plain" when the
            // map has no entry for it.
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
            if (type == null) {
                type = "text/plain";
            }
            intent.setDataAndType(uri, type);
            activity.startActivity(Intent.createChooser(intent, "Open withh"));
            
        }
    }
}
