/*
 * Binds one alarm executor list item's nine views to a SensorExecutorEditor model, and sends the
 * user's edits back to that model. setModel and onChangeModel record which model properties
 * changed as bits in mDirtyFlags. requestRebind leads to executeBindings, which takes and clears
 * those bits under the lock, calls only the getters whose bits are set, and applies the results to
 * the views. Three inverse listeners copy the spinner position, seek bar progress and switch state
 * back into the model. Four small listener classes forward clicks and the seek bar release to the
 * model.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;


public class ItemAlarmDetailsExecutorBindingImpl extends AlarmExecutorItemBinding  {

    /**
     * Both are null: the layout has no included layouts and no views known only by id, so
     * mapBindings fills its nine-slot array from the bound views alone.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Cached listener instances, created on first need in executeBindings and then reused on every
     * rebind by swapping the model they point at through setValue.
     */
    private SlatDownClickListener mModelOnSlatDownClickedAndroidViewViewOnClickListener;
    private SlatUpClickListener mModelOnSlatUpClickedAndroidViewViewOnClickListener;
    private DeleteClickListener mModelOnDeleteClickedAndroidViewViewOnClickListener;
    private SensorSeekBarListener mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener sSelectedItemandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the spinner selection changes and writes the selected index into the model;
        // nothing happens while no model is bound.
        @Override
        public void onChange() {
            // Inverse of model.getPosition()
            //         is model.setSettingIndex((int) newValue)
            int position = sSelectedItem.getSelectedItemPosition();
            // Reads mModel once into a local, so the null check and the call below use the same
            // reference even if setModel runs in between.
            com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setSettingIndex(position);
            }
        }
    };
    private androidx.databinding.InverseBindingListener sbSensorValueandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Passed as the progress-changed inverse listener when the seek bar is wired below, so
        // each progress change is pushed into the model as an int through onIntValueChanged.
        @Override
        public void onChange() {
            // Inverse of model.roundToInt()
            //         is model.onIntValueChanged((int) newValue)
            int progress = sbSensorValue.getProgress();
            // Same single read of mModel as in the spinner listener, so a model swapped out
            // mid-call is never half used.
            com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.onIntValueChanged(progress);
            }
        }
    };
    private androidx.databinding.InverseBindingListener swSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Sends the switch's checked state to setInverted, while the forward direction sets the
        // switch from isSettingEnabled.
        @Override
        public void onChange() {
            // Inverse of model.isSettingEnabled()
            //         is model.setInverted((boolean) checked)
            boolean checked = swSwitch.isChecked();
            com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setInverted(checked);
            }
        }
    };
    /**
     * One bit per observed model property, from 0x1 for the whole model up to 0x10000 for
     * hiddenVisibility, plus 0x20000 for a full rebind. It starts at -1 (all bits set) until the
     * constructor's invalidateAll replaces it. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemAlarmDetailsExecutorBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 9 is the number of bound views; the indices of the resulting array are the ones cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAlarmDetailsExecutorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the model, which uses slot 0 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, then tags the root with this
        // binding.
        this.btnSlatDown.setTag(null);
        this.btnSlatUp.setTag(null);
        this.clItemHolder.setTag(null);
        this.ivDelete.setTag(null);
        this.sSelectedItem.setTag(null);
        this.sbSensorValue.setTag(null);
        this.swSwitch.setTag(null);
        this.tvSensorName.setTag(null);
        this.tvSensorSubtitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so every view and listener is set
        // before the item is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: any pending bits are replaced by the single
                // full-rebind bit. Every mask tested in executeBindings includes 0x20000, so one
                // full pass still updates everything.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; executeBindings clears the bits to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the only variable this layout accepts. Any other id leaves the binding
        // unchanged and returns false.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor Model) {
        // Starts observing the new model in slot 0 in place of the old one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 appears in every view mask except the 0x20000-only one, so replacing the
            // model refreshes all model-driven views and click listeners. The spinner and switch
            // inverse listeners are not rewired.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its model variable changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot returns false, which means no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor Model, int fieldId) {
        // A change to all properties marks the whole model dirty. Each named property below sets
        // only its own bit. A return of true asks for a rebind, and an unknown field id falls
        // through to false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // For example, a name change sets 0x2. Of the masks in executeBindings, only 0x3ffff and
        // 0x20003 contain it, so only tvSensorName is read and set again.
        if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.settingText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.seekVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.activeState) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.stateCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.intValueIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.editorVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.spinnerItems) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.position) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.executorVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BR.settingEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == BR.maxValueVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == BR.downButtonColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.sensorVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == BR.upButtonColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == BR.hiddenVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the bits and zeroes them under the lock. A change that arrives while views are
        // being updated sets fresh bits and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null. With no model bound, those defaults are what the views
        // receive, and the click listeners become null.
        com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor model = mModel;
        // model.roundToInt()
        int modelIntValueIndex1 = 0;
        // model.getDownButtonColor()
        int modelDownButtonColor = 0;
        // model.getExecutorVisibility()
        int modelExecutorVisibility1 = 0;
        // model.getSpinnerItems()
        java.lang.String[] modelSpinnerItems1 = null;
        // model.getSettingText()
        java.lang.String modelSettingText1 = null;
        // model.getPosition()
        int modelPosition1 = 0;
        // model.getSeekVisibility()
        int modelSeekVisibility1 = 0;
        com.daldalix.core.databinding.ItemAlarmDetailsExecutorBindingImpl.SensorSeekBarListener modelJavaLangObjectNull1OnSeekBarChangedSbSensorValueAndroidWidgetSeekBarModelSensorSeekBarListener = null;
        // model.getSensorVisibility()
        int modelSensorVisibility1 = 0;
        // model.getUpButtonColor()
        int modelUpButtonColor1 = 0;
        // model.getStateCount()
        int modelStateCount1 = 0;
        com.daldalix.core.databinding.ItemAlarmDetailsExecutorBindingImpl.SlatUpClickListener modelJavaLangObjectNull1OnUpClickedInternalMethodCallReturnVal = null;
        // model.getHiddenVisibility()
        int modelHiddenVisibility1 = 0;
        com.daldalix.core.databinding.ItemAlarmDetailsExecutorBindingImpl.SlatDownClickListener modelJavaLangObjectNull1OnDownClickedInternalMethodCallReturnVa = null;
        com.daldalix.core.databinding.ItemAlarmDetailsExecutorBindingImpl.DeleteClickListener modelJavaLangObjectNull1OnDeleteClickedInternalMethodCallReturnValu = null;
        // model.getEditorVisibility()
        int modelEditorVisibility = 0;
        // model.isSettingEnabled()
        boolean modelSettingEnabled = false;
        // model.isActiveState()
        boolean modelIsActiveState1 = false;
        // model.getMaxValueVisibility()
        int modelMaxValueVisibility = 0;
        // model.getName()
        java.lang.String modelName1 = null;

        // 0x3ffff covers all eighteen bits, so the getter block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each read is guarded by its own property bit, the whole-model bit 0x1 and the
            // full-rebind bit. For example, 0x30001 is hiddenVisibility 0x10000 plus 0x20000 plus
            // 0x1.
            if (((dirtyFlags & 0x30001L) != 0)) {
                    if (model != null) {
                        // read model.getHiddenVisibility()
                        modelHiddenVisibility1 = model.getHiddenVisibility();
                    }
            }
            if (((dirtyFlags & 0x20021L) != 0)) {
                    if (model != null) {
                        // read model.getStateCount()
                        modelStateCount1 = model.getStateCount();
                    }
            }
            if (((dirtyFlags & 0x22001L) != 0)) {



                    if (model != null) {
                        // read model.getDownButtonColor()
                        modelDownButtonColor = model.getDownButtonColor();
                    }
            }
            // roundToInt is read under the intValueIndex bit 0x40 and becomes the seek bar's
            // progress below.
            if (((dirtyFlags & 0x20041L) != 0)) {
                    if (model != null) {
                        // read model.roundToInt()
                        modelIntValueIndex1 = model.roundToInt();
                    }
            }
            if (((dirtyFlags & 0x20081L) != 0)) {
                    if (model != null) {
                        // read model.getEditorVisibility()
                        modelEditorVisibility = model.getEditorVisibility();
                    }
            }
            if (((dirtyFlags & 0x20801L) != 0)) {
                    if (model != null) {
                        // read model.isSettingEnabled()
                        modelSettingEnabled = model.isSettingEnabled();
                    }
            }
            if (((dirtyFlags & 0x20005L) != 0)) {
                    if (model != null) {
                        // read model.getSettingText()
                        modelSettingText1 = model.getSettingText();
                    }
            }
            if (((dirtyFlags & 0x20011L) != 0)) {
                    if (model != null) {
                        // read model.isActiveState()
                        modelIsActiveState1 = model.isActiveState();
                    }
            }
            if (((dirtyFlags & 0x20003L) != 0)) {
                    if (model != null) {
                        // read model.getName()
                        modelName1 = model.getName();
                    }
            }
            if (((dirtyFlags & 0x28001L) != 0)) {
                    if (model != null) {
                        // read model.getUpButtonColor()
                        modelUpButtonColor1 = model.getUpButtonColor();
                    }
            }
            if (((dirtyFlags & 0x24001L) != 0)) {
                    if (model != null) {
                        // read model.getSensorVisibility()
                        modelSensorVisibility1 = model.getSensorVisibility();
                    }
            }
            if (((dirtyFlags & 0x21001L) != 0)) {
                    if (model != null) {
                        // read model.getMaxValueVisibility()
                        modelMaxValueVisibility = model.getMaxValueVisibility();
                    }
            }
            // The listeners depend only on which model is bound, so they are rebuilt only on the
            // 0x1 or full-rebind bits.
            if (((dirtyFlags & 0x20001L) != 0)) {
                    if (model != null) {
                        // Reuses the cached listener or creates it once, then points it at the
                        // current model. setValue returns the listener itself here because the
                        // model is non-null.
                        modelJavaLangObjectNull1OnSeekBarChangedSbSensorValueAndroidWidgetSeekBarModelSensorSeekBarListener = (((mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new com.daldalix.core.databinding.ItemAlarmDetailsExecutorBindingImpl.SensorSeekBarListener()) : mModelOnStopTrackingAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).setValue(model));
                    }
                    if (model != null) {
                        modelJavaLangObjectNull1OnUpClickedInternalMethodCallReturnVal = (((mModelOnSlatUpClickedAndroidViewViewOnClickListener == null) ? (mModelOnSlatUpClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.ItemAlarmDetailsExecutorBindingImpl.SlatUpClickListener()) : mModelOnSlatUpClickedAndroidViewViewOnClickListener).setValue(model));
                    }
                    if (model != null) {
                        modelJavaLangObjectNull1OnDeleteClickedInternalMethodCallReturnValu = (((mModelOnDeleteClickedAndroidViewViewOnClickListener == null) ? (mModelOnDeleteClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.ItemAlarmDetailsExecutorBindingImpl.DeleteClickListener()) : mModelOnDeleteClickedAndroidViewViewOnClickListener).setValue(model));
                    }
                    if (model != null) {
                        modelJavaLangObjectNull1OnDownClickedInternalMethodCallReturnVa = (((mModelOnSlatDownClickedAndroidViewViewOnClickListener == null) ? (mModelOnSlatDownClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.ItemAlarmDetailsExecutorBindingImpl.SlatDownClickListener()) : mModelOnSlatDownClickedAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            if (((dirtyFlags & 0x20101L) != 0)) {
                    if (model != null) {
                        // read model.getSpinnerItems()
                        modelSpinnerItems1 = model.getSpinnerItems();
                    }
            }
            if (((dirtyFlags & 0x20201L) != 0)) {
                    if (model != null) {
                        // read model.getPosition()
                        modelPosition1 = model.getPosition();
                    }
            }
            if (((dirtyFlags & 0x20401L) != 0)) {
                    if (model != null) {
                        // read model.getExecutorVisibility()
                        modelExecutorVisibility1 = model.getExecutorVisibility();
                    }
            }
            if (((dirtyFlags & 0x20009L) != 0)) {
                    if (model != null) {
                        // read model.getSeekVisibility()
                        modelSeekVisibility1 = model.getSeekVisibility();
                    }
            }
        }
        // Click and seek bar listeners are rewired only on a model swap or a full rebind. Property
        // changes alone leave them in place.
        if ((dirtyFlags & 0x20001L) != 0) {

            this.btnSlatDown.setOnClickListener(modelJavaLangObjectNull1OnDownClickedInternalMethodCallReturnVa);
            this.btnSlatUp.setOnClickListener(modelJavaLangObjectNull1OnUpClickedInternalMethodCallReturnVal);
            this.ivDelete.setOnClickListener(modelJavaLangObjectNull1OnDeleteClickedInternalMethodCallReturnValu);
            // The seek bar gets the model's stop-tracking listener for releases, and the inverse
            // listener that pushes each progress change back. No start-tracking or progress
            // callback is set.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbSensorValue, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, modelJavaLangObjectNull1OnSeekBarChangedSbSensorValueAndroidWidgetSeekBarModelSensorSeekBarListener, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, sbSensorValueandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {

                this.btnSlatUp.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelUpButtonColor1));
            }
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            // Both slat buttons share sensorVisibility, so they are always shown or hidden
            // together.
            this.btnSlatDown.setVisibility(modelSensorVisibility1);
            this.btnSlatUp.setVisibility(modelSensorVisibility1);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {

                // Same API 21 guard for the slat down button's tint, driven by the downButtonColor
                // bit 0x2000.
                this.btnSlatDown.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelDownButtonColor));
            }
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            this.ivDelete.setVisibility(modelHiddenVisibility1);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            // activeState turns the spinner, seek bar and switch on or off together.
            this.sSelectedItem.setEnabled(modelIsActiveState1);
            this.sbSensorValue.setEnabled(modelIsActiveState1);
            this.swSwitch.setEnabled(modelIsActiveState1);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            // Entries are set before the position below, so the selection index refers to the new
            // item list.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.sSelectedItem, modelSpinnerItems1);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.sSelectedItem, modelPosition1);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            this.sSelectedItem.setVisibility(modelExecutorVisibility1);
        }
        // Only the full-rebind bit reaches this. The two inverse listeners are fixed fields that
        // never depend on the model, so they are wired once.
        if ((dirtyFlags & 0x20000L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.sSelectedItem, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, sSelectedItemandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, swSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            this.sbSensorValue.setMax(modelStateCount1);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbSensorValue, modelIntValueIndex1);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            // The editorVisibility bit 0x80 controls whether the seek bar is shown.
            this.sbSensorValue.setVisibility(modelEditorVisibility);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swSwitch, modelSettingEnabled);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            // The switch's visibility comes from maxValueVisibility, bit 0x1000.
            this.swSwitch.setVisibility(modelMaxValueVisibility);
        }
        if ((dirtyFlags & 0x20003L) != 0) {

            // The name goes to the title text; a null name from an unbound model reaches the view
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSensorName, modelName1);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSensorSubtitle, modelSettingText1);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            // The subtitle's visibility follows seekVisibility, bit 0x8, while its text follows
            // settingText, bit 0x4.
            this.tvSensorSubtitle.setVisibility(modelSeekVisibility1);
        }
    }
    // Listener Stub Implementations
    public static class SlatDownClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind through setValue.
         */
        private com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor value;
        /**
         * Returns null for a null model, so executeBindings then clears the button's click
         * listener instead of leaving one that would call into a null model.
         */
        public SlatDownClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click with its view. value is non-null here, because the listener is
            // installed only after setValue returned it for a non-null model.
            this.value.onDownClicked(view);
        }
    }
    public static class SlatUpClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor value;
        public SlatUpClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Same forwarding for the slat up button, to onUpClicked.
            this.value.onUpClicked(view);
        }
    }
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor value;
        public DeleteClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the delete icon's click to onDeleteClicked on the currently bound model.
            this.value.onDeleteClicked(view);
        }
    }
    /**
     * Receives only the end of a seek bar drag and hands the SeekBar to the model's
     * onSeekBarChanged. Progress changes during the drag go through the inverse listener instead.
     */
    public static class SensorSeekBarListener implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        private com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor value;
        public SensorSeekBarListener setValue(com.daldalix.ui.session.client.dashboard.alarm.SensorExecutorEditor value) {
            this.value = value;
            // As in the click listeners, a null model yields a null listener, so executeBindings
            // removes the stop-tracking callback.
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            this.value.onSeekBarChanged(seekBar);
        }
    }
}
