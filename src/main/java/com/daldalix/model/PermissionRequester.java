package com.daldalix.model;

import com.daldalix.resources.R;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.daldalix.ui.base.AlertDialogFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * This class controls a Rx chain that represents the result of permission requests.
 * The permissions use the mechanisms defined by the Android
 * activities framework.
 */
public class PermissionRequester {

    /**
     * Result for a single permission; any grant result other than PERMISSION_GRANTED counts as
     * denied.
     */
    public static class PermissionResult {

        private final String permission;
        private final boolean granted;

        PermissionResult(String permission, int grantResult) {
            this.permission = permission;
            this.granted = grantResult == PERMISSION_GRANTED;
        }

        public String getPermission() {
            return permission;
        }

        public boolean getGranted() {
            return granted;
        }
    }

    private final FragmentActivity activity;
    private final BehaviorSubject<PermissionResult> results;
    private final io.reactivex.observables.ConnectableObservable<PermissionResult> resultStream;

    /**
     * The result stream is connected at construction, so results emitted before anyone subscribes
     * are still handled by the connected stream.
     */
    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
        this.results = BehaviorSubject.create();
        this.resultStream = results.publish();
        this.resultStream.connect();
    }

    /**
     * Whichever way the rationale dialog closes, the permission is requested, and the dialog
     * cannot be cancelled.
     */
    private void configureRationale(AlertDialog.Builder builder,
                                    final String permission, String message) {

        builder.setOnDismissListener(di -> requestPermission(permission));
        builder.setOnCancelListener(di -> requestPermission(permission));
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(R.string.btn_continue),
                (di, which) -> requestPermission(permission));
    }

    /**
     * Always sends request code 0; onRequestPermissionsResult does not look at the code.
     */
    private void requestPermission(String permission) {
        String[] perms = { permission };
        ActivityCompat.requestPermissions(activity, perms, 0);
    }

    public Observable<PermissionResult> getResultStream() {
        return resultStream;
    }

    /**
     * Process the Android framework callback
     * of the last requested permission
     * @param requestCode ignored
     * @param permissions the requested permissions
     * @param grantResults the result for each permission
     */
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {

        // Emits one result per permission, in order; permissions and grantResults are expected to
        // have the same length.
        for (int i = 0; i < permissions.length; ++i) {

            String permission = permissions[i];
            int grantResult = grantResults[i];

            results.onNext(new PermissionResult(permission, grantResult));
        }
    }

    /**
     * Controls the state of the given permission
     * and guards the resource by displaying meaningful messages
     * @param permission the permission to request
     * @param message the message to show
     * @param onlyCheck true if only current state should be checked
     * @return true if the permission is granted
     */
    public boolean checkPermission(String permission, String message, boolean onlyCheck) {

        // When the permission is missing, nothing is requested if onlyCheck is set; otherwise the
        // rationale or the system request is shown.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PERMISSION_GRANTED) {

            return true;

        } else if (onlyCheck) {

            return false;

        } else if (ActivityCompat
                .shouldShowRequestPermissionRationale(activity, permission)) {

            AlertDialogFragment rationale = AlertDialogFragment.show(
                    activity.getSupportFragmentManager(),
                    "permissions-explanation",
                    (fragment, builder) -> configureRationale(builder,
                            permission, message));

            //must be shown in all cases
            rationale.setCancelable(false);

        } else {
            requestPermission(permission);
        }
        // The outcome of a request arrives later through the result stream, not through this
        // return value.
        return false;
    }
}
