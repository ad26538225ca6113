/*
 * Gives subclasses file lookup inside one folder: setFolder records the File and its absolute
 * path, and resolveFile rebuilds the File from that path when the transient field was lost, as
 * after Java deserialization. findImage prefixes a name with a short form of the subclass's
 * reference id and probes each image extension in order, returning the first file that exists or
 * null.
 */
package com.daldalix.model.device;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public abstract class AbstractFileHolder implements Serializable {

    private volatile String folderPath;
    private transient volatile File folder;

    /**
     * Cached on the first findImage call that gets a non-null id; while getReferenceId returns
     * null it stays null and is asked again next time.
     */
    private volatile String shortReferenceId = null;

    protected abstract String getReferenceId();

    synchronized File findImage(String name) {
        if (shortReferenceId == null) {
            shortReferenceId = getReferenceId();
            if (shortReferenceId == null) {
                return null;
            }
            // Keeps only the text after the last dot: with reference id "a.b.x12", name "icon" is
            // probed as "x12_icon.png", then ".jpg", then ".gif".
            if (shortReferenceId.contains(".")) {
                shortReferenceId = shortReferenceId.substring(shortReferenceId.lastIndexOf(".") + 1);
            }
        }
        name = shortReferenceId + "_" + name;
        for (String extension : IMAGE_EXTENSIONS) {
            File f = resolveFile(name + "." + extension);
            if (f.exists()) {
                return f;
            }
        }
        return null;
    }

    private static final String[] IMAGE_EXTENSIONS = new String[]{"png", "jpg", "gif"};

    Uri toUri(String fileName) {
        return Uri.fromFile(this.resolveFile(fileName));
    }

    synchronized File resolveFile(String fileName) {
        if (fileName == null) {
            return null;
        }
        if (folder == null) {
            folder = new File(folderPath);
        }
        return new File(folder, fileName);
    }

    protected File getFolder2() {
        return folder;
    }

    void setFolder(File folder) {
        this.folder = folder;
        this.folderPath = folder.getAbsolutePath();
        onFolderSet(folder);
    }

    protected void onFolderSet(File folder) {

    }
}
