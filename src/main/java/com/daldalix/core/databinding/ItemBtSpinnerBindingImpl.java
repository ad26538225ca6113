/*
 * Binds a spinner row to a SpinnerItemModel. The model is observed, property changes set bits in
 * mDirtyFlags, and executeBindings reads just the flagged properties. It applies them to the
 * spinner, the name and description texts and the row background. setModel or invalidateAll
 * requests that pass. The spinner's adapter and selected index are read and applied together, and
 * every access to the flags is made under the object's lock.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class ItemBtSpinnerBindingImpl extends ItemBtSpinnerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing is located by id, so all four bound views come from their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBtSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the name view, 2 the description view and 3 the
        // spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBtSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit 0x80, replacing the all-ones initial value, so the first
        // pass reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Only model is accepted; any other variable id returns false.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SpinnerItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SpinnerItemModel Model) {
        // Observed as field 0, the only id onFieldChange handles.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new or null model refreshes all views; with null the
            // spinner is given a null adapter and index 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SpinnerItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SpinnerItemModel Model, int fieldId) {
        // Bits: textColor 0x2, name 0x4, description 0x8, interactive 0x10, visibility 0x20,
        // spinnerAdapter 0x40. BR._all uses the model bit 0x1 and refreshes everything; returning
        // true reports that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.interactive) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.spinnerAdapter) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so changes that arrive mid-pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.SpinnerAdapter modelSpinnerAdapter = null;
        int modelVisibility = 0;
        boolean modelInteractive = false;
        com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SpinnerItemModel model = mModel;
        int modelSelectedIndex = 0;
        java.lang.String modelDescription = null;
        int modelTextColor = 0;
        java.lang.String modelName = null;

        // 0xff covers all eight bits. Example: an adapter change gives 0x40; only mask 0xc1
        // matches, so the adapter and index are read and setSelection runs, while text, colour and
        // visibility stay as they were.
        if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0xa1L) != 0) {
                    if (model != null) {
                        // read model.visibility
                        modelVisibility = model.getVisibility();
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    // The selected index has no bit of its own. It is read under the adapter's
                    // mask 0xc1, so it is refreshed whenever the adapter, the model or the whole
                    // row is.
                    if (model != null) {
                        // read model.spinnerAdapter
                        modelSpinnerAdapter = model.getSpinnerAdapter();
                        // read model.selectedIndex
                        modelSelectedIndex = model.getSelectedIndex();
                    }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (model != null) {
                        // read model.interactive
                        modelInteractive = model.isInteractive();
                    }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (model != null) {
                        // read model.textColor
                        modelTextColor = model.getTextColor();
                    }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x91L) != 0) {
                // interactive enables or disables the spinner and the description together; the
                // name view is left alone.
                this.btSpinner.setEnabled(modelInteractive);
                this.tvDescription.setEnabled(modelInteractive);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // The index and the adapter go to setSelection in one call, so they are always
                // applied as a pair.
                androidx.databinding.adapters.AdapterViewBindingAdapter.setSelection(this.btSpinner, modelSelectedIndex, modelSpinnerAdapter);
        }
        if ((dirtyFlags & 0x83L) != 0) {
                // textColor is used as the root layout's background colour; a null model gives 0.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTextColor));
        }
        if ((dirtyFlags & 0x89L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelDescription);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                // A null model leaves visibility 0, which is View.VISIBLE.
                this.tvDescription.setVisibility(modelVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {
                // Updated only when the name, model or full-refresh bit is set; a null model sets
                // the text to null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
