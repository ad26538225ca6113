/*
 * Dialog offering rename and delete actions for one camera, identified by its name. Callers set
 * the camera store, the name and the listeners before showing it, and the name is shown once the
 * views are bound. Renaming opens a separate input dialog. Its result renames the camera in the
 * store, notifies the rename listener and closes this dialog. Deleting only notifies the delete
 * listener and then closes.
 */
package com.daldalix.ui.session.client.dashboard;

import com.daldalix.resources.R;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldalix.model.camera.CameraStore;
import com.daldalix.ui.base.BaseDialogFragment;
import com.daldalix.ui.base.InputDialogFragment_;
import com.daldalix.ui.session.client.SessionView;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "dialog_camera_options")
public class CameraOptionsDialogFragment extends BaseDialogFragment<SessionView> {

    private CameraStore cameraRepository;

    @ViewById(resName = "tv_camera_name")
    TextView nameView;

    private String cameraName;

    private Consumer<String> deleteListener;

    private Consumer<String> renameListener;

    private Runnable dismissListener;

    public CameraOptionsDialogFragment() {
        super(false);
    }

    /**
     * Runs as the input dialog's result callback. The store rename happens first, then
     * renameListener is called with cameraName, the name set through setName, since this method
     * never changes that field. Exceptions from the listener are swallowed so dismiss still runs.
     */
    private void renameCamera(String newName) {
        cameraRepository.renameCamera(cameraName, newName);
        try {
            renameListener.accept(cameraName);
        } catch (Exception ignore) {
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void resetState() {

    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Click(resName = "btn_change_camera_name")
    void onChangeNameClicked() {
        // Opens the input dialog prefilled with the current name, limited to 15 characters,
        // capitalising words, and not cancelable by back or outside touch. Its result goes to
        // renameCamera, and the tag identifies it in the dialog host.
        getSession().getScreenContext().getDialogHost().showDialog(InputDialogFragment_.builder().setCurrentInput(cameraName).setHeaderText(getContext().getString(R.string.alarms_dialog_header_enter_cam_name)).setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS).build().setMaxInputLength(15).cancelable(false).setResultListener(newName -> renameCamera(newName)), "enter-cam-name");
    }

    @Click(resName = "btn_delete_camera")
    void onDeleteClicked() {
        // Listener failures are printed and swallowed so the dialog still closes; an unset
        // listener also lands in this catch as a NullPointerException.
        try {
            deleteListener.accept(cameraName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dismiss();
    }


    @AfterViews
    void onAfterViews() {
        // cameraName must be set through setName before the views are bound, otherwise the label
        // is given null and shows nothing.
        nameView.setText(cameraName);
    }

    /**
     * Must be called before any rename, since renameCamera calls the store directly.
     */
    public void setCameras(CameraStore repository) {
        this.cameraRepository = repository;
    }

    public void setName(String cam) {
        this.cameraName = cam;
    }

    public void setOnDeleteCameraListener(Consumer<String> listener) {
        this.deleteListener = listener;
    }

    public void setOnDismissListener(Runnable listener) {
        this.dismissListener = listener;
    }

    public void setOnRenameCameraListener(Consumer<String> listener) {
        this.renameListener = listener;
    }
}
