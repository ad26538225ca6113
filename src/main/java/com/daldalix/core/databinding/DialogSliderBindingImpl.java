/*
 * Two-way data binding for a slider dialog: a LinearLayout with name and value TextViews and a
 * SeekBar, driven by an observable SliderViewModel. mDirtyFlags bits: 0x1 for a model swap or all
 * fields, 0x2 name, 0x4 value text, 0x8 max, 0x10 progress, 0x20 invalidateAll. Model to view:
 * onChangeModel sets bits and executeBindings pushes only the dirty values. View to model:
 * progressListener copies the SeekBar's progress into the model, and SeekBarStopListener passes
 * the end of a drag to the model's onSeekFinished.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.resources.BR;
import com.daldalix.ui.base.device.SliderViewModel;

public class DialogSliderBindingImpl extends SliderDialogBinding  {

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
     * Created on first use and reused afterwards; each rebind points it at the current model
     * through bindModel.
     */
    private SeekBarStopListener stopListener;
    // Writes the slider's progress back to the model
    private InverseBindingListener progressListener = new InverseBindingListener(){
            @Override
            public void onChange() {
                // Reads the progress on every change the SeekBar reports. With no model, the value
                // is dropped.
                int progress = pbSlider.getProgress();
                boolean modelNotNull = false;
                SliderViewModel modelObject = mModel;
                modelNotNull = (modelObject) != (null);
                if (modelNotNull) {
                    modelObject.setProgress(progress);
                }
            }
        };

    /**
     * -1 sets all bits, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public DialogSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during binding are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SliderViewModel model = mModel;
        int sliderViewModelGetMaxInt = 0;
        int sliderViewModelGetProgressInt = 0;
        java.lang.String sliderViewModelGetNameModelNameBindableString = null;
        java.lang.String sliderViewModelGetValueTextModelValueTextBindableString = null;
        SeekBarBindingAdapter.OnStopTrackingTouch modelOnStopTrackingTouch = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is 0x20 | 0x08 | 0x01: invalidateAll, model or all fields, and max.
            if ((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    // read SliderViewModel.max
                    sliderViewModelGetMaxInt = model.getMax();
                }
            }
            // 0x31 is 0x20 | 0x10 | 0x01: invalidateAll, model or all fields, and progress.
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read SliderViewModel.progress
                    sliderViewModelGetProgressInt = model.getProgress();
                }
            }
            // 0x23 adds the name bit 0x02, and 0x25 below adds the value-text bit 0x04.
            if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    // read SliderViewModel.name
                    sliderViewModelGetNameModelNameBindableString = model.getName();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    // read SliderViewModel.valueText
                    sliderViewModelGetValueTextModelValueTextBindableString = model.getValueText();
                }
            }
            // 0x21 has no per-property bit, so the stop callback is rebuilt only after
            // invalidateAll or a model swap. A null model leaves the callback null.
            if ((dirtyFlags & 0x21L) != 0) {
                if (model != null) {
                    if (this.stopListener == null) {
                        this.stopListener = new SeekBarStopListener();
                    }
                    modelOnStopTrackingTouch = this.stopListener.bindModel(model);
                }
            }
        }
        // The max is applied before the progress because a SeekBar clamps progress to its current
        // max. For example, if max changes from 100 to 200 while progress becomes 150, setting the
        // progress first would clamp it to 100.
        if ((dirtyFlags & 0x29L) != 0) {

            this.pbSlider.setMax(sliderViewModelGetMaxInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            SeekBarBindingAdapter.setProgress(this.pbSlider, sliderViewModelGetProgressInt);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Start-tracking and progress-changed callbacks are passed as null. progressListener
            // is attached as the inverse listener that carries user changes back to the model.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.pbSlider, null, modelOnStopTrackingTouch, null, this.progressListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.tvSensorName, sliderViewModelGetNameModelNameBindableString);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.tvSensorValue, sliderViewModelGetValueTextModelValueTextBindableString);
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeModel((SliderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SliderViewModel Model, int fieldId) {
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
        else if (fieldId == BR.max) { 
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.progress) { 
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable SliderViewModel Model) {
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
        if (BR.model == variableId) {
            setModel((SliderViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    private DialogSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Bindings index 0 is the root LinearLayout, 1
        // the name TextView, 2 the value TextView and 3 the SeekBar.
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbSlider.setTag(null);
        this.tvSensorName.setTag(null);
        this.tvSensorValue.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 and requests a rebind, so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * bindModel returns null for a null model, so executeBindings installs no stop callback until
     * a model is set.
     */
    public static class SeekBarStopListener implements SeekBarBindingAdapter.OnStopTrackingTouch {
        private SliderViewModel model;
        public SeekBarStopListener bindModel(SliderViewModel newModel) {
            this.model = newModel;
            if(newModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar seekbar) {
            // Uses the model from the most recent bindModel call.
            this.model.onSeekFinished(seekbar);
        }

    }
}
