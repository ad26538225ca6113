/*
 * Keeps a sensor row in step with a SensorViewModel. The row covers the name, subtitle and state
 * texts with their visibilities, button3's text, visibility and touch handling, seekBar3's max,
 * progress and visibility, the spinner's adapter and selection, the switch, and the slat holder
 * with its up and down buttons. onChangeModel turns model property ids into bits of the shared
 * mDirtyFlags mask, setModel marks 0x1 and invalidateAll marks 0x20000. executeBindings then reads
 * the getters and writes the views whose masks are hit. Three inverse listeners carry user edits
 * of spinner position, switch state and seek bar progress back into the model bound at that
 * moment.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.resources.BR;
import com.daldalix.ui.session.client.SensorViewModel;

public class IncludeDeviceDetailsSensorBindingImpl extends IncludeDeviceDetailsSensorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // listeners
    private SeekBarTrackingListener mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    /**
     * Listener objects cached across passes. Each is created on the first pass that has a non-null
     * model, and after that it is only rebound to the current model.
     */
    private SlatDownClickListener mModelSlatDownClickedAndroidViewViewOnClickListener;
    private SlatUpClickListener mModelSlatUpClickedAndroidViewViewOnClickListener;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * These views are kept here rather than passed to the base constructor; the constructor takes
     * them from slots 10, 11 and 7.
     */
    @NonNull
    private final ImageButton slatUpButton;
    @NonNull
    private final ImageButton slatDownButton;
    @NonNull
    private final Spinner spinner;

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x20000, so
     * hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only the guideline gets an id entry, which places it in slot 12 of the 13-slot array
        // built in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.guideline, 12);
    }

    // constructors
    public IncludeDeviceDetailsSensorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {

        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Each recognised id ORs its bit, or bits, and returns true. Unrecognised ids return false and
     * schedule nothing. The _all id marks 0x1, which every read and write mask in executeBindings
     * includes, so it refreshes every model-driven view.
     */
    private boolean onChangeModel(SensorViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.buttonText) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.buttonVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.name) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.subtitle || fieldId == BR.unit || fieldId == BR.media) {
            // The value and state models announce their shown value as unit or media: both texts.
            synchronized(this) {
                // Example: a unit change sets 0x210. 0x210 & 0x20011 hits the subtitle text and
                // 0x210 & 0x20201 hits the state text, while their visibility masks 0x20021 and
                // 0x20401 are not hit.
                mDirtyFlags |= 0x10L | 0x200L;
            }
            return true;
        } else if (fieldId == BR.subtitleVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.maxProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.progress) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.seekBarVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.state) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.stateVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.spinnerVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.spinnerAdapter) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.spinnerSelection) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.checked) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == BR.switchVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == BR.slatVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so changes that arrive mid-pass set new bits and cause
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String tviewModelGetName = null;
        SpinnerAdapter viewModelGetSpinnerAdapter = null;
        com.daldalix.ui.session.client.SensorViewModel viewModel = mModel;
        com.daldalix.core.databinding.IncludeDeviceDetailsSensorBindingImpl.SeekBarTrackingListener viewModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = null;
        com.daldalix.core.databinding.IncludeDeviceDetailsSensorBindingImpl.SlatUpClickListener viewModelSlatUpClickedAndroidViewViewOnClickListener = null;
        com.daldalix.core.databinding.IncludeDeviceDetailsSensorBindingImpl.SlatDownClickListener viewModelSlatDownClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelButtonText = null;
        int viewModelButtonVisibility = 0;
        java.lang.String viewModelSubtitle = null;
        int viewModelSubtitleVisibility = 0;
        int viewModelMaxProgress = 0;
        int viewModelProgress = 0;
        int viewModelSeekBarVisibility = 0;
        java.lang.String viewModelState = null;
        int viewModelStateVisibility = 0;
        int viewModelSpinnerVisibility = 0;
        int viewModelSpinnerSelection = 0;
        boolean viewModelChecked = false;
        int viewModelSwitchVisibility = 0;
        int viewModelSlatVisibility = 0;

        // 0x3ffff spans all 18 flags, so this block runs whenever anything is dirty. Each read
        // below is guarded by its own bit plus 0x1 and 0x20000. For example, a progress change
        // sets 0x80, which hits 0x20081 but not the max mask 0x20041, so only the progress is read
        // and written.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            if ((dirtyFlags & 0x20041L) != 0) {

                    // With a null model every value keeps its default (null, 0 or false), and
                    // those defaults are still written below. 0 is View.VISIBLE, so the views are
                    // shown with empty content.
                    if (viewModel != null) {
                        // read viewModel.maxProgress
                        viewModelMaxProgress = viewModel.getMaxProgress();
                    }
            }
            if ((dirtyFlags & 0x20081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
            }
            if ((dirtyFlags & 0x20101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seekBarVisibility
                        viewModelSeekBarVisibility = viewModel.getSeekBarVisibility();
                    }
            }
            if ((dirtyFlags & 0x24001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.isChecked();
                    }
            }
            if ((dirtyFlags & 0x20011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0x20201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
            }
            if ((dirtyFlags & 0x20009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        tviewModelGetName = viewModel.getName();
                    }
            }
            // Slat visibility has its own bit 0x10000, so toggling it leaves the slat buttons'
            // listeners untouched.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slatVisibility
                        viewModelSlatVisibility = viewModel.getSlatVisibility();
                    }
            }
            if ((dirtyFlags & 0x28001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchVisibility
                        viewModelSwitchVisibility = viewModel.getSwitchVisibility();
                    }
            }
            // Listeners depend on the model object rather than its properties, so they are rebound
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x20001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onStopTracking
                        viewModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = (((mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new com.daldalix.core.databinding.IncludeDeviceDetailsSensorBindingImpl.SeekBarTrackingListener()) : mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).bind(viewModel));
                        // read viewModel::slatDownClicked
                        viewModelSlatDownClickedAndroidViewViewOnClickListener = (((mModelSlatDownClickedAndroidViewViewOnClickListener == null) ? (mModelSlatDownClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.IncludeDeviceDetailsSensorBindingImpl.SlatDownClickListener()) : mModelSlatDownClickedAndroidViewViewOnClickListener).bind(viewModel));
                        // read viewModel::slatUpClicked
                        viewModelSlatUpClickedAndroidViewViewOnClickListener = (((mModelSlatUpClickedAndroidViewViewOnClickListener == null) ? (mModelSlatUpClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.IncludeDeviceDetailsSensorBindingImpl.SlatUpClickListener()) : mModelSlatUpClickedAndroidViewViewOnClickListener).bind(viewModel));
                    }
            }
            if ((dirtyFlags & 0x20003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }
            // Adapter and selection share one mask because they are applied in a single
            // setSelection call, so a change to either rereads both.
            if ((dirtyFlags & 0x23001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spinnerAdapter
                        viewModelGetSpinnerAdapter = viewModel.getSpinnerAdapter();
                        // read viewModel.spinnerSelection
                        viewModelSpinnerSelection = viewModel.getSpinnerSelection();
                    }
            }
            if ((dirtyFlags & 0x20005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonVisibility
                        viewModelButtonVisibility = viewModel.getButtonVisibility();
                    }
            }
            if ((dirtyFlags & 0x20801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spinnerVisibility
                        viewModelSpinnerVisibility = viewModel.getSpinnerVisibility();
                    }
            }
            if ((dirtyFlags & 0x20021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleVisibility
                        viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                    }
            }
            if ((dirtyFlags & 0x20401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateVisibility
                        viewModelStateVisibility = viewModel.getStateVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0x20003L) != 0) {

            TextViewBindingAdapter.setText(this.button3, viewModelButtonText);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            this.button3.setVisibility(viewModelButtonVisibility);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // button3's touch handling goes to the model's static bindTouchListener with the
            // current model, which may be null.
            com.daldalix.ui.session.client.SensorViewModel.bindTouchListener(this.button3, viewModel);
            this.slatUpButton.setOnClickListener(viewModelSlatUpClickedAndroidViewViewOnClickListener);
            this.slatDownButton.setOnClickListener(viewModelSlatDownClickedAndroidViewViewOnClickListener);
            // Only the stop-tracking callback and the inverse progress listener are passed. The
            // start-tracking and progress-changed callbacks are null, so drags reach the model
            // through seekBar3ProgressAttrChanged.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar3, null, viewModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch, null, seekBar3ProgressAttrChanged);
        }
        if ((dirtyFlags & 0x23001L) != 0) {

            // Passing the adapter with the position lets the adapter be replaced first, when it
            // differs, and the position then be selected on it.
            AdapterViewBindingAdapter.setSelection(this.spinner, viewModelSpinnerSelection, viewModelGetSpinnerAdapter);
        }
        // Guarded by 0x20000 alone. The inverse listeners read mModel when they fire, so they are
        // installed on an invalidate-all pass and not again when the model changes.
        if ((dirtyFlags & 0x20000L) != 0) {

            // Only the inverse listener is given. The item-selected and nothing-selected callbacks
            // are null.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerSelectionAttrChanged);
            // Installs a checked-change listener that calls swSwitchCheckedAttrChanged. No
            // separate checked callback is passed.
            CompoundButtonBindingAdapter.setListeners(this.swSwitch, null, swSwitchCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            // Spinner visibility is applied to sSpinner, not to the spinner field.
            this.sSpinner.setVisibility(viewModelSpinnerVisibility);
        }
        // Max is written before progress because the seek bar clamps progress to its max. On a
        // pass that changes both, a progress above the old max would otherwise be cut down.
        if ((dirtyFlags & 0x20041L) != 0) {

            this.seekBar3.setMax(viewModelMaxProgress);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBar3, viewModelProgress);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            this.seekBar3.setVisibility(viewModelSeekBarVisibility);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            this.slatHolder.setVisibility(viewModelSlatVisibility);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.swSwitch, viewModelChecked);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            this.swSwitch.setVisibility(viewModelSwitchVisibility);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            TextViewBindingAdapter.setText(this.tvSensorName, tviewModelGetName);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            TextViewBindingAdapter.setText(this.tvSensorSubtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            this.tvSensorSubtitle.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            TextViewBindingAdapter.setText(this.tvState, viewModelState);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            this.tvState.setVisibility(viewModelStateVisibility);
        }
    }
    // Listener Stub Implementations
    // callbacks
    public static class SeekBarTrackingListener implements SeekBarBindingAdapter.OnStopTrackingTouch{
        private SensorViewModel model;

        /**
         * Returns null for a null model, so the seek bar gets no stop-tracking callback rather
         * than one with nothing to call. The instance is reused across models.
         */
        public SeekBarTrackingListener bind(SensorViewModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            // Hands the released seek bar to the model's onStopTracking.
            this.model.onStopTracking(seekBar);
        }
    }
    public static class SlatUpClickListener implements android.view.View.OnClickListener{
        private SensorViewModel Model;

        /**
         * Same pattern as SeekBarTrackingListener: one reused instance, and null returned for a
         * null model.
         */
        public SlatUpClickListener bind(SensorViewModel Model) {
            this.Model = Model;
            return (Model == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.Model.slatUpClicked(view);
        }
    }
    public static class SlatDownClickListener implements android.view.View.OnClickListener{
        private SensorViewModel Model;

        /**
         * Same pattern as SlatUpClickListener, forwarding to slatDownClicked instead.
         */
        public SlatDownClickListener bind(SensorViewModel Model) {
            this.Model = Model;
            return (Model == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.Model.slatDownClicked(view);
        }
    }
    /**
     * Fires when the spinner selection changes. It reads the selected position and writes it to
     * the model bound at that moment, and does nothing while no model is set.
     */
    private androidx.databinding.InverseBindingListener spinnerSelectionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.daldalix.ui.session.client.SensorViewModel viewModel = mModel;
            // Inverse of spinner.getSelectedItemPosition()
            int spinnerInverseValue;
            spinnerInverseValue = spinner.getSelectedItemPosition();
            //         is viewModel.setSpinnerSelection(spinnerInverseValue)
            if ((viewModel != null)) {

                 viewModel.setSpinnerSelection(spinnerInverseValue);
            }
        }
    };
    /**
     * Mirrors the switch's checked state into the current model, and ignores the change when no
     * model is bound.
     */
    private androidx.databinding.InverseBindingListener swSwitchCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.daldalix.ui.session.client.SensorViewModel viewModel = mModel;
            // Inverse of swSwitch.isChecked()
            boolean swSwitchInverseValue;
            swSwitchInverseValue = swSwitch.isChecked();
            //         is viewModel.setChecked((boolean) swSwitchInverseValue)
            if ((viewModel != null)) {

                 viewModel.setChecked(swSwitchInverseValue);
            }
        }
    };
    /**
     * Mirrors seekBar3's progress into the current model, and is reached through the listener
     * installed by setOnSeekBarChangeListener.
     */
    private androidx.databinding.InverseBindingListener seekBar3ProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.daldalix.ui.session.client.SensorViewModel viewModel = mModel;
            // Inverse of seekBar3.getProgress()
            int progressValue;
            progressValue = seekBar3.getProgress();
            //         is viewModel.setProgress((int) progressValue)
            if ((viewModel != null)) {

                viewModel.setProgress(progressValue);
            }
        }
    };
    // Instance Methods
    @Override
    public boolean hasPendingBindings() {
        // True while any bit of the mask is set.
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
                // Assigns, dropping any pending bits. 0x20000 lies inside every mask in
                // executeBindings and is the only bit that reinstalls the inverse listeners, so
                // the next pass rewrites everything.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the SensorViewModel registered in setModel. Changes from any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SensorViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(@Nullable SensorViewModel Model) {
        // Observation moves to the new model first, so its property changes reach onChangeModel.
        // Bit 0x1 then makes the next pass reread every property and rebind all listeners.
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
        boolean variableSet = true;
        // Only the model id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((SensorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.buttonText
        flag 2 (0x4L): model.buttonVisibility
        flag 3 (0x8L): model.name
        flag 4 (0x10L): model.subtitle
        flag 5 (0x20L): model.subtitleVisibility
        flag 6 (0x40L): model.maxProgress
        flag 7 (0x80L): model.progress
        flag 8 (0x100L): model.seekBarVisibility
        flag 9 (0x200L): model.state
        flag 10 (0x400L): model.stateVisibility
        flag 11 (0x800L): model.spinnerVisibility
        flag 12 (0x1000L): model.spinnerAdapter
        flag 13 (0x2000L): model.spinnerSelection
        flag 14 (0x4000L): model.checked
        flag 15 (0x8000L): model.switchVisibility
        flag 16 (0x10000L): model.slatVisibility
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
    private IncludeDeviceDetailsSensorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped array has 13 slots. Slot 0 is the root, slots 7, 10 and 11 are kept in this
        // class, and the rest go to the base class. The 1 is the count of observed local fields,
        // matching slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the bound views are cleared once mapping is done.
        this.button3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slatUpButton = (android.widget.ImageButton) bindings[10];
        this.slatUpButton.setTag(null);
        this.slatDownButton = (android.widget.ImageButton) bindings[11];
        this.slatDownButton.setTag(null);
        this.spinner = (android.widget.Spinner) bindings[7];
        this.spinner.setTag(null);
        this.sSpinner.setTag(null);
        this.seekBar3.setTag(null);
        this.slatHolder.setTag(null);
        this.swSwitch.setTag(null);
        this.tvSensorName.setTag(null);
        this.tvSensorSubtitle.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // Last step, after every view field is assigned, so the first pass can write to all of
        // them.
        invalidateAll();
    }

}
