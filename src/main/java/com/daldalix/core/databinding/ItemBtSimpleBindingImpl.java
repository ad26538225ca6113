/*
 * Binds a plain row of name and description text to a PlaceholderItemModel. Model property changes
 * set bits in mDirtyFlags, and executeBindings reads only the flagged properties and applies them
 * to the two text views and the row background. setModel or invalidateAll requests that pass, and
 * every access to the flags is made under the object's lock.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class ItemBtSimpleBindingImpl extends ItemBtSimpleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id here, so each bound view is collected through its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBtSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the name view and 2 the description view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBtSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with just the full-refresh bit 0x40, which every
        // mask in executeBindings includes, so the first pass reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Only the model variable is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.PlaceholderItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.PlaceholderItemModel Model) {
        // The model is observed as field 0, matching the single case in onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // The model bit 0x1 appears in every mask, so a new or null model refreshes all views;
            // a null model leaves the defaults 0, false and null in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.PlaceholderItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.PlaceholderItemModel Model, int fieldId) {
        // Bits here: textColor 0x2, name 0x4, description 0x8, interactive 0x10, visibility 0x20.
        // BR._all maps to the model bit and refreshes everything. The bit order differs from the
        // seekbar row, so masks cannot be copied between the two classes.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together, so changes reported during the pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        int modelVisibility = 0;
        java.lang.String modelDescription = null;
        int modelTextColor = 0;
        com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.PlaceholderItemModel model = mModel;
        boolean modelInteractive = false;

        // 0x7f is all seven bits. Example: a description change gives 0x8, which matches only mask
        // 0x49, so only getDescription is read and only the description text is set.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x45L) != 0) {
                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.visibility
                        modelVisibility = model.getVisibility();
                    }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (model != null) {
                        // read model.textColor
                        modelTextColor = model.getTextColor();
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (model != null) {
                        // read model.interactive
                        modelInteractive = model.isInteractive();
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x43L) != 0) {
                // The textColor value is used as the root layout's background colour, not as a
                // text colour.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTextColor));
        }
        if ((dirtyFlags & 0x49L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelDescription);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                // Only the description follows interactive; the name view keeps its enabled state.
                this.tvDescription.setEnabled(modelInteractive);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // A null model leaves visibility 0, which is View.VISIBLE.
                this.tvDescription.setVisibility(modelVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
                // With a null model the name is set to null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
