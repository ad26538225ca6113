/*
 * Binds an AlarmCameraFragment model to a ConstraintLayout root that holds four image buttons, and
 * wires each button's click to a method on the fragment. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits; if bit 0x1
 * or 0x2 was set, it points the cached listener objects at the current model and attaches them to
 * the buttons. The model is watched as observable slot 0, and only a whole-object change
 * notification marks it dirty again.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class IncludeVideoOsdBindingImpl extends VideoOsdBinding {

    /**
     * Both tables are null, so mapBindings locates views only by their binding tags.
     */
    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each listener field starts null and is created on the first bind that has a non-null model.
     * Later binds reuse it and only replace its target.
     */
    private NextCamClickListener mModelOnGoToNextCamClickedAndroidViewViewOnClickListener;
    private PreviousCamClickListener mModelOnGoToPreviousCamClickedAndroidViewViewOnClickListener;
    private PlayPauseClickListener mModelPlayOrPauseAndroidViewViewOnClickListener;
    private CameraOptionsClickListener mModelShowCameraOptionsDialogAndroidViewViewOnClickListener;

    public IncludeVideoOsdBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects five views into an array by their layout tags: index 0 is the root layout and
        // indices 1 to 4 are the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeVideoOsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed-field slot, which setModel fills as slot 0. The array
        // indices 2, 1, 4, 3 are passed in the order the parent constructor takes its buttons.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        // Clears the binding tags once the views have been located, so they don't stay on the
        // views.
        this.btnOsdCenter.setTag(null);
        this.btnOsdLeft.setTag(null);
        this.btnOsdOptions.setTag(null);
        this.btnOsdRight.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings pass sets
        // every button's listener even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped. That is
                // harmless because 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted, and any other id returns false with nothing changed. A
        // value of the wrong type for that id fails the cast with ClassCastException.
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment Model) {
        // Registers this binding as the observer of the new model in slot 0, replacing any earlier
        // registration, so that model's notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. It is ORed in so that a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment Model, int fieldId) {
        // Only a whole-object notification dirties the binding. A single-property change returns
        // false, since no listener reads model properties.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment Model = mModel;
        android.view.View.OnClickListener modelShowCameraOptionsDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelPlayOrPauseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnGoToNextCamClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnGoToPreviousCamClickedAndroidViewViewOnClickListener = null;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so this block
        // runs; with mModel still null, all four locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each setValue call creates its listener on first use, points it at the model and
                // returns it. It would return null only for a null target, which this guard rules
                // out.
                if (Model != null) {
                    // read Model::showCameraOptionsDialog
                    modelShowCameraOptionsDialogAndroidViewViewOnClickListener = (((mModelShowCameraOptionsDialogAndroidViewViewOnClickListener == null) ? (mModelShowCameraOptionsDialogAndroidViewViewOnClickListener = new CameraOptionsClickListener()) : mModelShowCameraOptionsDialogAndroidViewViewOnClickListener).setValue(Model));
                    // read Model::playOrPause
                    modelPlayOrPauseAndroidViewViewOnClickListener = (((mModelPlayOrPauseAndroidViewViewOnClickListener == null) ? (mModelPlayOrPauseAndroidViewViewOnClickListener = new PlayPauseClickListener()) : mModelPlayOrPauseAndroidViewViewOnClickListener).setValue(Model));
                    // read Model::onGoToNextCamClicked
                    modelOnGoToNextCamClickedAndroidViewViewOnClickListener = (((mModelOnGoToNextCamClickedAndroidViewViewOnClickListener == null) ? (mModelOnGoToNextCamClickedAndroidViewViewOnClickListener = new NextCamClickListener()) : mModelOnGoToNextCamClickedAndroidViewViewOnClickListener).setValue(Model));
                    // read Model::onGoToPreviousCamClicked
                    modelOnGoToPreviousCamClickedAndroidViewViewOnClickListener = (((mModelOnGoToPreviousCamClickedAndroidViewViewOnClickListener == null) ? (mModelOnGoToPreviousCamClickedAndroidViewViewOnClickListener = new PreviousCamClickListener()) : mModelOnGoToPreviousCamClickedAndroidViewViewOnClickListener).setValue(Model));
                }
        }
        // With a null model every button receives a null listener, which removes any click handler
        // set on an earlier bind.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnOsdCenter.setOnClickListener(modelPlayOrPauseAndroidViewViewOnClickListener);
            this.btnOsdLeft.setOnClickListener(modelOnGoToPreviousCamClickedAndroidViewViewOnClickListener);
            this.btnOsdOptions.setOnClickListener(modelShowCameraOptionsDialogAndroidViewViewOnClickListener);
            this.btnOsdRight.setOnClickListener(modelOnGoToNextCamClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CameraOptionsClickListener implements android.view.View.OnClickListener{
        /**
         * onClick uses this target without a null check. executeBindings only calls setValue with
         * a non-null model, so a listener attached to a button always has a target.
         */
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment value;
        public CameraOptionsClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCameraOptions(view);
        }
    }
    public static class NextCamClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment value;
        public NextCamClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNextCamera(view);
        }
    }
    public static class PlayPauseClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment value;
        public PlayPauseClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTogglePlay(view);
        }
    }
    public static class PreviousCamClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment value;
        public PreviousCamClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmCameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPreviousCamera(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
