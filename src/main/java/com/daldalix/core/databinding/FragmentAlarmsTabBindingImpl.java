/*
 * Binds an AlarmCameraFragment model to the alarms tab layout: a player area with on-screen
 * buttons for previous, next, play/pause and camera options, a camera title, two progress bars and
 * no-camera messages. setModel or setVariable stores the model and registers it for change
 * notices. onChangeModel turns each property notice into one bit of mDirtyFlags. executeBindings
 * later takes and clears those bits under the lock, reads only the getters whose bits are set and
 * pushes the values into the matching views. The four nested click listeners are created once,
 * kept in fields and pointed at the current model on each model rebind, so every button click
 * calls back into the model.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment;

public class FragmentAlarmsTabBindingImpl extends AlarmsTabBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no bound expression take binding slots 12 to 15, after the bound
        // views at 0 to 11; the constructor reads them back by these indexes.
        sViewsWithIds.put(R.id.cl_security_tab, 12);
        sViewsWithIds.put(R.id.fl_player_container, 13);
        sViewsWithIds.put(R.id.playerView, 14);
        sViewsWithIds.put(R.id.rv_items, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final ScrollView mboundView0;
    @androidx.annotation.NonNull
    private final TextView mboundView11;
    // listeners
    private CameraOptionsClickListener mModelShowCameraOptionsDialogAndroidViewViewOnClickListener;
    private PlayOrPauseClickListener mModelPlayOrPauseAndroidViewViewOnClickListener;
    private PreviousCamClickListener mModelOnGoToPreviousCamClickedAndroidViewViewOnClickListener;
    private FragmentAlarmsTabBindingImpl.NextCamClickListener mModelOnGoToNextCamClickedAndroidViewViewOnClickListener;

    // bit 0x1 is the model itself, the next bits its properties; 0x200 forces a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into 16 slots, indexes 0 to 15, and hands the array to the private
     * constructor, which casts each slot to its view type.
     */
    public FragmentAlarmsTabBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAlarmsTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the model is watched, at local id 0,
        // which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatImageButton) bindings[8]
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[6]
            , (AppCompatImageButton) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (FrameLayout) bindings[13]
            , (ImageView) bindings[9]
            , (ProgressBar) bindings[10]
            , (SurfaceView) bindings[14]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[7]
            );
        // Each bound view's tag is reset to null once the view is held in a field, since the tag
        // was only needed to locate it during mapping.
        this.btnOsdCenter.setTag(null);
        this.btnOsdLeft.setTag(null);
        this.btnOsdOptions.setTag(null);
        this.btnOsdRight.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.pbPlay.setTag(null);
        this.pbProgress.setTag(null);
        this.tvCamPrefix.setTag(null);
        this.tvCamTitle.setTag(null);
        this.tvNoCams.setTag(null);
        this.upwardsShadow.setTag(null);
        // Marks the whole binding dirty so the first executeBindings pass fills every view, not
        // just those touched by later property notices.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 512 is 0x200, the full-rebind bit; every mask checked in executeBindings includes
            // it, so all getters are read and all views set on the next pass.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting value -1, counts as pending until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false so the caller knows the
        // value was not applied here.
        if (BR.model == variableId) {
            setModel((AlarmCameraFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable AlarmCameraFragment Model) {
        // Registering in slot 0 ties property notices from this model to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 alone is enough to rebind everything that depends on the model, because each
            // mask in executeBindings contains 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AlarmCameraFragment) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id gets its own bit, for example noCameraVisibility 0x2 and
     * noCamerasVisibility 0x100, while BR._all marks the whole model with 0x1; false for an
     * unknown id means nothing needs rebinding.
     */
    private boolean onChangeModel(AlarmCameraFragment Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.noCameraVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hasCameraVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.cameraName) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.cameraCountVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.playerVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loadingVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.noCamerasVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a notice arriving during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelGetTitle = null;
        int modelGetCameraCountVisibility = 0;
        int modelGetPlayerVisibility = 0;
        com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment Model = mModel;
        CameraOptionsClickListener ModelShowCameraOptionsDialogAndroidViewViewOnClickListener = null;
        int modelGetHasCameraVisibility = 0;
        FragmentAlarmsTabBindingImpl.NextCamClickListener ModelOnGoToNextCamClickedAndroidViewViewOnClickListener = null;
        int modelGetNoCameraVisibility = 0;
        int modelGetLoadingVisibility = 0;
        String modelGetCameraName = null;
        PlayOrPauseClickListener ModelPlayOrPauseAndroidViewViewOnClickListener = null;
        PreviousCamClickListener ModelOnGoToPreviousCamClickedAndroidViewViewOnClickListener = null;
        int modelGetNoCamerasVisibility = 0;

        // Each mask is the property's own bit plus 0x1 (model replaced) and 0x200 (full rebind).
        // Example: a cameraCountVisibility notice sets 0x10, and 0x10 & 0x211 is non-zero, so only
        // this getter is read and only the left and right buttons are updated.
        if ((dirtyFlags & 0x211L) != 0) {


                // With a null model the local keeps its default 0, which equals View.VISIBLE, so
                // the affected views end up shown.
                if (Model != null) {
                    // read Model.cameraCountVisibility
                    modelGetCameraCountVisibility = Model.getCameraCountVisibility();
                }
        }
        if ((dirtyFlags & 0x241L) != 0) {


                if (Model != null) {
                    // read Model.loadingVisibility
                    modelGetLoadingVisibility = Model.getLoadingVisibility();
                }
        }
        // Listeners depend only on which model is bound, not on its properties, so they are
        // refreshed only on bit 0x1 or 0x200.
        if ((dirtyFlags & 0x201L) != 0) {


                // Each listener field is created on first use and reused afterwards, with setValue
                // pointing it at the current model; with a null model the locals stay null and the
                // buttons receive a null listener below.
                if (Model != null) {
                    // read Model::showCameraOptionsDialog
                    ModelShowCameraOptionsDialogAndroidViewViewOnClickListener = (((mModelShowCameraOptionsDialogAndroidViewViewOnClickListener == null) ? (mModelShowCameraOptionsDialogAndroidViewViewOnClickListener = new CameraOptionsClickListener()) : mModelShowCameraOptionsDialogAndroidViewViewOnClickListener).setValue(Model));
                    // read Model::onGoToNextCamClicked
                    ModelOnGoToNextCamClickedAndroidViewViewOnClickListener = (((mModelOnGoToNextCamClickedAndroidViewViewOnClickListener == null) ? (mModelOnGoToNextCamClickedAndroidViewViewOnClickListener = new FragmentAlarmsTabBindingImpl.NextCamClickListener()) : mModelOnGoToNextCamClickedAndroidViewViewOnClickListener).setValue(Model));
                    // read Model::onGoToPreviousCamClicked
                    ModelOnGoToPreviousCamClickedAndroidViewViewOnClickListener = (((mModelOnGoToPreviousCamClickedAndroidViewViewOnClickListener == null) ? (mModelOnGoToPreviousCamClickedAndroidViewViewOnClickListener = new PreviousCamClickListener()) : mModelOnGoToPreviousCamClickedAndroidViewViewOnClickListener).setValue(Model));
                    // read Model::playOrPause
                    ModelPlayOrPauseAndroidViewViewOnClickListener = (((mModelPlayOrPauseAndroidViewViewOnClickListener == null) ? (mModelPlayOrPauseAndroidViewViewOnClickListener = new PlayOrPauseClickListener()) : mModelPlayOrPauseAndroidViewViewOnClickListener).setValue(Model));
                }
        }
        if ((dirtyFlags & 0x301L) != 0) {


                if (Model != null) {
                    // read Model.noCamerasVisibility
                    modelGetNoCamerasVisibility = Model.getNoCamerasVisibility();
                }
        }
        if ((dirtyFlags & 0x205L) != 0) {


                if (Model != null) {
                    // read Model.hasCameraVisibility
                    modelGetHasCameraVisibility = Model.getHasCameraVisibility();
                }
        }
        if ((dirtyFlags & 0x281L) != 0) {


                if (Model != null) {
                    // read Model.title
                    modelGetTitle = Model.getTitle();
                }
        }
        if ((dirtyFlags & 0x203L) != 0) {


                if (Model != null) {
                    // read Model.noCameraVisibility
                    modelGetNoCameraVisibility = Model.getNoCameraVisibility();
                }
        }
        if ((dirtyFlags & 0x209L) != 0) {


                if (Model != null) {
                    // read Model.cameraName
                    modelGetCameraName = Model.getCameraName();
                }
        }
        if ((dirtyFlags & 0x221L) != 0) {


                if (Model != null) {
                    // read Model.playerVisibility
                    modelGetPlayerVisibility = Model.getPlayerVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x201L) != 0) {

            // Setters run only after every getter has been read, each under the same mask as its
            // getter, so a view is touched only when its value may have changed.
            this.btnOsdCenter.setOnClickListener(ModelPlayOrPauseAndroidViewViewOnClickListener);
            this.btnOsdLeft.setOnClickListener(ModelOnGoToPreviousCamClickedAndroidViewViewOnClickListener);
            this.btnOsdOptions.setOnClickListener(ModelShowCameraOptionsDialogAndroidViewViewOnClickListener);
            this.btnOsdRight.setOnClickListener(ModelOnGoToNextCamClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // A single value drives both stepping buttons, so they are shown or hidden together.
            this.btnOsdLeft.setVisibility(modelGetCameraCountVisibility);
            this.btnOsdRight.setVisibility(modelGetCameraCountVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // hasCameraVisibility controls the options button, camera prefix, camera title and
            // shadow as one group.
            this.btnOsdOptions.setVisibility(modelGetHasCameraVisibility);
            this.tvCamPrefix.setVisibility(modelGetHasCameraVisibility);
            this.tvCamTitle.setVisibility(modelGetHasCameraVisibility);
            this.upwardsShadow.setVisibility(modelGetHasCameraVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // mboundView11 shows the title, and its visibility follows noCamerasVisibility (bit
            // 0x100), separate from tvNoCams, which follows noCameraVisibility (bit 0x2).
            TextViewBindingAdapter.setText(this.mboundView11, modelGetTitle);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView11.setVisibility(modelGetNoCamerasVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.pbPlay.setVisibility(modelGetPlayerVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.pbProgress.setVisibility(modelGetLoadingVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.tvCamTitle, modelGetCameraName);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.tvNoCams.setVisibility(modelGetNoCameraVisibility);
        }
    }
    // Listener Stub Implementations
    public static class NextCamClickListener implements View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced whenever a new model is bound.
         */
        private AlarmCameraFragment value;
        public NextCamClickListener setValue(AlarmCameraFragment value) {
            this.value = value;
            // A null model gives a null result, which the caller can pass straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click, with the clicked view, to the model's onNextCamera.
            this.value.onNextCamera(view);
        }
    }
    public static class CameraOptionsClickListener implements View.OnClickListener{
        private AlarmCameraFragment value;
        public CameraOptionsClickListener setValue(AlarmCameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click to the model's onCameraOptions.
            this.value.onCameraOptions(view);
        }
    }
    public static class PlayOrPauseClickListener implements View.OnClickListener{
        private AlarmCameraFragment value;
        public PlayOrPauseClickListener setValue(AlarmCameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click to the model's onTogglePlay.
            this.value.onTogglePlay(view);
        }
    }
    public static class PreviousCamClickListener implements View.OnClickListener{
        private AlarmCameraFragment value;
        public PreviousCamClickListener setValue(AlarmCameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click to the model's onPreviousCamera.
            this.value.onPreviousCamera(view);
        }
    }
}
