/*
 * Backs a debug screen that shows version info and offers several actions: start the log flusher,
 * turn on file logging, write the active subscriptions to the log, and package the log files into
 * an archive for sharing. The compress action shows a progress dialog tied to a CompletableSubject
 * and flushes the file log tree. It then subscribes to the archive creation and, on success, hands
 * the file to sendLogs. sendLogs builds a send intent with the archive attached and a device and
 * session summary as text, then opens a chooser.
 */
package com.daldalix.ui.base;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.Bindable;

import com.daldalix.BaseApp;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.FileLogTree;
import com.daldalix.support.TimeUtils;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.subjects.CompletableSubject;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

import java.io.File;

@EBean
public class DebugViewModel extends BaseViewModel<BaseScreen> {

    @Bindable
    public String getLogText() {
        // The same version string also goes into the body of the log mail built in sendLogs.
        return BaseApp.getInstance().getVersionInfo(true);
    }

    public void onWoofClicked(View view) {
        BaseApp.getInstance().startLogFlusher();
        Snackbar.make(view, "Woof Woof", Snackbar.LENGTH_SHORT).show();
    }

    public void onDebugClicked(View view) {
        BaseApp.getInstance().enableFileLogging();
        Snackbar.make(view, "Debug logging activated.", Snackbar.LENGTH_SHORT).show();
    }

    public void onCompressLogsClicked(View view) {
        // The dialog stays up until this subject completes, and both the success and the error
        // path below complete it, so neither leaves the dialog open.
        final CompletableSubject progress = CompletableSubject.create();
        getSession().getScreenContext()
                .getDialogs()
                .showProgressUntilComplete("Compressing log files...", "compress-progress", progress, () -> {
                });
        // A failed flush is only logged, so the archive is still created from whatever is already
        // on disk.
        try {
            FileLogTree logTree = BaseApp.getInstance().getFileLogTree();
            // getFileLogTree may return null, in which case nothing is flushed.
            if (logTree != null) {
                logTree.flushToFile();
            }
        } catch (Exception e) {
            Timber.e(e, "Exception while trying to flush logs.");
        }

        // The archive subscription is handed to onDisposeCascade, so its lifetime is tied to this
        // view model.
        onDisposeCascade(BaseApp.getInstance().createLogsArchive()
                .subscribe(archive -> {
                    progress.onComplete();
                    sendLogs(archive);
                }, e -> {
                    progress.onComplete();
                    Timber.e(e, "Compressing logfiles failed!");
                    getSession().showSnackbar("Compressing log files failed (see logcat for details): " + e.getLocalizedMessage(), Snackbar.LENGTH_SHORT).show();
                }));
    }

    public void onSubscriptionsClicked(View view) {
        DisposableBag.logActiveSubscriptions();
        Snackbar.make(view, "Wrote active subscriptions to app log.", Snackbar.LENGTH_SHORT).show();
    }

    private void sendLogs(File archive) {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // FileProvider turns the archive path into a content URI that the receiving app can read,
        // and the authority string has to match a provider declared for this app.
        emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.daldalix.gfa4.fileprovider", archive));
        emailIntent.setType("application/zip");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "GFA4 App Logs");

        // The whole body text is built inside a try, so a failure while reading session or client
        // data only drops the text, and the intent still goes out with the attachment.
        try {
            final BscClient client = getSession().getSessionClient();
            final long now = System.currentTimeMillis();
            // Every label is padded with dots to 20 characters so the values line up; the server
            // name is the first value of the client's observeUser stream.
            final StringBuilder sb = new StringBuilder()
                    .append("Device..............").append(Build.MODEL).append("\n")
                    .append("Date................").append(TimeUtils.formatDate(now)).append("\n")
                    .append("Time................").append(TimeUtils.formatTime(now)).append("\n")
                    .append("Application build...").append(BaseApp.getInstance().getVersionInfo(true)).append("\n")
                    .append("Client user.........").append(client.getUser()).append("\n")
                    .append("Server VID..........").append(client.getSessionKey()).append("\n")
                    .append("Server name.........").append(CollectionUtils.firstValue(client.observeUser())).append("\n")
                    .append("OS release..........").append(Build.VERSION.RELEASE).append("\n")
                    .append("OS API level........").append(Build.VERSION.SDK_INT).append("\n")
                    .append("\n\n");
            emailIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        } catch (Exception ignore) {
            Timber.e(ignore, "Something went wrong while trying to compose a message text");
        }

        // Wrapping the intent in a chooser lets the user pick the target app each time.
        getContext().startActivity(Intent.createChooser(emailIntent, "Choose application to send logs:"));
    }

}
