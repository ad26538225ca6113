/*
 * Drives a BarcodeView for continuous scanning. The constructor wraps the view's decoder factory
 * so every decoder is asked for UTF-8. setupScanner attaches the preview to the view finder,
 * registers decoding and asks for the camera permission. A grant is reported to the permission
 * consumer and then starts decoding, whether it is known at once or arrives later on the
 * permission requester's result stream. Decoded text passes a duplicate filter before it reaches
 * the registered ScanResultListener.
 */
package com.daldalix.ui.base;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.daldalix.model.PermissionRequester;
import com.daldalix.resources.R;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

/**
 * A controller for camera scans. This is a wrapper around the BarcodeView.
 */
public class CameraScannerController {

    private BaseFragment fragment;
    private ViewFinderView viewFinder;
    private TextView hintView;
    private BarcodeView barcodeView;
    private Disposable permissionSubscription;
    private Consumer permissionConsumer;
    private ScanResultListener resultListener;
    /**
     * Text most recently reported; an equal result is dropped, so a code held in front of the
     * camera is reported once until clearLastCode runs.
     */
    private volatile String lastScannedCode;

    private BarcodeCallback scanCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {

            // ignore empty results and same results
            if (result.getText() != null && !result.getText().equals(lastScannedCode)) {
                lastScannedCode = result.getText();
                notifyResult(result.getText());
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            // ignore
        }
    };

    /**
     * Rejects any null collaborator with a NullPointerException, and wraps the decoder factory
     * during construction so decoders created later get the charset hint.
     */
    CameraScannerController(@NonNull BarcodeView barcodeView, @NonNull ViewFinderView viewFinder,
                            @NonNull TextView hintView, @NonNull BaseFragment fragment,
                            @NonNull Consumer<Boolean> permissionConsumer) {

        this.barcodeView = Objects.requireNonNull(barcodeView);
        this.wrapDecoderFactory(barcodeView);

        this.viewFinder = Objects.requireNonNull(viewFinder);
        this.hintView = Objects.requireNonNull(hintView);
        this.fragment = Objects.requireNonNull(fragment);
        this.permissionConsumer = Objects.requireNonNull(permissionConsumer);
    }


    /**
     * canShowRationale and the explanatory message go to checkPermission. On failure, only camera
     * results reach handlePermissionResult. On success, the consumer hears true and decoding
     * starts immediately.
     */
    public void requestCameraPermission(boolean canShowRationale) {

        final PermissionRequester permissions = fragment.getSession().getScreenContext().getPermissions();

        final Context appContext = fragment.getSession().getScreenContext().getContext();

        // If the permission has already been granted, start detecting
        // Otherwise, wait for user to (re-)grant the permission
        if (!permissions.checkPermission(
                Manifest.permission.CAMERA, appContext.getString(R.string.scan_alert_need_camera_permission),
                canShowRationale)) {

            permissionSubscription = permissions.getResultStream()

                    // Skip the result if it's not for the camera permission
                    .filter(result -> Manifest.permission.CAMERA.equals(result.getPermission()))
                    .subscribe(this::handlePermissionResult);

            // Dispose the subscription when the fragment is dismissed
            fragment.onDisposeCascade(permissionSubscription);

        } else {
            // An exception from the consumer is ignored here, so decoding still starts.
            try {
                permissionConsumer.accept(true);
            } catch (Exception e) {
            }
            startDecoding();
        }
    }

    /**
     * Lets the next scan of the previously reported code notify the listener again.
     */
    public void clearLastCode() {
        this.lastScannedCode = "";
    }

    public void pause() {
        barcodeView.pause();
    }

    /**
     * The hint stays transparent until the preview-started callback resizes it. The permission
     * request, with rationale allowed, comes after decoding is registered.
     */
    protected void setupScanner() {

        viewFinder.setCameraPreview(barcodeView);

        // initial decoding
        barcodeView.decodeContinuous(scanCallback);

        final TextView hintView = this.hintView;

        // resize the hint box to the viewfinder's framing rect once the preview has started
        if (hintView != null) {

            // hide the hint box initially
            hintView.setAlpha(0f);

            barcodeView.addStateListener(new BarcodeScannerFragment.ScannerCallbacksAdapter() {
                @Override
                public void previewStarted() {
                    resizeHint(CameraScannerController.this.hintView);
                }
            });
        }

        requestCameraPermission(true);
    }

    public void resume() {
        barcodeView.resume();
    }

    public void setResultListener(ScanResultListener listener) {
        resultListener = listener;
    }

    public void showPermissionDeniedAlert(
            InterceptableDialogFragment.DialogInterceptor<AlertDialogFragment, AlertDialog.Builder> interceptor) {

        // Alert the user that they denied the required permission
        AlertDialogFragment.show(fragment.getFragmentManager(),
                "camera-permission-denied-alert", interceptor);
    }

    /**
     * Disposes the subscription so later results are ignored, reports the grant to the consumer
     * and logs any exception it throws, and starts decoding only when the permission was granted.
     */
    private void handlePermissionResult(PermissionRequester.PermissionResult result) {

        // don't continue and unregister the subscription if the fragment is not added anymore
        if (!this.fragment.isAdded()) return;

        permissionSubscription.dispose();

        // report result
        try {
            permissionConsumer.accept(result.getGranted());
        } catch (Exception e) {
            Timber.e(e);
        }

        if (result.getGranted()) {

            startDecoding();
            return;
        }
    }

    private void notifyResult(String result) {

        // Copied to a local so that a listener change between the null check and the call cannot
        // cause a NullPointerException.
        ScanResultListener listener = resultListener;
        if (listener != null) {
            listener.onCodeScanned(result);
        }
    }

    /**
     * Resizes the hint box to fit the size and position of the view finder.
     */
    private void resizeHint(TextView hint) {

        // Width matches the framing rect and height equals its top offset, so the hint fills the
        // strip above the frame: a rect starting at top 300 gives a 300-pixel-tall hint. The hint
        // must have RelativeLayout params for the cast to succeed.
        final Rect framingRect = barcodeView.getFramingRect();

        RelativeLayout.LayoutParams hintLayoutParams = (RelativeLayout.LayoutParams) hint.getLayoutParams();
        hintLayoutParams.width = framingRect.width();
        hintLayoutParams.height = framingRect.top;

        hint.setLayoutParams(hintLayoutParams);
        hint.setAlpha(1f);
    }

    private void wrapDecoderFactory(@NonNull BarcodeView barcodeView) {

        // Falls back to DefaultDecoderFactory when none is set, and skips wrapping a factory that
        // is already a CharsetDecoderFactory, so repeated calls never nest wrappers.
        DecoderFactory decoderFactory = barcodeView.getDecoderFactory();
        if (decoderFactory == null) {
            decoderFactory = new DefaultDecoderFactory();
        }

        if (!(decoderFactory instanceof CharsetDecoderFactory)) {
            barcodeView.setDecoderFactory(new CharsetDecoderFactory(decoderFactory));
        }
    }

    private void startDecoding() {

        if (barcodeView != null)
            barcodeView.decodeContinuous(scanCallback);
    }

    public interface ScanResultListener {
        void onCodeScanned(String result);
    }

    /**
     * A decoder factory wrapper that forces the QR code reader to use the utf-8 charset
     */
    static class CharsetDecoderFactory implements DecoderFactory {

        private final DecoderFactory delegate;

        public CharsetDecoderFactory(DecoderFactory delegate) {
            this.delegate = delegate;
        }

        @Override
        public Decoder createDecoder(Map<DecodeHintType, ?> hints) {

            // Built from the key class because the EnumMap copy constructor rejects an empty map
            // that is not an EnumMap. putAll then copies the hints, and the put below overrides
            // any CHARACTER_SET the caller gave, leaving the caller's map unchanged.
            Map<DecodeHintType, Object> newHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
            newHints.putAll(hints); // make a copy
            newHints.put(DecodeHintType.CHARACTER_SET, "UTF-8"); // enforce utf-8 charset

            return this.delegate.createDecoder(newHints);
        }
    }
}
