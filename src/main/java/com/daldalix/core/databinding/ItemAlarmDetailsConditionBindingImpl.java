/*
 * Binds one alarm condition row to a SensorConditionEditor model: a name label, comparator and
 * state spinners, a value edit text and seek bar, and a delete button. setModel registers the
 * model for property callbacks, and onChangeModel turns each changed property id into one bit of
 * mDirtyFlags. executeBindings takes and clears those bits, calls only the getters whose bits are
 * set, and pushes the results into the views. In the other direction, three
 * InverseBindingListeners write spinner positions and seek bar progress back into the model.
 * mDirtyFlags is touched by callbacks and by the rebind pass, and it is only read or written
 * inside synchronized(this).
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.client.dashboard.alarm.SensorConditionEditor;

public class ItemAlarmDetailsConditionBindingImpl extends AlarmConditionItemBinding  {

    /**
     * Both tables are null, so mapBindings collects the 9 views with neither an include table nor
     * an id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final Spinner comparatorSpinner;
    // variables
    private ItemAlarmDetailsConditionBindingImpl.DeleteClickListener deleteClickListener;
    private InverseBindingListener comparatorSpinnerListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Registered only during a full rebind (flag 0x4000). It reads mModel when the
            // selection changes, so a model swapped in later still receives the position; with no
            // model the change is dropped.
            int comparatorIndex = ItemAlarmDetailsConditionBindingImpl.this.comparatorSpinner.getSelectedItemPosition();

            SensorConditionEditor model = mModel;

            if (model != null) {
                model.setComparatorIndex(comparatorIndex);
            }
        }
    };
    // views
    @NonNull
    private final Spinner stateSpinner;
    // variables
    private InverseBindingListener stateSpinnerListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Same pattern as the comparator listener, but the stateSpinner position is stored
            // through setStateIndex.
            int stateIndex = ItemAlarmDetailsConditionBindingImpl.this.stateSpinner.getSelectedItemPosition();

            SensorConditionEditor model = mModel;

            if (model != null) {
                model.setStateIndex(stateIndex);
            }
        }
    };
    // variables
    private InverseBindingListener sensorValueSeekBarListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // The seek bar's max comes from getValueProgress, so progress lies between 0 and that
            // max. It is stored through setValueIndex, the same property that executeBindings
            // reads back into setProgress.
            int valueProgress = ItemAlarmDetailsConditionBindingImpl.this.sbSensorValue.getProgress();

            SensorConditionEditor model = mModel;

            if (model != null) {
                model.setValueIndex(valueProgress);
            }
        }
    };
    // values
    private long mDirtyFlags = -1L;

    public ItemAlarmDetailsConditionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 9 matches the view indices 0 to 8 that the private constructor casts out of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }
    private ItemAlarmDetailsConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 1 matches the single observed slot, id 0, which updateRegistration and onFieldChange
        // use for the model.
        super(bindingComponent, root, 1
                , (ConstraintLayout) views[0]
                , (EditText) views[6]
                , (ImageButton) views[8]
                , (FrameLayout) views[2]
                , (FrameLayout) views[4]
                , (SeekBar) views[7]
                , (TextView) views[1]
        );
        // Each mapped view's tag is reset. comparatorSpinner (views[3]) and stateSpinner
        // (views[5]) are fields of this class rather than constructor arguments, so they are
        // assigned here before being cleared.
        this.clItemHolder.setTag(null);
        this.etSensorValue.setTag(null);
        this.ivDelete.setTag(null);
        this.comparatorSpinner = (Spinner) views[3];
        this.comparatorSpinner.setTag(null);
        this.stateSpinner = (Spinner) views[5];
        this.stateSpinner.setTag(null);
        this.sComparators.setTag(null);
        this.sStates.setTag(null);
        this.sbSensorValue.setTag(null);
        this.tvSensorName.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x4000 alone. Every mask in executeBindings includes that
        // bit, so the first pass reads every getter and also attaches the three change listeners,
        // which no other bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4000 sits just above the 14 property bits 0x1 to 0x2000; together they make up the
            // 0x7fff checked in executeBindings.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one added by a property callback since the last pass, counts as
        // pending.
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
        // Only BR.model is accepted; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((SensorConditionEditor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SensorConditionEditor Model) {
        // Moves property observation in slot 0 to the new model. Bit 0x1 appears in every read
        // mask except the listener-only 0x4000 check, so all values are re-read. With a null model
        // each getter is skipped and the defaults are pushed: null texts, color 0, visibility 0,
        // and no delete listener.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot; callbacks for any other slot are ignored.
                return onChangeModel((SensorConditionEditor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SensorConditionEditor Model, int fieldId) {
        // BR._all sets 0x1, the same bit a model swap sets, so every value is re-read. Each named
        // property sets its own bit. For example, BR.label sets 0x2, which only the 0x4003 mask
        // matches, so only getLabel and the tvSensorName text run. An unknown fieldId returns
        // false and sets nothing.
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
        else if (fieldId == BR.ruleColor) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.editVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.comparatorIndex) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.stateAdapterSpinner) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.enabledVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.stateAdapter) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.stateIndexValue) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.stateVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.valueText) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.valueProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.valueIndex) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.saveVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a property change that arrives
        // during this pass sets a fresh bit and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when Model is null or the matching bit is clear; in the
        // second case the view setter below is skipped as well.
        int modelSaveVisibility = 0;
        int modelStateVisibility = 0;
        String modelValueText = null;
        int modelComparatorIndex = 0;
        int modelRuleColor = 0;
        int modelStateIndexValue = 0;
        SpinnerAdapter modelStateAdapter = null;
        int modelEnabledVisibility = 0;
        SensorConditionEditor Model = mModel;
        String modelLabel = null;
        SpinnerAdapter modelComparators = null;
        int modelValueProgress = 0;
        int modelValueIndex = 0;
        DeleteClickListener modelSaveOnClickAndroidViewViewOnClickListener = null;
        int modelEditVisibility = 0;
        int modelValueVisibility = 0;

        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask is one property bit combined with 0x1 (model swap or _all) and 0x4000
            // (full rebind). Here 0x6001 includes 0x2000, saveVisibility.
            if (((dirtyFlags & 0x6001L) != 0)) {
                    if (Model != null) {
                        // read model.saveVisibility
                        modelSaveVisibility = Model.getSaveVisibility();
                    }
            }
            if (((dirtyFlags & 0x4201L) != 0)) {
                    if (Model != null) {
                        // read model.stateVisibility
                        modelStateVisibility = Model.getStateVisibility();
                    }
            }
            // 0x4181 combines 0x80 (stateAdapter) with 0x100 (stateIndexValue), because
            // setSelection needs both the adapter and the index together.
            if (((dirtyFlags & 0x4181L) != 0)) {
                    if (Model != null) {
                        // read model.stateAdapter
                        modelStateAdapter = Model.getStateAdapter();
                        // read model.stateIndexValue
                        modelStateIndexValue = Model.getStateIndexValue();
                    }
            }
            // 0x4031 combines 0x10 (comparatorIndex) with 0x20 (stateAdapterSpinner). The adapter
            // from getStateAdapterSpinner feeds comparatorSpinner.
            if (((dirtyFlags & 0x4031L) != 0)) {
                    if (Model != null) {
                        // read model.comparatorIndex
                        modelComparatorIndex = Model.getComparatorIndex();
                        // read model.stateAdapterSpinner
                        modelComparators = Model.getStateAdapterSpinner();
                    }
            }
            if (((dirtyFlags & 0x4003L) != 0)) {
                    if (Model != null) {
                        // read model.label
                        modelLabel = Model.getLabel();
                    }
            }
            if (((dirtyFlags & 0x4801L) != 0)) {
                    if (Model != null) {
                        // read model.valueProgress
                        modelValueProgress = Model.getValueProgress();
                    }
            }
            if (((dirtyFlags & 0x4041L) != 0)) {
                    if (Model != null) {
                        // read model.enabledVisibility
                        modelEnabledVisibility = Model.getEnabledVisibility();
                    }
            }
            // This mask has no property bit of its own. onChangeModel has no branch for
            // valueVisibility, so it and the delete listener are refreshed only by a model swap,
            // _all, or full invalidation.
            if (((dirtyFlags & 0x4001L) != 0)) {

                    if (Model != null) {
                        // read model::onDeleteClicked
                        modelSaveOnClickAndroidViewViewOnClickListener = deleteClickListener;
                        // One DeleteClickListener is kept and reused across passes; setValue
                        // points it at the current model.
                        if (modelSaveOnClickAndroidViewViewOnClickListener == null) {
                            modelSaveOnClickAndroidViewViewOnClickListener = new DeleteClickListener();
                            deleteClickListener = modelSaveOnClickAndroidViewViewOnClickListener;
                        }
                        modelSaveOnClickAndroidViewViewOnClickListener = modelSaveOnClickAndroidViewViewOnClickListener.setValue(Model);
                        // read model.valueVisibility
                        modelValueVisibility = Model.getValueVisibility();
                    }
            }
            if (((dirtyFlags & 0x5001L) != 0)) {
                    if (Model != null) {
                        // read model.valueIndex
                        modelValueIndex = Model.getValueIndex();
                    }
            }
            if (((dirtyFlags & 0x4401L) != 0)) {
                    if (Model != null) {
                        // read model.valueText
                        modelValueText = Model.getValueText();
                    }
            }
            if (((dirtyFlags & 0x4009L) != 0)) {
                    if (Model != null) {
                        // read model.editVisibility
                        modelEditVisibility = Model.getEditVisibility();
                    }
            }
            if (((dirtyFlags & 0x4005L) != 0)) {
                    if (Model != null) {
                        // read model.ruleColor
                        modelRuleColor = Model.getRuleColor();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4401L) != 0) {
            TextViewBindingAdapter.setText(this.etSensorValue, modelValueText);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            this.ivDelete.setOnClickListener(modelSaveOnClickAndroidViewViewOnClickListener);
            // A single valueVisibility controls both the edit text and the seek bar, so they are
            // always shown or hidden together.
            this.etSensorValue.setVisibility(modelValueVisibility);
            this.sbSensorValue.setVisibility(modelValueVisibility);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.ivDelete.setVisibility(modelSaveVisibility);
        }
        if ((dirtyFlags & 0x4031L) != 0) {
            // The adapter and the position are passed together, so a changed adapter and the
            // selection within it are applied in one call.
            AdapterViewBindingAdapter.setSelection(this.comparatorSpinner, modelComparatorIndex, modelComparators);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // These listeners do not depend on the model's values, so they are attached only on
            // full invalidation; they read mModel each time a change fires.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.comparatorSpinner, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, comparatorSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.stateSpinner, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, stateSpinnerListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbSensorValue, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, (SeekBarBindingAdapter.OnProgressChanged)null, sensorValueSeekBarListener);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            this.stateSpinner.setVisibility(modelStateVisibility);
        }
        if ((dirtyFlags & 0x4181L) != 0) {
            AdapterViewBindingAdapter.setSelection(this.stateSpinner, modelStateIndexValue, modelStateAdapter);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            // The FrameLayout sComparators takes editVisibility, while comparatorSpinner itself
            // has no visibility binding. sStates takes enabledVisibility, separate from
            // stateSpinner's stateVisibility.
            this.sComparators.setVisibility(modelEditVisibility);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            this.sStates.setVisibility(modelEnabledVisibility);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            // The max is set before the progress, so a new progress is not clamped to an old max.
            // For example, with an old max of 10, a new max of 50 and an index of 30, setting
            // progress first would leave it at 10.
            this.sbSensorValue.setMax(modelValueProgress);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            SeekBarBindingAdapter.setProgress(this.sbSensorValue, modelValueIndex);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            TextViewBindingAdapter.setText(this.tvSensorName, modelLabel);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            // ruleColor is passed as a packed color int; with a null model it is 0.
            this.tvSensorName.setTextColor(modelRuleColor);
        }
    }
    // Listener Stub Implementations
    public static class DeleteClickListener implements View.OnClickListener{
        private SensorConditionEditor value;
        /**
         * Returning null for a null model means ivDelete gets a null click listener in that case.
         */
        public DeleteClickListener setValue(SensorConditionEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the clicked view to whichever model was last passed to setValue.
            this.value.onDeleteClicked(view);
        }
    }

}
