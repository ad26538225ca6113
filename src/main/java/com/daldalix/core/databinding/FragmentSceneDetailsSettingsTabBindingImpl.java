/*
 * Binds a ConstraintLayout-rooted settings layout to a FunctionSettingsViewModel. A Button gets
 * its background color, text, visibility and click handler from the model, a floating actions menu
 * gets its visibility, two floating buttons get click handlers, and a TextView gets text and
 * visibility. setModel and the property callbacks reaching onFieldChange set one bit per property
 * in mDirtyFlags, and executeBindings later takes and clears the bits and applies only the
 * matching view updates. Each mask in executeBindings is that property's bit plus 0x1 for a model
 * change and 0x80 for a full invalidate. Click handling goes through three reusable holder objects
 * that are repointed at the current model.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalix.core.R;

public class FragmentSceneDetailsSettingsTabBindingImpl extends FragmentSceneDetailsSettingsTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView, slot 6, is found by id; it gets no bound values and is reached
        // through the base class field.
        sViewsWithIds.put(R.id.rv_devices, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton mboundView2;
    @androidx.annotation.NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView5;
    private OnAddDevicesClickListener mModelOnAddDevicesClickedAndroidViewViewOnClickListener;
    private OnCreateDelayClickListener mModelOnCreateDelayClickedAndroidViewViewOnClickListener;
    private OnSaveClickListener mModelOnSaveClickedAndroidViewViewOnClickListener;

    public FragmentSceneDetailsSettingsTabBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: root 0, menu 1, the two floating buttons 2 and 3, the Button 4, the
        // TextView 5 and the list 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSceneDetailsSettingsTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable objects tracked: only the model, under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.btnSave.setTag(null);
        this.famAddItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // A full invalidate makes the first executeBindings apply every view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask below, from 0x81 to 0xc1, so this single bit
                // reruns all updates; assigning it also clears any earlier bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this is true until the first binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.functions.FunctionSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.functions.FunctionSettingsViewModel Model) {
        // Registers the new model under local id 0 so its property callbacks reach onFieldChange;
        // a null model simply ends observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes every bound view and every click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.functions.FunctionSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.functions.FunctionSettingsViewModel Model, int fieldId) {
        // BR._all counts as a whole-model change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.saveEnabledFlag) {
            // saveEnabledFlag feeds the visibility of the floating actions menu through mask 0x83.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.titleResId) {
            // titleResId feeds the Button background color through mask 0x85. Example: if only
            // this property changes, dirtyFlags is 0x4; 0x4 & 0x85 is nonzero while 0x4 ANDed with
            // 0x81, 0x83, 0x89, 0x91, 0xa1 and 0xc1 is zero, so only the background is redrawn.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            // subtitle becomes the Button text through mask 0x89.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.editVisibility) {
            // editVisibility drives the Button visibility through mask 0x91.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.emptyMessage) {
            // emptyMessage becomes the TextView text through mask 0xa1.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.pauseVisibility) {
            // pauseVisibility drives the TextView visibility through mask 0xc1.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other property is ignored and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under one lock, so a change arriving mid-pass leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelOnCreateDelayClickedAndroidViewViewOnClickListener = null;
        com.daldalix.core.databinding.FragmentSceneDetailsSettingsTabBindingImpl.OnSaveClickListener modelOnSaveClickedAndroidViewViewOnClickListener = null;
        // With a null model these defaults apply: int 0 for each visibility, which equals
        // View.VISIBLE; color 0, a transparent ColorDrawable; null texts; and null click
        // listeners.
        int modelEditVisibility = 0;
        int modelSaveButtonColor = 0;
        int modelPauseVisibility = 0;
        java.lang.String modelSubtitle = null;
        java.lang.String modelEmptyMessage = null;
        com.daldalix.ui.session.client.functions.FunctionSettingsViewModel Model = mModel;
        int modelAddItemsVisibility = 0;
        android.view.View.OnClickListener modelOnAddDevicesClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {
                if (Model != null) {
                    // read model.emptyMessage
                    modelEmptyMessage = Model.getEmptyMessage();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (Model != null) {
                    // read model.pauseVisibility
                    modelPauseVisibility = Model.getPauseVisibility();
                }
            }
            // The listeners depend only on the model reference, hence mask 0x81 with no property
            // bits; each holder is created once and repointed on later passes.
            if ((dirtyFlags & 0x81L) != 0) {
                if (Model != null) {
                    // read model::onAddDevicesClicked
                    if (mModelOnAddDevicesClickedAndroidViewViewOnClickListener == null) {
                    mModelOnAddDevicesClickedAndroidViewViewOnClickListener = new OnAddDevicesClickListener();
                    }
                    // Model is non-null here, so setValue hands back the holder itself.
                    modelOnAddDevicesClickedAndroidViewViewOnClickListener = mModelOnAddDevicesClickedAndroidViewViewOnClickListener.setValue(Model);

                    // read model::onSaveClicked
                    if (mModelOnSaveClickedAndroidViewViewOnClickListener == null) {
                    mModelOnSaveClickedAndroidViewViewOnClickListener = new OnSaveClickListener();
                    }
                    modelOnSaveClickedAndroidViewViewOnClickListener = mModelOnSaveClickedAndroidViewViewOnClickListener.setValue(Model);

                    // read model::onCreateDelayClicked
                    if (mModelOnCreateDelayClickedAndroidViewViewOnClickListener == null) {
                    mModelOnCreateDelayClickedAndroidViewViewOnClickListener = new OnCreateDelayClickListener();
                    }
                    modelOnCreateDelayClickedAndroidViewViewOnClickListener = mModelOnCreateDelayClickedAndroidViewViewOnClickListener.setValue(Model);

                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                // The menu's visibility is read from getSaveEnabledFlag, which pairs with the
                // saveEnabledFlag bit 0x2 in mask 0x83.
                if (Model != null) {
                    // read model.addItemsVisibility
                    modelAddItemsVisibility = Model.getSaveEnabledFlag();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (Model != null) {
                    // read model.subtitle
                    modelSubtitle = Model.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                // getTitleResId supplies the int that is wrapped by convertColorToDrawable below
                // for the Button background.
                if (Model != null) {
                    // read model.saveButtonColor
                    modelSaveButtonColor = Model.getTitleResId();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (Model != null) {
                    // read model.editVisibility
                    modelEditVisibility = Model.getEditVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The int is treated as a color value and turned into a drawable before being set as
            // the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSave, androidx.databinding.adapters.Converters.convertColorToDrawable(modelSaveButtonColor));
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Button clicks go to onEditClicked, the first floating button's clicks to
            // onAddClicked and the second's to onPauseTimeClicked.
            this.btnSave.setOnClickListener(modelOnSaveClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(modelOnAddDevicesClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(modelOnCreateDelayClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Button text and visibility use separate bits, so a change to one does not reapply
            // the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, modelSubtitle);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.btnSave.setVisibility(modelEditVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.famAddItem.setVisibility(modelAddItemsVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelEmptyMessage);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView5.setVisibility(modelPauseVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnAddDevicesClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.FunctionSettingsViewModel value;
        /**
         * Returns null for a null model so the view's listener is cleared; otherwise returns this
         * for reuse.
         */
        public OnAddDevicesClickListener setValue(com.daldalix.ui.session.client.functions.FunctionSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onAddClicked on the model given to the last setValue.
            this.value.onAddClicked(view); 
        }
    }
    public static class OnCreateDelayClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.FunctionSettingsViewModel value;
        public OnCreateDelayClickListener setValue(com.daldalix.ui.session.client.functions.FunctionSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onPauseTimeClicked on the current model.
            this.value.onPauseTimeClicked(view); 
        }
    }
    public static class OnSaveClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.FunctionSettingsViewModel value;
        public OnSaveClickListener setValue(com.daldalix.ui.session.client.functions.FunctionSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onEditClicked on the current model.
            this.value.onEditClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.addItemsVisibility
        flag 2 (0x4L): model.saveButtonColor
        flag 3 (0x8L): model.subtitle
        flag 4 (0x10L): model.editVisibility
        flag 5 (0x20L): model.emptyMessage
        flag 6 (0x40L): model.pauseVisibility
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
