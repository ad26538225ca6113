/*
 * Binds a GroupPickerDialog model to a row with a name text, a status text and a checkbox.
 * setModel registers the model at local field 0, onChangeModel turns property notifications into
 * bits in mDirtyFlags, and executeBindings clears those bits and updates only the views whose
 * masks they touch. Bit 0 (a new model or BR._all) and bit 4 (invalidateAll) appear in all four
 * masks, so either one refreshes the whole row. A click on the root row goes to the model through
 * one reused UriPickerModelClickListener.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.client.GroupPickerDialog;

public class ItemUriPickerBindingImpl extends UriPickerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id alone, so every binding slot comes from the layout's tagged
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private UriPickerModelClickListener mModelOnClickAndroidViewViewOnClickListener;

    public ItemUriPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, and the name, status and checkbox views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUriPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cbCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 4 alone; every guard in executeBindings includes 0x10, so the first
                // pass after construction sets every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.GroupPickerDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.client.GroupPickerDialog Model) {
        // Registers the model at local id 0 before storing it, so its later property changes
        // arrive through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((GroupPickerDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(GroupPickerDialog Model, int fieldId) {
        // BR._all marks bit 0 and rebinds the whole row. For example, a checked change sets 0x8;
        // the only mask that contains it is 0x19, so only the checkbox is updated. Unknown ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.summary) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a change that arrives during the pass
            // sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSummary = null;
        java.lang.String modelAddress = null;
        // With a null model the row receives null texts and an unchecked box.
        boolean modelChecked = false;
        com.daldalix.ui.session.client.GroupPickerDialog model = mModel;
        UriPickerModelClickListener modelOnClickAndroidViewViewOnClickListener = null;

        // 0x1f covers all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read model.summary
                    modelSummary = model.getSummary();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (model != null) {
                    // read model.address
                    modelAddress = model.getAddress();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.checked
                    modelChecked = model.isChecked();
                }
            }
            // 0x11 has no property bit, so the listener is rebound only for a new model, BR._all
            // or invalidateAll.
            if ((dirtyFlags & 0x11L) != 0) {
                if (model != null) {

                    // the click listener instance is created once and rebound to the current model
                    if (mModelOnClickAndroidViewViewOnClickListener == null) {
                        mModelOnClickAndroidViewViewOnClickListener = new UriPickerModelClickListener();
                    }
                    modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.bindModel(model);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbCheckbox, modelChecked);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // A null model leaves the local null, which removes the row's click listener.
            this.mboundView0.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, modelAddress);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tvStatus, modelSummary);
        }
    }
    // Listener Stub Implementations
    public static class UriPickerModelClickListener implements android.view.View.OnClickListener{
        private GroupPickerDialog value;
        public UriPickerModelClickListener bindModel(GroupPickerDialog value) {
            this.value = value;
            // Null yields no listener, so the row never receives one that holds a null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the model's onClick.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.address
        flag 2 (0x4L): model.summary
        flag 3 (0x8L): model.checked
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
