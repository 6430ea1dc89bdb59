/*
 * Implementations get progress as an int percent and any failure as a Throwable.
 */
package assets;

import java.io.File;

/**
 * Told of each asset copied into the output folder, with the percent done, and of a failed copy.
 */
public interface ProgressCallback {
    void onFileCopied(File currentFile, int progress);

    void onError(Throwable e);
}
