/*
 * Binds a ParameterWidget model to one setting row made of name, subtitle and value texts, a seek
 * bar, a frame container, a spinner and a switch. User changes to the spinner selection and seek
 * bar progress are written back into the model. Each observable model property has its own bit in
 * mDirtyFlags. setModel and onChangeModel set those bits, and executeBindings takes and clears
 * them in one locked step, calls only the getters whose bits are set, and pushes the results to
 * the views. Bit 0x1 (model replaced or all properties changed) and bit 0x4000 (full invalidation)
 * make every view refresh.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.ui.session.client.ParameterWidget;

public class IncludeDeviceDetailsSettingBindingImpl extends IncludeDeviceDetailsSettingBinding  {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression, keyed by id and giving their slot in
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline goes in slot 8, after the tagged views that fill slots 0 to 7.
        sViewsWithIds.put(R.id.guideline, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final Spinner mSpinner;
    @NonNull
    private final Switch mSwitch;
    // listeners
    private ModelClickListener mModelClickListener;
    private ValueClickListener mValueClickListener;
    private SeekBarStopTrackingListener mSeekBarStopTrackingListener;
    /**
     * Two-way path for the spinner: a new selection is copied into the model, and nothing happens
     * while no model is set. Reading mModel when the callback fires means a model set later still
     * receives the updates.
     */
    private InverseBindingListener mSpinnerSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getSpinnerSelectedPosition()
            int mSpinnerSelectedItemPosition = mSpinner.getSelectedItemPosition();
            ParameterWidget model = mModel;
            if (model != null) {
                model.setSpinnerSelectedPosition(mSpinnerSelectedItemPosition);
            }
        }
    };
    /**
     * Two-way path for the seek bar: user progress is copied into whichever model is current when
     * the callback fires, and is dropped when there is none.
     */
    private InverseBindingListener seekBar3androidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getProgress()
            int seekBar3Progress = seekBar3.getProgress();
            ParameterWidget model = mModel;
            if (model != null) {
                model.setProgress(seekBar3Progress);
            }
        }
    };
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the flags to 0x4000.
     */
    private long mDirtyFlags = -1L;

    public IncludeDeviceDetailsSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array (slots 0 to 8) that mapBindings fills from the
        // root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeDeviceDetailsSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects and matches the single registration slot 0 that
        // setModel uses for the model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views are already found at this point, so their lookup tags are cleared.
        this.mRootLayout.setTag(null);
        this.mSpinner = (android.widget.Spinner) bindings[6];
        this.mSpinner.setTag(null);
        this.mSwitch = (android.widget.Switch) bindings[7];
        this.mSwitch.setTag(null);
        this.sSpinner.setTag(null);
        this.seekBar3.setTag(null);
        this.tvSettingName.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvValue.setTag(null);
        // Links the root view to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4000 alone matches every update mask in
                // executeBindings, so any bits already set would add nothing.
                mDirtyFlags = 0x4000L;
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
        // Only BR.model is accepted. Any other id returns false, which tells the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ParameterWidget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ParameterWidget Model) {
        // Registers the new model in local slot 0 so its property callbacks reach onFieldChange,
        // replacing whatever was registered there before.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every update mask, so replacing the model refreshes every view
            // bound to it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. A change from any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ParameterWidget) object, fieldId);
        }
        return false;
    }
    /**
     * Converts a property id into its dirty bit, from 0x2 for name up to 0x2000 for
     * visibilityFlag. BR._all sets 0x1 so that everything refreshes. An unknown id returns false,
     * and no rebind follows.
     */
    private boolean onChangeModel(ParameterWidget Model, int fieldId) {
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
        else if (fieldId == BR.valueText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.valueVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.unit) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.hintVisibility) {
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
        else if (fieldId == BR.helpVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.spinnerSelectedPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.adapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.required) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // update sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParameterWidget model = mModel;
        int modelSeekBarVisibility = 0;
        ValueClickListener modelValueClickListener;
        ModelClickListener modelClickListener;
        SeekBarStopTrackingListener modelStopTrackingListener;
        int modelProgressMax;
        int modelProgress;
        int modelHelpVisibility;
        boolean modelRequired;
        String modelValueText;
        String modelName;
        int modelHintVisibility;
        int modelVisibilityFlag;
        int modelSpinnerSelectedPosition;
        int modelValueVisibility;
        String modelUnit;
        SpinnerAdapter modelAdapter;

        // 0x7fff covers all 15 bits. When none is set, no getter is called and every local keeps
        // its default.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask combines the property's own bit with 0x1 and 0x4000. For example, 0x4041 =
            // 0x4000 | 0x40 (progressMax) | 0x1, so the max is read on full invalidation, on a
            // model replacement or on a progressMax change.
            if ((dirtyFlags & 0x4041L) != 0 && model != null) {
                modelProgressMax = model.getProgressMax();
            } else {
                modelProgressMax = 0;
            }
            if ((dirtyFlags & 0x4081L) != 0 && model != null) {
                modelProgress = model.getProgress();
            } else {
                modelProgress = 0;
            }
            if ((dirtyFlags & 0x4101L) != 0 && model != null) {
                modelHelpVisibility = model.getHelpVisibility();
            } else {
                modelHelpVisibility = 0;
            }
            // The listeners depend only on which model is set, not on any of its properties, so
            // only 0x4001 triggers them.
            if ((dirtyFlags & 0x4001L) != 0 && model != null) {
                // listener wrappers are created once and re-pointed at the current model
                if (mValueClickListener == null) {
                    mValueClickListener = new ValueClickListener();
                }
                // The wrapper is created once and only has its target swapped. The views keep the
                // same listener instance across model changes.
                modelValueClickListener = mValueClickListener.setValue(model);
                if (mModelClickListener == null) {
                    mModelClickListener = new ModelClickListener();
                }
                modelClickListener = mModelClickListener.setValue(model);
                if (mSeekBarStopTrackingListener == null) {
                    mSeekBarStopTrackingListener = new SeekBarStopTrackingListener();
                }
                modelStopTrackingListener = mSeekBarStopTrackingListener.setValue(model);
            } else {
                modelValueClickListener = null;
                modelClickListener = null;
                modelStopTrackingListener = null;
            }
            if ((dirtyFlags & 0x5001L) != 0 && model != null) {
                modelRequired = model.getRequired();
            } else {
                modelRequired = false;
            }
            if ((dirtyFlags & 0x4005L) != 0 && model != null) {
                modelValueText = model.getValueText();
            } else {
                modelValueText = null;
            }
            if ((dirtyFlags & 0x4003L) != 0 && model != null) {
                modelName = model.getName();
            } else {
                modelName = null;
            }
            if ((dirtyFlags & 0x4021L) != 0 && model != null) {
                modelHintVisibility = model.getHintVisibility();
            } else {
                modelHintVisibility = 0;
            }
            if ((dirtyFlags & 0x6001L) != 0 && model != null) {
                modelVisibilityFlag = model.getVisibilityFlag();
            } else {
                modelVisibilityFlag = 0;
            }
            // Adapter (0x800) and selected position (0x400) are read together because the
            // selection is applied against the adapter.
            if ((dirtyFlags & 0x4c01L) != 0 && model != null) {
                modelAdapter = model.getAdapter();
                modelSpinnerSelectedPosition = model.getSpinnerSelectedPosition();
            } else {
                modelAdapter = null;
                modelSpinnerSelectedPosition = 0;
            }
            if ((dirtyFlags & 0x4009L) != 0 && model != null) {
                modelValueVisibility = model.getValueVisibility();
            } else {
                modelValueVisibility = 0;
            }
            // This branch has no else. When it is skipped, modelSeekBarVisibility keeps the 0 it
            // was declared with.
            if ((dirtyFlags & 0x4201L) != 0 && model != null) {
                modelSeekBarVisibility = model.getSeekBarVisibility();
            }
            if ((dirtyFlags & 0x4011L) != 0 && model != null) {
                modelUnit = model.getUnit();
            } else {
                modelUnit = null;
            }
        } else {
            // Nothing is dirty. These defaults only satisfy definite assignment, because every
            // view update below is guarded by a mask that is also zero.
            modelAdapter = null;
            modelSpinnerSelectedPosition = 0;
            modelRequired = false;
            modelValueClickListener = null;
            modelVisibilityFlag = 0;
            modelClickListener = null;
            modelStopTrackingListener = null;
            modelSeekBarVisibility = 0;
            modelProgressMax = 0;
            modelProgress = 0;
            modelHelpVisibility = 0;
            modelUnit = null;
            modelValueVisibility = 0;
            modelHintVisibility = 0;
            modelValueText = null;
            modelName = null;
        }
        if ((dirtyFlags & 0x4c01L) != 0) {
            // The position is applied together with the adapter, so a change to either one re-runs
            // the selection.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mSpinner, modelSpinnerSelectedPosition, modelAdapter);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Installed only on full invalidation, because the inverse listener is a field of this
            // binding and does not depend on the model.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mSpinner, null, null, mSpinnerSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mSwitch, modelRequired);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            this.mSwitch.setOnClickListener(modelClickListener);
            // The slots are start-tracking, stop-tracking, progress-changed and inverse listener.
            // Only stop-tracking and the inverse listener are supplied, and the stop-tracking
            // wrapper is re-pointed at the current model.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar3, null, modelStopTrackingListener, null, seekBar3androidProgressAttrChanged);
            this.tvValue.setOnClickListener(modelValueClickListener);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.mSwitch.setVisibility(modelVisibilityFlag);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            this.sSpinner.setVisibility(modelSeekBarVisibility);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            // The max is set before the progress below. Otherwise a new progress above the old
            // maximum would be clamped by the SeekBar.
            this.seekBar3.setMax(modelProgressMax);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar3, modelProgress);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            this.seekBar3.setVisibility(modelHelpVisibility);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            TextViewBindingAdapter.setText(this.tvSettingName, modelName);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, modelValueText);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            this.tvSubtitle.setVisibility(modelValueVisibility);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.tvValue, modelUnit);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            this.tvValue.setVisibility(modelHintVisibility);
        }
    }

    /**
     * Forwards the end of a seek bar drag to the wrapped model's stopTracking. setValue returns
     * null for a null model, so the seek bar then gets no stop-tracking callback.
     */
    public static class SeekBarStopTrackingListener implements SeekBarBindingAdapter.OnStopTrackingTouch {
        private ParameterWidget value;

        public SeekBarStopTrackingListener setValue(ParameterWidget value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Only reached after setValue was called with a non-null model, because
            // executeBindings fetches this wrapper only when a model is present.
            this.value.stopTracking(seekBar);
        }
    }

    /**
     * Forwards switch clicks to the model's onClick. Returning null for a null model clears the
     * view's click listener.
     */
    public static class ModelClickListener implements View.OnClickListener {
        private ParameterWidget value;

        public ModelClickListener setValue(ParameterWidget value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

    /**
     * Forwards clicks on tvValue to the model's onValueClick. Like the other wrappers, it is
     * reused across binds and re-pointed through setValue.
     */
    public static class ValueClickListener implements View.OnClickListener {
        private ParameterWidget value;

        public ValueClickListener setValue(ParameterWidget value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onValueClick(view);
        }
    }
}
