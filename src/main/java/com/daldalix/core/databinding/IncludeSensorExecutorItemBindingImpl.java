/*
 * Binds one sensor-setting row, with its name, subtitle, seek bar, switch, spinner and two slat
 * buttons, to a SensorSettingViewModel and pushes user input back into it. A change in the model
 * only sets bits in mDirtyFlags: onChangeModel maps each observed field to one bit, and setModel
 * and invalidateAll set their own bits. executeBindings later takes the bits, reads only the model
 * getters whose masks match, and updates only those views. Three InverseBindingListener fields
 * write spinner, seek bar and switch state back to the model. Three listener stubs pass clicks and
 * seek-stop events to the current model.
 */
package com.daldalix.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class IncludeSensorExecutorItemBindingImpl extends SensorExecutorItemBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that need no binding expression are found by id; the guideline lands in slot 10 of
        // the bindings array that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.guideline, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.Spinner spinner;
    @androidx.annotation.NonNull
    private final android.widget.ImageButton slatUpButton;
    @androidx.annotation.NonNull
    private final android.widget.ImageButton slatDownButton;
    // variables
    private SlatDownClickListener mModelOnSlatDownClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener stubs, created on first use in executeBindings and then re-pointed at each
     * new model with bind instead of being allocated again.
     */
    private SeekBarStopTrackingListener mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    private SlatUpClickListener mModelOnSlatUpClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener spinnerSelectionListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the spinner selection changes: copies the selected position into the model
        // through setDisplayValue. A null model drops the change.
        @Override
        public void onChange() {
            // Inverse of model.getStepCount()
            int modelSelectedPositionGet = spinner.getSelectedItemPosition();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.daldalix.ui.session.client.functions.SensorSettingViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setDisplayValue(modelSelectedPositionGet);
            }
        }
    };
    /**
     * Registered as the seek bar's attribute-changed callback; each progress change is written to
     * the model through setSeekValue, or dropped while there is no model.
     */
    private androidx.databinding.InverseBindingListener seekBarProgressListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getValueIndex()
            int progressValue = seekBar.getProgress();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.daldalix.ui.session.client.functions.SensorSettingViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setSeekValue(progressValue);
            }
        }
    };
    /**
     * Registered on the switch; each checked-state change is passed to model.setOn, or dropped
     * while there is no model.
     */
    private androidx.databinding.InverseBindingListener switchCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.isOn()
            boolean isOn = switch1.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.daldalix.ui.session.client.functions.SensorSettingViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setOn(isOn);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 0x10000.
     */
    private long mDirtyFlags = -1L;


    public IncludeSensorExecutorItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The layout holds 11 bound views, so mapBindings fills an array of 11 slots (0 to 10)
        // that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeSensorExecutorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; the model is the only one and is registered in
        // slot 0 by setModel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared after mapBindings has used it to place the view in the
        // array.
        this.llSlats.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner = (android.widget.Spinner) bindings[5];
        this.spinner.setTag(null);
        this.slatUpButton = (android.widget.ImageButton) bindings[8];
        this.slatUpButton.setTag(null);
        this.slatDownButton = (android.widget.ImageButton) bindings[9];
        this.slatDownButton.setTag(null);
        this.sSpinner.setTag(null);
        this.seekBar.setTag(null);
        this.switch1.setTag(null);
        this.tvSensorName.setTag(null);
        this.tvSensorSubtitle.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, which also attaches the inverse listeners that are
        // only set under bit 0x10000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10000 alone already matches every update mask in
                // executeBindings.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings, which resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only BR.model is accepted; any other id returns false and leaves the binding unchanged.
        // A value that is not a SensorSettingViewModel fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.functions.SensorSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.functions.SensorSettingViewModel Model) {
        // Moves observation slot 0 to the new model, so change events from the old model stop
        // reaching onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the whole model changed; every update mask includes it, so each view
            // is refreshed from the new model, or from default values if it is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model, so this is the only id that can mark bindings dirty; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.functions.SensorSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.functions.SensorSettingViewModel Model, int fieldId) {
        // BR._all marks the whole model dirty, the same as setting a new model.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.name) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.subtitleVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.active) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.minValue) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.progress) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.seekBarVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.spinnerVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.spinnerSelection) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.spinnerAdapter) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.switchChecked) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.switchVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.slatsVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.slatUpColor) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.slatDownColor) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock and the views are updated outside it. A
        // change that arrives during the pass sets new bits and gets another pass, and is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep these defaults (0, null, false) when the model is null or when their block
        // is skipped. A view gets them only if its mask matched, so a null model sets visibilities
        // to 0 and texts to null.
        int modelSeekBarVisibility = 0;
        com.daldalix.ui.session.client.functions.SensorSettingViewModel model = mModel;
        int modelSwitchVisibility = 0;
        java.lang.String modelSubtitle = null;
        boolean modelIsActive = false;
        java.lang.String modelName = null;
        SeekBarStopTrackingListener modelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = null;
        int modelProgress = 0;
        android.widget.SpinnerAdapter modelSpinnerAdapter = null;
        int modelSlatsVisibility = 0;
        int modelSlatUpColor = 0;
        boolean modelIsOn = false;
        android.view.View.OnClickListener modelOnSlatDownClickedAndroidViewViewOnClickListener = null;
        int modelSpinnerItemVisibility = 0;
        android.view.View.OnClickListener modelOnSlatUpClickedAndroidViewViewOnClickListener = null;
        int modelSpinnerSelection = 0;
        int modelSlatDownColor = 0;
        int modelMinValue = 0;
        int modelSubtitleVisibility = 0;

        // 0x1ffff covers all 17 bits, 0x1 to 0x10000, so this skips all model reads when nothing
        // is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each mask is one field bit plus 0x1 (model replaced) and 0x10000 (full rebind).
            // Example: a BR.name event sets 0x2; 0x2 & 0x10003 is nonzero, so getName is read,
            // while 0x2 & 0x10021 is 0 and this read is skipped.
            if (((dirtyFlags & 0x10021L) != 0) && (model != null)) {
                // read model.getMinValue()
                modelMinValue = model.getMinValue();
            }
            if (((dirtyFlags & 0x14001L) != 0) && (model != null)) {
                // read model.getUpColor()
                modelSlatUpColor = model.getUpColor();
            }
            if (((dirtyFlags & 0x10041L) != 0) && (model != null)) {
                // read model.getValueIndex()
                modelProgress = model.getValueIndex();
            }
            if (((dirtyFlags & 0x10081L) != 0) && (model != null)) {
                // read model.getMaxValue()
                modelSeekBarVisibility = model.getMaxValue();
            }
            if (((dirtyFlags & 0x10801L) != 0) && (model != null)) {
                // read model.isOn()
                modelIsOn = model.isOn();
            }
            if (((dirtyFlags & 0x10005L) != 0) && (model != null)) {
                // read model.getValueLabel()
                modelSubtitle = model.getValueLabel();
            }
            if (((dirtyFlags & 0x10011L) != 0) && (model != null)) {
                // read model.isEnabled()
                modelIsActive = model.isEnabled();
            }
            if (((dirtyFlags & 0x10003L) != 0) && (model != null)) {
                // read model.getName()
                modelName = model.getName();
            }
            if (((dirtyFlags & 0x18001L) != 0) && (model != null)) {
                // read model.getDownColor()
                modelSlatDownColor = model.getDownColor();
            }
            if (((dirtyFlags & 0x12001L) != 0) && (model != null)) {
                // read model.getSlatsVisibility()
                modelSlatsVisibility = model.getSlatsVisibility();
            }
            if (((dirtyFlags & 0x11001L) != 0) && (model != null)) {
                // read model.getHintVisibility()
                modelSwitchVisibility = model.getHintVisibility();
            }
            // Listener stubs depend only on which model is set, so they are rebound just on 0x1 or
            // 0x10000. bind returns null for a null model, which clears the click and seek-stop
            // listeners.
            if (((dirtyFlags & 0x10001L) != 0) && (model != null)) {
                // read model::onStopTracking(android.widget.SeekBar)
                modelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = (((mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new SeekBarStopTrackingListener()) : mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).bind(model));
                // read model::onSlatUpClicked(android.view.View)
                modelOnSlatUpClickedAndroidViewViewOnClickListener = (((mModelOnSlatUpClickedAndroidViewViewOnClickListener == null) ? (mModelOnSlatUpClickedAndroidViewViewOnClickListener = new SlatUpClickListener()) : mModelOnSlatUpClickedAndroidViewViewOnClickListener).bind(model));
                // read model::onSlatDownClicked(android.view.View)
                modelOnSlatDownClickedAndroidViewViewOnClickListener = (((mModelOnSlatDownClickedAndroidViewViewOnClickListener == null) ? (mModelOnSlatDownClickedAndroidViewViewOnClickListener = new SlatDownClickListener()) : mModelOnSlatDownClickedAndroidViewViewOnClickListener).bind(model));
            }
            // Adapter (0x400) and selection (0x200) share one mask, so a change to either reads
            // both and passes them to the spinner together.
            if (((dirtyFlags & 0x10601L) != 0) && (model != null)) {
                // read model.getSpinnerAdapter()
                modelSpinnerAdapter = model.getSpinnerAdapter();
                // read model.getStepCount()
                modelSpinnerSelection = model.getStepCount();
            }
            if (((dirtyFlags & 0x10101L) != 0) && (model != null)) {
                // read model.getSettingStep()
                modelSpinnerItemVisibility = model.getSettingStep();
            }
            if (((dirtyFlags & 0x10009L) != 0) && (model != null)) {
                // read model.getLevelCount()
                modelSubtitleVisibility = model.getLevelCount();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12001L) != 0) {
            this.llSlats.setVisibility(modelSlatsVisibility);
        }
        if ((dirtyFlags & 0x10601L) != 0) {
            // The adapter goes in with the position so that the spinner has the model's adapter
            // when the position is applied.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, modelSpinnerSelection, modelSpinnerAdapter);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Inverse listeners do not depend on the model because they read mModel when they
            // fire, so they are attached only on a full rebind.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerSelectionListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switch1, null, switchCheckedListener);
        }
        if ((dirtyFlags & 0x10001L) != 0) {
            this.slatUpButton.setOnClickListener(modelOnSlatUpClickedAndroidViewViewOnClickListener);
            this.slatDownButton.setOnClickListener(modelOnSlatDownClickedAndroidViewViewOnClickListener);
            // Only the stop-tracking and attribute-changed slots are filled; start-tracking and
            // progress-changed stay null. The attribute-changed callback is what makes
            // seekBarProgressListener fire.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, modelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch, null, seekBarProgressListener);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.slatUpButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelSlatUpColor));
            }
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.slatDownButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelSlatDownColor));
            }
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.sSpinner.setVisibility(modelSpinnerItemVisibility);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            // One enabled flag drives both input controls, so the seek bar and the switch always
            // share the same state.
            this.seekBar.setEnabled(modelIsActive);
            this.switch1.setEnabled(modelIsActive);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            this.seekBar.setMax(modelMinValue);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, modelProgress);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            this.seekBar.setVisibility(modelSeekBarVisibility);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            // Routed through the binding adapter, so when the checked state already matches, the
            // switchCheckedListener round trip does not start a feedback loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch1, modelIsOn);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            this.switch1.setVisibility(modelSwitchVisibility);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSensorName, modelName);
        }
        // Subtitle text (0x4) and subtitle visibility (0x8) have separate masks, so either can
        // change without the other being re-applied.
        if ((dirtyFlags & 0x10005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSensorSubtitle, modelSubtitle);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            this.tvSensorSubtitle.setVisibility(modelSubtitleVisibility);
        }
    }
    // Listener Stub Implementations
    public static class SeekBarStopTrackingListener implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        /**
         * Set by bind and read by onStopTrackingTouch; the binding attaches this stub only after
         * bind was given a non-null model.
         */
        private com.daldalix.ui.session.client.functions.SensorSettingViewModel model;

        public SeekBarStopTrackingListener bind(com.daldalix.ui.session.client.functions.SensorSettingViewModel value) {
            this.model = value;
            // Returning null for a null model makes the binding pass null to the seek bar adapter,
            // and with it no stop-tracking callback.
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            // Forwards the seek bar that stopped being dragged to the model.
            this.model.onSeekChanged(seekBar);
        }
    }
    public static class SlatUpClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.SensorSettingViewModel model;

        /**
         * Same rule as the seek-bar stub: a null model returns null, so the slat-up button ends up
         * with no click listener.
         */
        public SlatUpClickListener bind(com.daldalix.ui.session.client.functions.SensorSettingViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the model's onUpClick.
            this.model.onUpClick(view);
        }
    }
    public static class SlatDownClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.SensorSettingViewModel model;

        /**
         * A null model returns null, which removes the slat-down button's click listener on the
         * next binding pass.
         */
        public SlatDownClickListener bind(com.daldalix.ui.session.client.functions.SensorSettingViewModel value) {
            this.model = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the model's onDownClick.
            this.model.onDownClick(view);
        }
    }
}
