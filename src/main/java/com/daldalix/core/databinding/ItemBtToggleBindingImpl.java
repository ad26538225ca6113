/*
 * Binds one ToggleItemModel to a row made of a root ConstraintLayout, a name TextView, a
 * description TextView, a LinearLayout switch container, a Switch and a state-label TextView.
 * setModel stores the model and registers it as observed field 0, and model property notifications
 * reach onFieldChange, which sets one bit of mDirtyFlags per property. executeBindings takes and
 * clears those bits under the object lock and writes only the affected model values into the
 * views. Bit 0x1 means the whole model changed and 0x100 means everything was invalidated, so
 * every view's mask includes both.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.BR;
import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.ToggleItemModel;

public class ItemBtToggleBindingImpl extends BtToggleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    /**
     * One listener instance is kept for the binding's lifetime and retargeted at each new model in
     * executeBindings, so no new listener is allocated per pass.
     */
    private ToggleClickListener mModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bit set of pending updates: bits 0x1 to 0x80 follow the flag mapping below, and 0x100 is the
     * invalidate-all bit; the initial all-ones value is overwritten with 0x100 by the
     * constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public ItemBtToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings locates the six bound views, indices 0 to 5, in the inflated hierarchy;
        // there are no included layouts and no id-only views, so both static tables are null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                sIncludes, sViewsWithIds));
    }
    private ItemBtToggleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, which is only the model as
        // local id 0; indices 1 to 4 become the base class's swToggle, switchContainer,
        // tvDescription and tvName.
        super(bindingComponent, view, 1
                , (Switch) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.swToggle.setTag(null);
        this.switchContainer.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues a first
        // full bind, so the views are filled even before a model is set, using the null-model
        // defaults.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; because 0x100 is part of every view mask in
            // executeBindings, this single bit forces every view to be rewritten.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including only the invalidate-all bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ToggleItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ToggleItemModel Model) {
        // Registering the model as local field 0 is what routes its property notifications into
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is included in every mask, so swapping models refreshes all views; observers of
            // BR.model are then notified and a rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only one registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ToggleItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its dirty bit, and BR._all sets 0x1 just like a model swap. For
     * example, a BR.name change sets 0x4 and returns true, while a property this row does not show
     * returns false without marking anything.
     */
    private boolean onChangeModel(ToggleItemModel Model, int fieldId) {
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
        else if (fieldId == BR.enabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.stateLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: null texts, an
        // unchecked and disabled switch, color 0 for the background, and visibility 0, which is
        // View.VISIBLE, for the description.
        int modelTextColor = 0;
        int modelVisibility = 0;
        String modelStateLabel = null;
        String modelName = null;
        boolean modelInteractive = false;
        boolean modelEnabled = false;
        ToggleClickListener modelOnClickAndroidViewViewOnClickListener = null;
        String modelDescription = null;
        ToggleItemModel Model = mModel;

        // 0x1ff covers all nine bits. Each inner mask is a property's bit plus 0x1 and 0x100; for
        // example, 0x121 is visibility 0x20, model 0x1 and invalidate 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x121L) != 0) {
                if (Model != null) {
                    // read model.visibility
                    modelVisibility = Model.getVisibility();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (Model != null) {
                    // read model.interactive
                    modelInteractive = Model.isInteractive();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (Model != null) {
                    // read model.description
                    modelDescription = Model.getDescription();
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (Model != null) {
                    // the click listener is created once and rebound to the current model
                    modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener;
                    if (modelOnClickAndroidViewViewOnClickListener == null) {
                        modelOnClickAndroidViewViewOnClickListener = new ToggleClickListener();
                        mModelOnClickAndroidViewViewOnClickListener = modelOnClickAndroidViewViewOnClickListener;
                    }
                    // bindModel returns null for a null model, which would leave the container
                    // without a listener; here Model is non-null, so the cached instance comes
                    // back.
                    modelOnClickAndroidViewViewOnClickListener = modelOnClickAndroidViewViewOnClickListener.bindModel(Model);
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (Model != null) {
                    // read model.stateLabel
                    modelStateLabel = Model.getStateLabel();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (Model != null) {
                    // read model.name
                    modelName = Model.getName();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (Model != null) {
                    // read model.textColor
                    modelTextColor = Model.getTextColor();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (Model != null) {
                    // read model.enabled
                    modelEnabled = Model.isEnabled();
                }
            }
        }
        // The writes mirror the reads. For example, a textColor change sets only 0x2, which
        // matches 0x103 and no other mask, so only the root background is rewritten, using the
        // color converted to a drawable.
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters
                    .convertColorToDrawable(modelTextColor));
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelStateLabel);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The switch's checked state follows model.enabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle, modelEnabled);
        }
        // model.interactive drives the enabled state of both the switch and the description text.
        if ((dirtyFlags & 0x111L) != 0) {
                this.swToggle.setEnabled(modelInteractive);
            this.tvDescription.setEnabled(modelInteractive);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // With a null model, the null listener replaces any earlier listener on the container.
            this.switchContainer.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelDescription);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.tvDescription.setVisibility(modelVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    /**
     * Reusable click adapter: bindModel swaps the target model, and onClick forwards the clicked
     * view to that model's onClick.
     */
    public static class ToggleClickListener implements android.view.View.OnClickListener {
        private ToggleItemModel value;

        public ToggleClickListener bindModel(ToggleItemModel value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): model.textColor
        flag 2 (0x4L): model.name
        flag 3 (0x8L): model.description
        flag 4 (0x10L): model.interactive
        flag 5 (0x20L): model.visibility
        flag 6 (0x40L): model.enabled
        flag 7 (0x80L): model.stateLabel
    flag mapping end*/
}
