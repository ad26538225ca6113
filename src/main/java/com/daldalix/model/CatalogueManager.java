/*
 * Keeps an unpacked copy of the app's bundled catalogue zip under the app files directory, matched
 * to the bundled version text. After injection, init runs in the background: it deletes the
 * directory when the stored version differs from the bundled one, then unzips the bundle again if
 * the directory is missing. The version file lives inside that directory, so deleting the
 * directory also drops the stored version. Callers wait on getReadiness before using getDevicesDir
 * or getBundlesDir.
 */
package com.daldalix.model;

import com.daldalix.resources.R;
import android.content.Context;

import com.daldalix.support.ZipUtils;

import io.reactivex.subjects.CompletableSubject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.EBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Scanner;
import java.util.zip.ZipException;

import timber.log.Timber;

@EBean(scope = EBean.Scope.Singleton)
public class CatalogueManager {
    private static final boolean VERBOSE = false;
    /**
     * Completes once the catalogue is usable, or errors if installing it threw; it replays that
     * end event to later subscribers.
     */
    private CompletableSubject readiness = CompletableSubject.create();


    private static final String CATALOGUE_DIR = "catalogue";
    private static final String DEVICES_DIR = "devices";
    private static final String BUNDLES_DIR = "bundles";
    private static final String VERSION_FILE_NAME = "current-catalogue-version.txt";
    /**
     * Set at the start of init; delete depends on it already being set.
     */
    private volatile File catalogueDir;

    @RootContext Context context;

    /**
     * Removes the whole catalogue directory only when isUpToDate is false, so init then finds it
     * missing and reinstalls; a failed removal is only logged.
     */
    private void delete() {
        if (!isUpToDate()) {
            final boolean success = ZipUtils.deleteRecursively(catalogueDir);
            if (!success) {
                Timber.w("Deleting old hardware bundle files failed!");
            }
        }
    }

    private File getVersionFile() {
        return new File(context.getFilesDir(), CATALOGUE_DIR + "/" + VERSION_FILE_NAME);
    }

    private String readStoredVersion() {
        String version = null;
        File versionFile = getVersionFile();
        if (versionFile.exists() && versionFile.canRead()) {
            try {
                version = readStream(new FileInputStream(versionFile));
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return version;
    }

    private InputStream openBundledVersionStream() {
        return context.getResources().openRawResource(R.raw.catalogue);
    }

    private String readBundledVersion() {
        return readStream(context.getResources().openRawResource(R.raw.catalogue_version));
    }

    /**
     * False when no version was stored or reading it failed; e.g. a stored "4" against a bundled
     * "5" is false, as is a missing file.
     */
    private boolean isUpToDate() {
        String storedVersion = readStoredVersion();
        return storedVersion != null && storedVersion.equals(readBundledVersion());
    }

    /**
     * The \\A delimiter makes the whole stream a single token, so this returns the full text
     * trimmed; an empty stream makes next() throw NoSuchElementException.
     */
    private String readStream(InputStream inputStream) {
        return new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next().trim();
    }

    private void writeStoredVersion() {
        File versionFile = getVersionFile();
        // Writes when the file is absent or writable; the catalogue directory must already exist,
        // which installCatalogue ensures with mkdirs first.
        if (!versionFile.exists() || versionFile.canWrite()) {
            try {
                FileOutputStream fout = new FileOutputStream(versionFile);
                final PrintStream out = new PrintStream(fout);
                out.print(readBundledVersion());
                out.flush();
                out.close();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Holds the bean's lock, so the synchronized directory getters wait while the zip is unpacked.
     * A ZipException is only logged, so the version is still stored and readiness still completes;
     * any other exception errors readiness instead.
     */
    @Background
    void installCatalogue(File catalogueDir) {
        synchronized(this) {
            try {
                catalogueDir.mkdirs();
                try {
                    ZipUtils.unzip(openBundledVersionStream(), catalogueDir);
                } catch (ZipException e) {
                    Timber.e("ZipException %s", e);
                }
                writeStoredVersion();
                readiness.onComplete();
            } catch (Exception e) {
                Timber.e(e);
                readiness.onError(e);
            }
        }
    }

    public synchronized File getDevicesDir() {
        return new File(catalogueDir, DEVICES_DIR);
    }

    public synchronized File getBundlesDir() {
        return new File(catalogueDir, BUNDLES_DIR);
    }

    public io.reactivex.Completable getReadiness() {
        return this.readiness;
    }

    @org.androidannotations.annotations.AfterInject
    @Background
    void init() {
        catalogueDir = new File(context.getFilesDir(), CATALOGUE_DIR);
        delete();
        if (!catalogueDir.exists()) {
            installCatalogue(catalogueDir);
        } else {
            readiness.onComplete();
        }
    }

}
