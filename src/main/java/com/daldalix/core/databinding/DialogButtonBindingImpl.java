/*
 * Data binding for a dialog row: a LinearLayout with a name TextView and two Buttons, driven by an
 * observable ButtonViewModel. mDirtyFlags tracks what has changed: 0x1 means the model was
 * replaced or all its fields changed, 0x2 name, 0x4 primary label, 0x8 secondary label, 0x10
 * visibility, and 0x20 invalidateAll. onChangeModel sets bits when the model notifies, and
 * setModel sets 0x1. executeBindings then clears the flags, calls only the getters whose bits are
 * set, and pushes the values into the views.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.resources.BR;
import com.daldalix.ui.base.device.ButtonViewModel;

public class DialogButtonBindingImpl extends DialogButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets all bits, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public DialogButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonViewModel model = mModel;
        java.lang.String primaryButtonButtonViewModelPrimaryLabelModelPrimaryLabelButtonText = null;
        java.lang.String secondaryButtonButtonViewModelSecondaryLabelModelSecondaryLabelButtonText = null;
        int buttonViewModelGetVisibilityInt = 0;
        java.lang.String tvSensorNameButtonViewModelNameModelNameBindableString = null;

        // 0x3f covers all six bits, so no getter is called when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is 0x20 | 0x02 | 0x01, so the name is re-read after invalidateAll, after a
            // model swap or a change to all fields, or after a name change. A change to the
            // primary label alone (0x04) skips it.
            if ((dirtyFlags & 0x23L) != 0) {
                // With a null model the defaults are bound: null text and 0 visibility, which
                // equals View.VISIBLE.
                if (model != null) {
                    // read ButtonViewModel.name
                    tvSensorNameButtonViewModelNameModelNameBindableString = model.getName();
                }
            }
            // 0x31 is 0x20 | 0x10 | 0x01: invalidateAll, model or all fields, and visibility.
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read ButtonViewModel.visibility
                    buttonViewModelGetVisibilityInt = model.getVisibility();
                }
            }
            // 0x29 is 0x20 | 0x08 | 0x01: invalidateAll, model or all fields, and secondary label.
            if ((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    // read ButtonViewModel.secondaryLabel
                    secondaryButtonButtonViewModelSecondaryLabelModelSecondaryLabelButtonText = model.getSecondaryLabel();
                }
            }
            // 0x25 is 0x20 | 0x04 | 0x01: invalidateAll, model or all fields, and primary label.
            if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    // read ButtonViewModel.primaryLabel
                    primaryButtonButtonViewModelPrimaryLabelModelPrimaryLabelButtonText = model.getPrimaryLabel();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.button, primaryButtonButtonViewModelPrimaryLabelModelPrimaryLabelButtonText);
        }
        // 0x21 has no per-property bit, so the touch handlers are rebound only after invalidateAll
        // or when the model changes as a whole.
        if ((dirtyFlags & 0x21L) != 0) {

            ButtonViewModel.bindTouchTop(this.button, model);
            ButtonViewModel.bindTouchBottom(this.button2, model);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.button2, secondaryButtonButtonViewModelSecondaryLabelModelSecondaryLabelButtonText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Visibility applies only to the second button.
            this.button2.setVisibility(buttonViewModelGetVisibilityInt);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.tvSensorName, tvSensorNameButtonViewModelNameModelNameBindableString);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is separate from the model bits, and every mask above includes it, so every
            // view is refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model that setModel registers through updateRegistration(0, ...).
        switch (localFieldId) {
        case 0 :
            return onChangeModel((ButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the field ids it recognizes, which tells the framework a rebind is
     * needed; any other id is ignored.
     */
    private boolean onChangeModel(ButtonViewModel Model, int fieldId) {
        if (fieldId == BR._all) { 
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) { 
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.primaryLabel) { 
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.secondaryLabel) { 
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) { 
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ButtonViewModel Model) {
        // Moves the change listener from the old model to the new one before the field is
        // replaced.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only BR.model is accepted; any other id returns false. A value of the wrong type fails
        // with ClassCastException.
        if (BR.model == variableId) {
            setModel((ButtonViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    private DialogButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Bindings index 0 is the root LinearLayout, 1
        // the name TextView, 2 the first button and 3 the second.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.button.setTag(null);
        this.button2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSensorName.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 and requests a rebind, so the first executeBindings fills every view.
        invalidateAll();
    }

}
