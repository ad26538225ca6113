/*
 * Binds an IdentificationFragment, used as the model, to an identification screen. Four visibility
 * values from it show or hide the buttons, the device list, the instructions and the overlay text,
 * and three of its methods become click handlers for the trigger, clear-list and restart buttons.
 * Setting the model or a property change only records a bit in mDirtyFlags; executeBindings later
 * rereads the properties whose bits are set and writes them to their views. Bit 0x20 (full
 * refresh) and bit 0x1 (new model) are included in every mask. Listener holders are kept in fields
 * and re-pointed at the model on each rebind.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentIdentifyActorBindingImpl extends com.daldalix.core.databinding.IdentifyActorBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; all seven slots are found through binding tags, which
        // the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private FragmentIdentifyActorBindingImpl.RestartIdentificationClickListener mModelOnRestartAutomaticIdentificationClickedAndroidViewViewOnClickListener;
    private FragmentIdentifyActorBindingImpl.ClearListClickListener mModelClearSignalListAndroidViewViewOnClickListener;
    private FragmentIdentifyActorBindingImpl.TriggerClickListener mModelOnTriggerButtonClickedAndroidViewViewOnClickListener;

    public FragmentIdentifyActorBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots, indices 0 to 6, are filled from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentIdentifyActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, local field 0, which setModel uses for the model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.btnClearList.setTag(null);
        this.btnRestartIdentification.setTag(null);
        this.btnTrigger.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDevices.setTag(null);
        this.tvAutoIdOverlay.setTag(null);
        this.tvInstructions.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x20; every mask includes 0x20, so no
                // pending update is lost.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is handled; other ids return false, and an object of the wrong type fails
        // on the cast.
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.pairing.IdentificationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.pairing.IdentificationFragment Model) {
        // Registers the model under local field id 0, so its property notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes all views and all listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.pairing.IdentificationFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.pairing.IdentificationFragment Model, int fieldId) {
        // BR._all maps to the model bit, forcing a full reread; unknown field ids return false and
        // schedule nothing.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.contentVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.clearListVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.manualVisibility2) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.autoIdOverlayVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets notifications that arrive during binding
            // set new bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If the model is null these stay 0 (View.VISIBLE) and the listeners stay null.
        int ModelClearListVisibility = 0;
        int ModelContentVisibility = 0;
        int ModelAutoIdOverlayVisibility = 0;
        int ModelManualVisibility2 = 0;
        com.daldalix.ui.session.pairing.IdentificationFragment model = mModel;
        com.daldalix.core.databinding.FragmentIdentifyActorBindingImpl.RestartIdentificationClickListener modelOnRestartAutomaticIdentificationClickedAndroidViewViewOnClickListener = null;
        com.daldalix.core.databinding.FragmentIdentifyActorBindingImpl.ClearListClickListener modelClearSignalListAndroidViewViewOnClickListener = null;
        com.daldalix.core.databinding.FragmentIdentifyActorBindingImpl.TriggerClickListener modelOnTriggerButtonClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x25 is full refresh 0x20, clearListVisibility 0x4 and model 0x1.
            if ((dirtyFlags & 0x25L) != 0) {

                if (model != null) {
                    // read model.clearListVisibility
                    ModelClearListVisibility = model.getClearListVisibility();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                if (model != null) {
                    // read model.contentVisibility
                    ModelContentVisibility = model.getContentVisibility();
                }
            }
            // 0x31 is 0x20, 0x10 and 0x1. A change to autoIdOverlayVisibility alone sets 0x10,
            // which passes only this test: the overlay is reread and rewritten, while the
            // listeners and the other views are left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.autoIdOverlayVisibility
                    ModelAutoIdOverlayVisibility = model.getAutoIdOverlayVisibility();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (model != null) {
                    // read model.manualVisibility2
                    ModelManualVisibility2 = model.getManualVisibility2();
                }
            }
            // 0x21 is model plus full refresh, because the listeners depend only on which model
            // object is set.
            if ((dirtyFlags & 0x21L) != 0) {

                // Each holder is created once and reused; setValue re-points it at the current
                // model.
                if (model != null) {
                    // read model.onRestartAutomaticIdentificationClicked(android.view.View)
                    modelOnRestartAutomaticIdentificationClickedAndroidViewViewOnClickListener = (((mModelOnRestartAutomaticIdentificationClickedAndroidViewViewOnClickListener == null) ? (mModelOnRestartAutomaticIdentificationClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentIdentifyActorBindingImpl.RestartIdentificationClickListener()) : mModelOnRestartAutomaticIdentificationClickedAndroidViewViewOnClickListener).setValue(model));
                    // read model.clearSignalList(android.view.View)
                    modelClearSignalListAndroidViewViewOnClickListener = (((mModelClearSignalListAndroidViewViewOnClickListener == null) ? (mModelClearSignalListAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentIdentifyActorBindingImpl.ClearListClickListener()) : mModelClearSignalListAndroidViewViewOnClickListener).setValue(model));
                    // read model.onTriggerButtonClicked(android.view.View)
                    modelOnTriggerButtonClickedAndroidViewViewOnClickListener = (((mModelOnTriggerButtonClickedAndroidViewViewOnClickListener == null) ? (mModelOnTriggerButtonClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentIdentifyActorBindingImpl.TriggerClickListener()) : mModelOnTriggerButtonClickedAndroidViewViewOnClickListener).setValue(model));
                }
            }
        }
        // With a null model all three listeners are null, so the buttons lose their click
        // handlers.
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnClearList.setOnClickListener(modelClearSignalListAndroidViewViewOnClickListener);
            this.btnRestartIdentification.setOnClickListener(modelOnRestartAutomaticIdentificationClickedAndroidViewViewOnClickListener);
            this.btnTrigger.setOnClickListener(modelOnTriggerButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.btnClearList.setVisibility(ModelClearListVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The restart button's visibility comes from manualVisibility2, not from
            // contentVisibility.
            this.btnRestartIdentification.setVisibility(ModelManualVisibility2);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // One value, contentVisibility, controls the trigger button, the device list and the
            // instructions together.
            this.btnTrigger.setVisibility(ModelContentVisibility);
            this.rvDevices.setVisibility(ModelContentVisibility);
            this.tvInstructions.setVisibility(ModelContentVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The overlay text has its own visibility value, independent of the content views.
            this.tvAutoIdOverlay.setVisibility(ModelAutoIdOverlayVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.contentVisibility
        flag 2 (0x4L): model.clearListVisibility
        flag 3 (0x8L): model.manualVisibility2
        flag 4 (0x10L): model.autoIdOverlayVisibility
        flag 5 (0x20L): null
    flag mapping end*/
    public static class TriggerClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.pairing.IdentificationFragment value;
        /**
         * Returns null for a null model, so no handler is attached and onClick never runs with a
         * null value.
         */
        public com.daldalix.core.databinding.FragmentIdentifyActorBindingImpl.TriggerClickListener setValue(com.daldalix.ui.session.pairing.IdentificationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards btnTrigger clicks to the model's onTriggerButtonClicked.
            this.value.onTriggerButtonClicked(view); 
        }
    }
    /**
     * Forwards btnRestartIdentification clicks to onRestartAutomaticIdentificationClicked of the
     * model it was last given.
     */
    public static class RestartIdentificationClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.pairing.IdentificationFragment value;
        public FragmentIdentifyActorBindingImpl.RestartIdentificationClickListener setValue(com.daldalix.ui.session.pairing.IdentificationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRestartAutomaticIdentificationClicked(view); 
        }
    }
    /**
     * Forwards btnClearList clicks to the model's clearSignalList.
     */
    public static class ClearListClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.pairing.IdentificationFragment value;
        public FragmentIdentifyActorBindingImpl.ClearListClickListener setValue(com.daldalix.ui.session.pairing.IdentificationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clearSignalList(view); 
        }
    }
}
