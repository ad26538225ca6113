/*
 * Keeps a timer settings layout in step with one observable TimerDetailView model. The constructor
 * maps the layout's views into a 21-slot array, hands them to the base binding and marks
 * everything dirty. setModel registers the model as observed field 0, so its property changes come
 * back through onFieldChange and onChangeModel, which turn each BR id into one bit of mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock, reads only the model getters
 * whose bits are set and pushes the results into the views. Eight reusable nested listeners
 * forward clicks on the value views and the save button to model methods.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.functions.TimerDetailView;

/**
 * Binds exactly one variable, the model; the view fields such as btnSave and tvType, and mModel,
 * are inherited from the superclass, since they are used here without being declared.
 */
public class FragmentTimerDetailsSettingsTabBindingImpl extends TimerDetailsSettingsTabBinding  {

    /**
     * The layout has no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of three views that carry no expression to slots 18, 19 and 20 of the
     * bindings array; mapBindings finds these views by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view taken from slot 0 of the bindings array; apart from clearing its tag, nothing here
     * writes to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The eight listener fields start null, are created on the first pass that has a model, and
     * are then reused, with only their stored model swapped on later passes.
     */
    private SaveClickListener mModelOnSaveClickedAndroidViewViewOnClickListener;
    private FragmentTimerDetailsSettingsTabBindingImpl.TimerTypeClickListener mModelOnTimerTypeClickedAndroidViewViewOnClickListener;
    private SelectDateClickListener mModelOnSelectDateClickedAndroidViewViewOnClickListener;
    private ChangeSceneClickListener mModelOnChangeSceneClickedAndroidViewViewOnClickListener;
    private SelectTimeClickListener mModelOnSelectTimeClickedAndroidViewViewOnClickListener;
    private SelectOffsetFunctionClickListener mModelOnSelectOffsetFunctionAndroidViewViewOnClickListener;
    private ToggleOffsetPolarityClickListener mModelOnToggleOffsetPolarityAndroidViewViewOnClickListener;
    private SelectModeClickListener mModelOnSelectModeAndroidViewViewOnClickListener;
    /**
     * Pending-update bits: 0x1 means the model itself changed, 0x2 through 0x20000 each stand for
     * one observed model property, and 0x40000 is the invalidate-all bit; the starting value -1 is
     * overwritten by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Filled once when the class loads and shared by every instance of this binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_type_label, 18);
        sViewsWithIds.put(R.id.divider_1, 19);
        sViewsWithIds.put(R.id.tv_scene_hint, 20);
    }

    public FragmentTimerDetailsSettingsTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 21 covers the root at 0, the views with bound expressions at 1 to 17 and the
        // three id-mapped views at 18 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentTimerDetailsSettingsTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base binding it tracks one observable local field, the model at index 0;
        // each cast picks which slot becomes which inherited view field, in the order of the
        // superclass constructor's parameters.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[17]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[13]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[18]
                );
        // Each bound view's tag is cleared once mapping has located it, so the tags are no longer
        // needed; the root's tag is then set by setRootTag so the binding can be looked up from
        // its root view.
        this.btnSave.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        this.llWeekdaySelector.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAstro.setTag(null);
        this.tvAstroLabel.setTag(null);
        this.tvDate.setTag(null);
        this.tvDateLabel.setTag(null);
        this.tvGroupId.setTag(null);
        this.tvOffset.setTag(null);
        this.tvOffsetLabel.setTag(null);
        this.tvOffsetPolarity.setTag(null);
        this.tvTime.setTag(null);
        this.tvTimeLabel.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and requests a rebind, so the first executeBindings pass
        // refreshes every view even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40000 alone satisfies every update mask in
                // executeBindings; each mask includes that bit.
                mDirtyFlags = 0x40000L;
        }
        // Runs after the lock is released; the rebind it requests reads the flags written just
        // above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the flags are read under the same lock that every
            // writer uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id leaves the binding unchanged and returns false,
        // telling the caller the variable does not belong to this layout.
        boolean variableSet = true;
            if (BR.model == variableId) {
                // The cast throws ClassCastException if an object of another type is passed under
                // the model id.
                setModel((TimerDetailView) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TimerDetailView Model) {
        // Registers the new model as local field 0, so its later property notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every update mask, so replacing the model refreshes all views,
            // not only those whose properties differ.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model variable changed, separately from the
        // view refresh requested next.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the model registered in setModel; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                // A true result marks that a bit was set, and the base class then requests a
                // rebind; false means nothing needs redrawing.
                return onChangeModel((TimerDetailView) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(TimerDetailView Model, int fieldId) {
        // BR._all means every property may have changed, so it maps to 0x1, the same bit a new
        // model sets, which refreshes all views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.timerTypeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.valueTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.weekdaySelectorVisibility) {
            // Bit 0x8 drives divider2 and llWeekdaySelector, whose value is read from
            // getWeekdaysVisibility.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.frameVisibility) {
            // Bit 0x10 drives the visibility of divider3, tvDate and tvDateLabel together.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.currentTimeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.startTimeVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.modeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.periodicVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.sign) {
            // Bit 0x200 refreshes only the text of tvOffsetPolarity.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.timeFrameText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.timeLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.intervalVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.pauseText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.sceneLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.sceneIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.sceneName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.sceneListVisibility) {
            // Bit 0x20000 is the highest property bit; together with 0x40000 and 0x1 this gives
            // the outer mask 0x7ffff in executeBindings.
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Notifications for properties that have no branch return false, so they set no bit and
        // cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot then clear under the lock: a change that arrives while views are being updated
        // sets fresh bits that a later pass picks up, rather than being wiped out by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0; a getter replaces a value only when its mask matches and the
        // model is non-null, and each value is written to a view only under that same mask, so
        // defaults for unchanged properties never reach the views.
        java.lang.String modelDateText = null;
        java.lang.String modelOffsetText = null;
        int modelAstroVisibility = 0;
        java.lang.String modelTimeLabelText = null;
        java.lang.String modelTimeText = null;
        java.lang.String modelSaveButtonText = null;
        SaveClickListener saveClickListener = null;
        TimerTypeClickListener timerTypeClickListener = null;
        SelectDateClickListener selectDateClickListener = null;
        ChangeSceneClickListener changeSceneClickListener = null;
        SelectTimeClickListener selectTimeClickListener = null;
        SelectOffsetFunctionClickListener selectOffsetFunctionClickListener = null;
        ToggleOffsetPolarityClickListener toggleOffsetPolarityClickListener = null;
        SelectModeClickListener selectModeClickListener = null;
        // With a null model and bit 0x1 or 0x40000 set, these ints stay 0, which equals
        // View.VISIBLE, so every bound view is shown and each text is set to null.
        int modelDateVisibility = 0;
        int modelSaveButtonColor = 0;
        int modelWeekdaySelectorVisibility = 0;
        int modelTimeVisibility = 0;
        java.lang.String modelTypeText = null;
        java.lang.String modelGroupIdText = null;
        java.lang.String modelOffsetPolarityText = null;
        java.lang.String modelAstroText = null;
        int modelValueTextColor = 0;
        int modelOffsetVisibility = 0;
        int modelSaveButtonVisibility = 0;

        // Read once into a local so the whole pass works on a single model even if setModel runs
        // meanwhile.
        TimerDetailView model = mModel;

        // each value is read only when its own flag or the whole model is dirty
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Each mask is 0x40000 plus 0x1 plus the property's own bit; here 0x40021 adds bit
            // 0x20, set by currentTimeText, and the text read ends up in tvDate.
            if ((dirtyFlags & 0x40021L) != 0 && model != null) {
                modelDateText = model.getCurrentTimeText();
            }
            if ((dirtyFlags & 0x40401L) != 0 && model != null) {
                modelOffsetText = model.getTimeFrameText();
            }
            if ((dirtyFlags & 0x40041L) != 0 && model != null) {
                modelAstroVisibility = model.getStartTimeVisibility();
            }
            if ((dirtyFlags & 0x40801L) != 0 && model != null) {
                modelTimeLabelText = model.getTimeLabel();
            }
            if ((dirtyFlags & 0x42001L) != 0 && model != null) {
                modelTimeText = model.getPauseText();
            }
            // Worked example: a sceneName notification sets only 0x10000; the outer test passes,
            // this mask 0x50001 matches so getSceneName is read, every other mask fails, and the
            // pass ends having set only btnSave's text.
            if ((dirtyFlags & 0x50001L) != 0 && model != null) {
                modelSaveButtonText = model.getSceneName();
            }
            // Listeners depend only on which model is bound, so their mask has no property bit of
            // its own and they are rebuilt only on a new model or a full invalidate.
            if ((dirtyFlags & 0x40001L) != 0 && model != null) {
                if (mModelOnSaveClickedAndroidViewViewOnClickListener == null) {
                    mModelOnSaveClickedAndroidViewViewOnClickListener = new SaveClickListener();
                }
                // setValue stores the model and returns the same listener object, so each view
                // keeps one listener instance across rebinds.
                saveClickListener = mModelOnSaveClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnTimerTypeClickedAndroidViewViewOnClickListener == null) {
                    mModelOnTimerTypeClickedAndroidViewViewOnClickListener = new TimerTypeClickListener();
                }
                timerTypeClickListener = mModelOnTimerTypeClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnSelectDateClickedAndroidViewViewOnClickListener == null) {
                    mModelOnSelectDateClickedAndroidViewViewOnClickListener = new SelectDateClickListener();
                }
                selectDateClickListener = mModelOnSelectDateClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnChangeSceneClickedAndroidViewViewOnClickListener == null) {
                    mModelOnChangeSceneClickedAndroidViewViewOnClickListener = new ChangeSceneClickListener();
                }
                changeSceneClickListener = mModelOnChangeSceneClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnSelectTimeClickedAndroidViewViewOnClickListener == null) {
                    mModelOnSelectTimeClickedAndroidViewViewOnClickListener = new SelectTimeClickListener();
                }
                selectTimeClickListener = mModelOnSelectTimeClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnSelectOffsetFunctionAndroidViewViewOnClickListener == null) {
                    mModelOnSelectOffsetFunctionAndroidViewViewOnClickListener = new SelectOffsetFunctionClickListener();
                }
                selectOffsetFunctionClickListener = mModelOnSelectOffsetFunctionAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnToggleOffsetPolarityAndroidViewViewOnClickListener == null) {
                    mModelOnToggleOffsetPolarityAndroidViewViewOnClickListener = new ToggleOffsetPolarityClickListener();
                }
                toggleOffsetPolarityClickListener = mModelOnToggleOffsetPolarityAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnSelectModeAndroidViewViewOnClickListener == null) {
                    mModelOnSelectModeAndroidViewViewOnClickListener = new SelectModeClickListener();
                }
                selectModeClickListener = mModelOnSelectModeAndroidViewViewOnClickListener.setValue(model);
            }
            if ((dirtyFlags & 0x40011L) != 0 && model != null) {
                modelDateVisibility = model.getFrameVisibility();
            }
            if ((dirtyFlags & 0x48001L) != 0 && model != null) {
                // This int from getSceneIndex is later converted into btnSave's background
                // drawable.
                modelSaveButtonColor = model.getSceneIndex();
            }
            if ((dirtyFlags & 0x40009L) != 0 && model != null) {
                modelWeekdaySelectorVisibility = model.getWeekdaysVisibility();
            }
            if ((dirtyFlags & 0x41001L) != 0 && model != null) {
                modelTimeVisibility = model.getIntervalVisibility();
            }
            if ((dirtyFlags & 0x40003L) != 0 && model != null) {
                modelTypeText = model.getTimerTypeText();
            }
            if ((dirtyFlags & 0x44001L) != 0 && model != null) {
                modelGroupIdText = model.getSceneLabel();
            }
            if ((dirtyFlags & 0x40201L) != 0 && model != null) {
                modelOffsetPolarityText = model.getSign();
            }
            if ((dirtyFlags & 0x40081L) != 0 && model != null) {
                modelAstroText = model.getModeText();
            }
            if ((dirtyFlags & 0x40005L) != 0 && model != null) {
                // One text colour, bit 0x4, is applied to seven value views at once.
                modelValueTextColor = model.getValueTextColor();
            }
            if ((dirtyFlags & 0x40101L) != 0 && model != null) {
                modelOffsetVisibility = model.getPeriodicVisibility();
            }
            if ((dirtyFlags & 0x60001L) != 0 && model != null) {
                modelSaveButtonVisibility = model.getSceneListVisibility();
            }
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            // Converters.convertColorToDrawable wraps the int in a ColorDrawable, which becomes
            // btnSave's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSave, androidx.databinding.adapters.Converters.convertColorToDrawable(modelSaveButtonColor));
        }
        // With a null model the listener locals are still null here, so every click listener is
        // removed from these views.
        if ((dirtyFlags & 0x40001L) != 0) {
            this.btnSave.setOnClickListener(saveClickListener);
            // Each value view and the save button get the listener whose model method they
            // trigger; the nested classes below show which method that is.
            this.tvAstro.setOnClickListener(selectModeClickListener);
            this.tvDate.setOnClickListener(selectDateClickListener);
            this.tvGroupId.setOnClickListener(changeSceneClickListener);
            this.tvOffset.setOnClickListener(selectOffsetFunctionClickListener);
            this.tvOffsetPolarity.setOnClickListener(toggleOffsetPolarityClickListener);
            this.tvTime.setOnClickListener(selectTimeClickListener);
            this.tvType.setOnClickListener(timerTypeClickListener);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            // The button's label comes from getSceneName and updates on bit 0x10000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, modelSaveButtonText);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // Bit 0x20000 shows or hides the save button by getSceneListVisibility.
            this.btnSave.setVisibility(modelSaveButtonVisibility);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            this.divider2.setVisibility(modelWeekdaySelectorVisibility);
            this.llWeekdaySelector.setVisibility(modelWeekdaySelectorVisibility);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            this.divider3.setVisibility(modelDateVisibility);
            this.tvDate.setVisibility(modelDateVisibility);
            this.tvDateLabel.setVisibility(modelDateVisibility);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            this.divider4.setVisibility(modelAstroVisibility);
            this.tvAstro.setVisibility(modelAstroVisibility);
            this.tvAstroLabel.setVisibility(modelAstroVisibility);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            // Four views of one row, divider5, tvOffset, tvOffsetLabel and tvOffsetPolarity, share
            // the value from getPeriodicVisibility under bit 0x100.
            this.divider5.setVisibility(modelOffsetVisibility);
            this.tvOffset.setVisibility(modelOffsetVisibility);
            this.tvOffsetLabel.setVisibility(modelOffsetVisibility);
            this.tvOffsetPolarity.setVisibility(modelOffsetVisibility);
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAstro, modelAstroText);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            // Every view here receives the same colour, so a single getValueTextColor read
            // recolours the whole column.
            this.tvAstro.setTextColor(modelValueTextColor);
            this.tvDate.setTextColor(modelValueTextColor);
            this.tvGroupId.setTextColor(modelValueTextColor);
            this.tvOffset.setTextColor(modelValueTextColor);
            this.tvOffsetPolarity.setTextColor(modelValueTextColor);
            this.tvTime.setTextColor(modelValueTextColor);
            this.tvType.setTextColor(modelValueTextColor);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelDateText);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            // tvGroupId text comes from getSceneLabel and updates on bit 0x4000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupId, modelGroupIdText);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            // tvOffset text comes from getTimeFrameText and updates on bit 0x400.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOffset, modelOffsetText);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOffsetPolarity, modelOffsetPolarityText);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            // tvTime text comes from getPauseText and updates on bit 0x2000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelTimeText);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            // Bit 0x1000 shows or hides tvTime and tvTimeLabel together by getIntervalVisibility.
            this.tvTime.setVisibility(modelTimeVisibility);
            this.tvTimeLabel.setVisibility(modelTimeVisibility);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeLabel, modelTimeLabelText);
        }
        if ((dirtyFlags & 0x40003L) != 0) {
            // tvType text refreshes when timerTypeText alone changes, bit 0x2, as well as on a new
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, modelTypeText);
        }
    }

    // Listener Stub Implementations
    public static class SaveClickListener implements android.view.View.OnClickListener{
        /**
         * The model each click is forwarded to; replaced on every setValue call.
         */
        private TimerDetailView value;
        public SaveClickListener setValue(TimerDetailView value) {
            this.value = value;
            // Returns null for a null model so the view is given no listener at all rather than
            // one holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to btnSave; passes the clicked view on to the model's onSceneEditClick.
            this.value.onSceneEditClick(view);
        }
    }

    /**
     * Attached to tvType; each click goes to the model's onPickTypeClick.
     */
    public static class TimerTypeClickListener implements android.view.View.OnClickListener{
        private TimerDetailView value;
        public FragmentTimerDetailsSettingsTabBindingImpl.TimerTypeClickListener setValue(TimerDetailView value) {
            this.value = value;
            // Same null rule as the other listeners: a null model yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPickTypeClick(view);
        }
    }

    /**
     * Attached to tvDate; each click goes to the model's onPickDateClick.
     */
    public static class SelectDateClickListener implements android.view.View.OnClickListener{
        private TimerDetailView value;
        public SelectDateClickListener setValue(TimerDetailView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPickDateClick(view);
        }
    }

    /**
     * Attached to tvGroupId; each click goes to the model's onPickSceneClick.
     */
    public static class ChangeSceneClickListener implements android.view.View.OnClickListener{
        private TimerDetailView value;
        public ChangeSceneClickListener setValue(TimerDetailView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPickSceneClick(view);
        }
    }

    /**
     * Attached to tvTime; each click goes to the model's onPickPauseClick.
     */
    public static class SelectTimeClickListener implements android.view.View.OnClickListener{
        private TimerDetailView value;
        public SelectTimeClickListener setValue(TimerDetailView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPickPauseClick(view);
        }
    }

    /**
     * Attached to tvOffset; each click goes to the model's onPickStartTimeClick.
     */
    public static class SelectOffsetFunctionClickListener implements android.view.View.OnClickListener{
        private TimerDetailView value;
        public SelectOffsetFunctionClickListener setValue(TimerDetailView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPickStartTimeClick(view);
        }
    }

    /**
     * Attached to tvOffsetPolarity; each click goes to the model's onToggleSignClick.
     */
    public static class ToggleOffsetPolarityClickListener implements android.view.View.OnClickListener{
        private TimerDetailView value;
        public ToggleOffsetPolarityClickListener setValue(TimerDetailView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onToggleSignClick(view);
        }
    }

    /**
     * Attached to tvAstro; each click goes to the model's onPickModeClick.
     */
    public static class SelectModeClickListener implements android.view.View.OnClickListener{
        private TimerDetailView value;
        public SelectModeClickListener setValue(TimerDetailView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPickModeClick(view);
        }
    }
}
