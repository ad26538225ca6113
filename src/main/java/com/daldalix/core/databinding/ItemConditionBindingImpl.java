/*
 * Binds one sensor-condition row to a SensorConditionViewModel in both directions. setModel
 * registers the model as observed field 0, and each property notification reaches onChangeModel,
 * which ORs one dirty bit per property into mDirtyFlags. A later executeBindings call takes and
 * clears those bits, reads only the getters whose bits are set, and pushes the values into the two
 * spinners, the seek bar, the texts and the click listeners. Three inverse listeners carry user
 * edits from the spinners and the seek bar back into the model's index setters. Every read or
 * write of mDirtyFlags happens inside a block synchronized on the binding.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.BR;
import com.daldalix.ui.session.client.functions.SensorConditionViewModel;

public class ItemConditionBindingImpl extends ItemConditionBinding  {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * mapBindings finds all seven views by their binding tags.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final FrameLayout mboundView0;
    /**
     * State spinner, fed by states, stateIndex and stateVisibility; it is held here because the
     * base binding's constructor does not receive it.
     */
    @androidx.annotation.NonNull
    private final Spinner mboundView5;
    // variables
    private ItemConditionBindingImpl.DeleteClickListener mModelOnDeleteClickedAndroidViewViewOnClickListener;
    /**
     * Click-listener objects are created on the first bind and then reused, so each rebind only
     * swaps the model they forward to.
     */
    private ItemConditionBindingImpl.ItemClickListener mModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * Runs when the user picks a state: it reads the state spinner's position and writes it to
     * setStateIndex, and does nothing while no model is set, because it reads mModel only at the
     * moment of the change.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            int position = mboundView5.getSelectedItemPosition();
            SensorConditionViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // is model.setStateIndex((position))
                model.setStateIndex(position);
            }
        }
    };

    /**
     * Carries the comparator spinner's selected position into setComparatorIndex when a model is
     * present.
     */
    private androidx.databinding.InverseBindingListener sComparatorsandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            int position = sComparators.getSelectedItemPosition();
            SensorConditionViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // is model.setComparatorIndex((position))
                model.setComparatorIndex(position);
            }
        }
    };
    /**
     * Carries the seek bar's progress into setValueIndex when a model is present.
     */
    private androidx.databinding.InverseBindingListener sbSensorValueandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            int progress = sbSensorValue.getProgress();
            SensorConditionViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // is model.setValueIndex((progress))
                model.setValueIndex(progress);
            }
        }
    };

    /**
     * The 7 passed to mapBindings is the number of views in this layout, so bindings holds indexes
     * 0 to 6.
     */
    public ItemConditionBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The views map as 0 root frame, 1 sensor name, 2 delete image, 3 comparator spinner, 4 value
     * field, 5 state spinner and 6 seek bar. The 1 passed to super is the number of observed local
     * fields, which here is only the model.
     */
    private ItemConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            );
        // mapBindings has already used the view tags to find the views, so they are cleared here.
        this.ivDelete.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Spinner) bindings[5];
        this.mboundView5.setTag(null);
        this.sComparators.setTag(null);
        this.sbSensorValue.setTag(null);
        this.tvSensorName.setTag(null);
        this.tvSensorValue.setTag(null);
        setRootTag(root);
        // This runs last so that the first pass binds every property and also installs the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4000 sits one above the highest property bit (0x2000). Every mask in
                // executeBindings includes it, so a full invalidation re-reads every property. It
                // replaces the flags instead of ORing into them.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is handled; any other id returns false so the caller knows the variable
        // was not applied.
        if (BR.model == variableId) {
            setModel((SensorConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable SensorConditionViewModel Model) {
        // Moves the observer from the previous model to this one under local id 0, which is what
        // routes notifications to case 0 of onFieldChange. A null model leaves nothing observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is the whole-model bit. Every property mask includes it, so a new model
            // re-reads every getter, but it does not reinstall the inverse listeners, which are
            // gated on 0x4000 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SensorConditionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SensorConditionViewModel Model, int fieldId) {
        // A BR._all notification sets the same whole-model bit as setModel, so every getter is
        // read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.sensorAvailable) {
            synchronized(this) {
                    // getSensorAvailableVisibility (0x4) follows isSensorAvailable (0x8).
                    mDirtyFlags |= 0x8L | 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.comparatorLabels) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.comparatorIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.deviceVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.valueText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.valueVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.states) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.stateIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.stateVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.selectorPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.valueIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // An unknown field id returns false, which tells the base class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means any notification that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model binds: null texts and entries, position 0,
        // visibility 0 and disabled inputs.
        java.lang.String[] comparatorLabels = null;
        int modelStateIndex = 0;
        java.lang.String modelLabel = null;
        android.view.View.OnClickListener modelOnDeleteClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String modelValueText = null;
        com.daldalix.ui.session.client.functions.SensorConditionViewModel model = mModel;
        java.lang.String[] modelStates = null;
        int modelSelectorPosition = 0;
        int modelValueIndex = 0;
        int modelStateVisibility = 0;
        int modelComparatorIndex = 0;
        int modelDeviceVisibility = 0;
        int modelValueVisibility = 0;
        boolean modelSensorAvailable = false;
        int modelSensorAvailableVisibility = 0;

        // 0x7fff covers all fifteen bits in use, so nothing is read when no bit is set.
        if (((dirtyFlags & 0x7fffL) != 0)) {


            // Each mask is full invalidation, the whole model and one property: 0x4801 = 0x4000 |
            // 0x800 | 0x1. A BR.stateVisibility notification sets 0x800, which matches, so only
            // this getter runs and the block applying it below fires.
            if (((dirtyFlags & 0x4801L) != 0)) {

                    if (model != null) {
                        // read model.stateVisibility
                        modelStateVisibility = model.getStateVisibility();
                    }
            }
            if (((dirtyFlags & 0x4005L) != 0)) {

                    if (model != null) {
                        // read model.sensorAvailableVisibility
                        modelSensorAvailableVisibility = model.getSensorAvailableVisibility();
                    }
            }
            // The listeners depend only on the model object, so they are rebuilt only for a new
            // model or a full invalidation.
            if (((dirtyFlags & 0x4001L) != 0)) {

                    if (model != null) {
                        // bind model::onDeleteClick
                        modelOnDeleteClickedAndroidViewViewOnClickListener = ((mModelOnDeleteClickedAndroidViewViewOnClickListener == null) ? (mModelOnDeleteClickedAndroidViewViewOnClickListener = new ItemConditionBindingImpl.DeleteClickListener()) : mModelOnDeleteClickedAndroidViewViewOnClickListener).setValue(model);
                        // bind model::onEditClick
                        modelOnItemClickedAndroidViewViewOnClickListener = ((mModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mModelOnItemClickedAndroidViewViewOnClickListener = new ItemConditionBindingImpl.ItemClickListener()) : mModelOnItemClickedAndroidViewViewOnClickListener).setValue(model);
                    }
            }
            if (((dirtyFlags & 0x4401L) != 0)) {

                    if (model != null) {
                        // read model.stateIndex
                        modelStateIndex = model.getStateIndex();
                    }
            }
            if (((dirtyFlags & 0x4021L) != 0)) {

                    if (model != null) {
                        // read model.comparatorIndex
                        modelComparatorIndex = model.getComparatorIndex();
                    }
            }
            if (((dirtyFlags & 0x4009L) != 0)) {

                    if (model != null) {
                        // read model.sensorAvailable
                        modelSensorAvailable = model.isSensorAvailable();
                    }
            }
            if (((dirtyFlags & 0x4003L) != 0)) {

                    if (model != null) {
                        // read model.label
                        modelLabel = model.getLabel();
                    }
            }
            // 0x5001 pairs selectorPosition (0x1000) with the two common bits; the value is used
            // below as the seek bar maximum.
            if (((dirtyFlags & 0x5001L) != 0)) {

                    if (model != null) {
                        // read model.selectorPosition
                        modelSelectorPosition = model.getSelectorPosition();
                    }
            }
            if (((dirtyFlags & 0x4101L) != 0)) {

                    if (model != null) {
                        // read model.valueVisibility
                        modelValueVisibility = model.getValueVisibility();
                    }
            }
            if (((dirtyFlags & 0x4011L) != 0)) {

                    if (model != null) {
                        // read model.comparatorLabels
                        comparatorLabels = model.getComparatorLabels();
                    }
            }
            if (((dirtyFlags & 0x6001L) != 0)) {

                    if (model != null) {
                        // read model.valueIndex
                        modelValueIndex = model.getValueIndex();
                    }
            }
            if (((dirtyFlags & 0x4041L) != 0)) {

                    if (model != null) {
                        // read model.deviceVisibility
                        modelDeviceVisibility = model.getDeviceVisibility();
                    }
            }
            if (((dirtyFlags & 0x4081L) != 0)) {

                    if (model != null) {
                        // read model.valueText
                        modelValueText = model.getValueText();
                    }
            }
            if (((dirtyFlags & 0x4201L) != 0)) {

                    if (model != null) {
                        // read model.states
                        modelStates = model.getStates();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4001L) != 0) {

            this.ivDelete.setOnClickListener(modelOnDeleteClickedAndroidViewViewOnClickListener);
            this.tvSensorName.setOnClickListener(modelOnItemClickedAndroidViewViewOnClickListener);
        }
        // Delete-button visibility is refreshed on the 0x4 bit, which onChangeModel sets for
        // BR.sensorAvailable.
        if ((dirtyFlags & 0x4005L) != 0) {

            this.ivDelete.setVisibility(modelSensorAvailableVisibility);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            // One availability flag enables or disables all three inputs together.
            this.mboundView5.setEnabled(modelSensorAvailable);
            this.sComparators.setEnabled(modelSensorAvailable);
            this.sbSensorValue.setEnabled(modelSensorAvailable);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            // Entries are set before the selection is applied further down, so the index refers to
            // the new list.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView5, modelStates);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelection(this.mboundView5, modelStateIndex);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            this.mboundView5.setVisibility(modelStateVisibility);
        }
        // Only a full invalidation sets 0x4000, so the inverse listeners are installed once and
        // are not reinstalled on each model change.
        if ((dirtyFlags & 0x4000L) != 0) {

            // The two null arguments leave no selected or nothing-selected callback, so only the
            // inverse listener reacts to selection.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView5, null,
                    null, mboundView5androidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.sComparators, null,
                    null, sComparatorsandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbSensorValue, null, null, null, sbSensorValueandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.sComparators, comparatorLabels);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelection(this.sComparators, modelComparatorIndex);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            this.sComparators.setVisibility(modelDeviceVisibility);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            // The maximum is set before the progress below, because SeekBar clamps progress to the
            // current max. For example, if max changes from 10 to 50 and progress to 30 in the
            // same pass, this order keeps 30 instead of 10.
            this.sbSensorValue.setMax(modelSelectorPosition);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbSensorValue, modelValueIndex);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            // One value-visibility property shows or hides both the seek bar and the value field.
            this.sbSensorValue.setVisibility(modelValueVisibility);
            this.tvSensorValue.setVisibility(modelValueVisibility);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSensorName, modelLabel);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSensorValue, modelValueText);
        }
    }
    // Listener Stub Implementations
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks forward to, replaced on each rebind through setValue.
         */
        private SensorConditionViewModel value;
        /**
         * It returns null for a null model, so executeBindings hands the view a null listener
         * instead of one with no target.
         */
        public DeleteClickListener setValue(SensorConditionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // It is only attached after setValue has stored a non-null model, so value is set
            // whenever the view can deliver a click.
            this.value.onDeleteClick(view);
        }
    }
    /**
     * It forwards taps on the sensor name to onEditClick on the current model.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private SensorConditionViewModel value;
        public ItemClickListener setValue(SensorConditionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onEditClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
