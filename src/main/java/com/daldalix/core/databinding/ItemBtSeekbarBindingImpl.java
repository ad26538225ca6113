/*
 * Binds one seekbar row to a SeekBarValuePageModel. The model is observed, and each property
 * change sets one bit in mDirtyFlags. executeBindings later reads only the flagged properties and
 * pushes them to the seekbar, the three value labels, the icon, the two text views and the row
 * background. setModel or invalidateAll must run first; both request a rebind, and views are only
 * touched during that pass. The flags are shared between whoever reports a change and the binding
 * pass, so every read and write of mDirtyFlags happens under the object's lock.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class ItemBtSeekbarBindingImpl extends BtSeekbarItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The top container has no binding expression, so it is found by its id and placed at slot
        // 8 of the bindings array, where the superclass receives it as a ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.bt_seekbar_top_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private ModelClickListener mModelClickListener;

    public ItemBtSeekbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the top ConstraintLayout kept as mboundView0, and indexes 1
        // through 8 are the child views handed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBtSeekbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each mapped view's tag is cleared once the views are collected; the container at slot 8
        // was found by id and is left as it is.
        this.btSbSensorValue.setTag(null);
        this.btSeekbarCurrentValue.setTag(null);
        this.btSeekbarFromValue.setTag(null);
        this.btSeekbarToValue.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by just the
        // bit 0x800; every mask in executeBindings includes that bit, so the first pass reads
        // every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 means "refresh everything": each read and each view update below tests
                // a mask containing it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit alone, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is handled; any other id returns false so the caller can tell it
        // was not accepted here.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SeekBarValuePageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SeekBarValuePageModel Model) {
        // Registers the model as observed field 0, which is the only id onFieldChange handles,
        // replacing whatever was registered at that slot.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new model or null refreshes every view; with
            // null all locals in executeBindings keep their defaults of 0, false and null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only one observable is registered, so any other local id falls through and
                // returns false.
                return onChangeModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SeekBarValuePageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SeekBarValuePageModel Model, int fieldId) {
        // Each property id maps to one bit: textColor 0x2, name 0x4, interactive 0x8, description
        // 0x10, visibility 0x20, progressMax 0x40, progress 0x80, minLabel 0x100, maxLabel 0x200,
        // displayValue 0x400. BR._all reuses the model bit 0x1 and so refreshes everything.
        // Returning true reports that the change needs a rebind.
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
        else if (fieldId == BR.interactive) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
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
        else if (fieldId == BR.progressMax) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.minLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.maxLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.displayValue) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // A property id not listed above leaves the flags untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change reported while views are
        // being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelProgressMax = 0;
        java.lang.String modelDisplayValue = null;
        boolean modelInteractive = false;
        com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SeekBarValuePageModel model = mModel;
        int modelVisibility = 0;
        java.lang.String modelMinLabel = null;
        ModelClickListener modelShowPickerListener = null;
        int modelTextColor = 0;
        int modelProgress = 0;
        java.lang.String modelDescription = null;
        java.lang.String modelMaxLabel = null;
        java.lang.String ModelName = null;

        // 0xfff covers all twelve bits. Each inner mask combines the full-refresh bit 0x800, the
        // model bit 0x1 and one property bit. Example: a progress change alone gives dirtyFlags
        // 0x80, which matches only 0x881, so only getProgress is read and only setProgress runs
        // below.
        if ((dirtyFlags & 0xfffL) != 0) {

                if ((dirtyFlags & 0x801L) != 0) {
                    if (model != null) {
                        // read model::showPicker
                        if (mModelClickListener == null) {
                            mModelClickListener = new ModelClickListener();
                        }
                        // Inside this branch the model is non-null, so bind returns the listener.
                        // With a null model the local stays null, and the icon's click listener is
                        // cleared below.
                        modelShowPickerListener = mModelClickListener.bind(model);
                    }
                }
                if ((dirtyFlags & 0x821L) != 0) {
                    if (model != null) {
                        // read model.visibility
                        modelVisibility = model.getVisibility();
                    }
                }
                if ((dirtyFlags & 0x841L) != 0) {
                    if (model != null) {
                        // read model.progressMax
                        modelProgressMax = model.getProgressMax();
                    }
                }
                if ((dirtyFlags & 0x901L) != 0) {
                    if (model != null) {
                        // read model.minLabel
                        modelMinLabel = model.getMinLabel();
                    }
                }
                if ((dirtyFlags & 0x809L) != 0) {
                    if (model != null) {
                        // read model.interactive
                        modelInteractive = model.isInteractive();
                    }
                }
                if ((dirtyFlags & 0x811L) != 0) {
                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
                }
                if ((dirtyFlags & 0x805L) != 0) {
                    if (model != null) {
                        // read model.name
                        ModelName = model.getName();
                    }
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (model != null) {
                        // read model.displayValue
                        modelDisplayValue = model.getDisplayValue();
                    }
                }
                if ((dirtyFlags & 0x881L) != 0) {
                    if (model != null) {
                        // read model.progress
                        modelProgress = model.getProgress();
                    }
                }
                if ((dirtyFlags & 0x803L) != 0) {
                    if (model != null) {
                        // read model.textColor
                        modelTextColor = model.getTextColor();
                    }
                }
                if ((dirtyFlags & 0xa01L) != 0) {
                    if (model != null) {
                        // read model.maxLabel
                        modelMaxLabel = model.getMaxLabel();
                    }
                }
        }

        // Max is applied before progress, so a progress above the old max is set against the new
        // range.
        if((dirtyFlags & 0x841L) != 0) {
                this.btSbSensorValue.setMax(modelProgressMax);
        }

        if((dirtyFlags & 0x809L) != 0) {
                // One interactive value enables or disables the seekbar, the icon and the
                // description together; the name view is not touched.
                this.btSbSensorValue.setEnabled(modelInteractive);
                this.imageView.setEnabled(modelInteractive);
                this.tvDescription.setEnabled(modelInteractive);
        }

        if((dirtyFlags & 0x881L) != 0) {
                androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.btSbSensorValue, modelProgress);
        }

        if((dirtyFlags & 0xc01L) != 0) {
                // displayValue goes to the current-value label, minLabel to the "from" label and
                // maxLabel to the "to" label.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btSeekbarCurrentValue, modelDisplayValue);
        }

        if((dirtyFlags & 0x901L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btSeekbarFromValue, modelMinLabel);
        }

        if((dirtyFlags & 0xa01L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btSeekbarToValue, modelMaxLabel);
        }

        if((dirtyFlags & 0x801L) != 0) {
                // A tap on the icon calls showPicker on the bound model; passing null removes any
                // earlier listener.
                this.imageView.setOnClickListener(modelShowPickerListener);
        }

        if((dirtyFlags & 0x803L) != 0) {
                // The model's textColor value becomes the row background, converted to a drawable;
                // with a null model the value 0 is used.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTextColor));
        }

        if((dirtyFlags & 0x811L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelDescription);
        }

        if((dirtyFlags & 0x821L) != 0) {
                // With a null model visibility stays 0, which is View.VISIBLE, so the description
                // is shown.
                this.tvDescription.setVisibility(modelVisibility);
        }

        if((dirtyFlags & 0x805L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ModelName);
        }
    }
    // Listener Stub Implementations
    public static class ModelClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model from the latest bind call; onClick reads it only when a click happens.
         */
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SeekBarValuePageModel model;
        public ModelClickListener bind(com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SeekBarValuePageModel ModelclickListener) {
            this.model = ModelclickListener;
            // Returning null for a null model lets the caller clear the view's listener instead of
            // attaching one with nothing to call.
            return ModelclickListener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Read into a local so the whole click uses one reference even if bind is called again
            // meanwhile.
            com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.SeekBarValuePageModel model = this.model;
                model.showPicker(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
