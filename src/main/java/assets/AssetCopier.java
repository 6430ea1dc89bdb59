/*
 * Walks the app's asset tree to list every file, and writes one asset stream to disk at a time.
 * listAssets and copy use only their arguments, never the folder, outputPath and callback fields,
 * so the caller decides where each asset goes.
 */
package assets;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies the app's assets under folder into outputPath; InfoActivity's S_INSTALL step drives it.
 */
public final class AssetCopier {
    public final Context context;
    public String folder;
    public String outputPath;
    public ProgressCallback callback;

    public AssetCopier(Context context) {
        this.context = context;
    }

    /**
     * Adds to list (a new one when null) the path of every asset under folder, at any depth.
     */
    public ArrayList<String> listAssets(Context context, String folder, ArrayList<String> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        String[] names;
        try {
            names = context.getAssets().list(folder);
        } catch (IOException e) {
            // An unreadable folder ends only that branch, and the paths found so far are kept.
            return list;
        }
        for (String name : names) {
            // The root is the empty folder, so its children get no leading slash: folder "" and
            // name "data" give "data", and one level down that gives "data/addon.mcpack".
            String path = folder.isEmpty() ? name : folder + "/" + name;
            // Only a file opens; anything else is a folder to look into.
            try {
                context.getAssets().open(path).close();
                list.add(path);
            } catch (IOException e) {
                listAssets(context, path, list);
            }
        }
        return list;
    }

    /**
     * Writes in to file, making its folders; false when that fails.
     */
    public boolean copy(File file, InputStream in) {
        // If the folders cannot be made, opening the FileOutputStream fails and copy returns
        // false, as WalkthroughTest forces with a file named data.
        file.getParentFile().mkdirs();
        // Both streams close when the block ends, including the caller's in.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
