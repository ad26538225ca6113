/*
 * Holds a label, a Uri and a consumer for one bindable row, and a click on the action hands the
 * current Uri to the consumer. The fields are volatile, so a value set on another thread is seen
 * by the next read on the UI thread.
 */
package com.daldalix.ui.session.client;

import android.net.Uri;
import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.ui.BaseViewModel;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EBean;

import timber.log.Timber;

/**
 * Displays an element of type {@link Uri}.
 */
@EBean
public class UriViewModel extends BaseViewModel<SessionView> {
    private volatile String label;
    private volatile Uri uri;
    private volatile Consumer<Uri> uriConsumer;

    @Bindable
    public String getLabel() {
        return label;
    }

    @Bindable
    public Uri getUri() {
        return uri;
    }

    public void onActionClicked(View view) {
        try {
            // Any exception from the consumer is caught and only logged, including one raised when
            // no consumer has been set yet.
            uriConsumer.accept(uri);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void setUriConsumer(Consumer<Uri> uriConsumer) {
        this.uriConsumer = uriConsumer;
    }

    @Bindable
    public void setLabel(String label) {
        // These setters store the value without notifying, so a bound view shows the change only
        // on its next rebind.
        this.label = label;
    }

    @Bindable
    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
