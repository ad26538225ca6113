/*
 * Binds a time-condition view model to a details screen. It sets six click handlers, three
 * visibility groups and five text fields from that model. Each observable property of the model
 * owns one bit in mDirtyFlags. setModel, onChangeModel and invalidateAll set these bits, and
 * executeBindings takes them all under the lock, clears them, and then refreshes only the views
 * whose masks match. The model is registered as local field 0, so its property change callbacks
 * come back through onFieldChange. Click handling goes through small listener objects that hold a
 * reference to the current model.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.client.functions.TimeConditionViewModel;

public class FragmentTimeConditionDetailsBindingImpl extends TimeConditionDetailsBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slot in the bindings
        // array; these are slots 12 to 28, and mapBindings fills slots 0 to 11 from the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalix.core.R.id.ll_mode, 12);
        sViewsWithIds.put(com.daldalix.core.R.id.rl_header, 13);
        sViewsWithIds.put(com.daldalix.core.R.id.tv_mode_label, 14);
        sViewsWithIds.put(com.daldalix.core.R.id.rl_days, 15);
        sViewsWithIds.put(com.daldalix.core.R.id.tv_days_hint, 16);
        sViewsWithIds.put(com.daldalix.core.R.id.ll_weekday_selector, 17);
        sViewsWithIds.put(com.daldalix.core.R.id.rl_start_time, 18);
        sViewsWithIds.put(com.daldalix.core.R.id.v_start_time_separator, 19);
        sViewsWithIds.put(com.daldalix.core.R.id.tv_start_time_header_label, 20);
        sViewsWithIds.put(com.daldalix.core.R.id.ll_start_time, 21);
        sViewsWithIds.put(com.daldalix.core.R.id.tv_start_time_label, 22);
        sViewsWithIds.put(com.daldalix.core.R.id.tv_start_date_label, 23);
        sViewsWithIds.put(com.daldalix.core.R.id.v_end_time_separator, 24);
        sViewsWithIds.put(com.daldalix.core.R.id.tv_end_time_header_label, 25);
        sViewsWithIds.put(com.daldalix.core.R.id.ll_end_time, 26);
        sViewsWithIds.put(com.daldalix.core.R.id.tv_end_time_label, 27);
        sViewsWithIds.put(com.daldalix.core.R.id.tv_end_date_label, 28);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each listener field stays null until the first binding with a non-null model creates it;
     * later rebinds reuse the same instance and only swap its model.
     */
    private EndDateClickListener mModelOnEndDateClickedAndroidViewViewOnClickListener;
    private StartTimeClickListener mModelOnStartTimeClickedAndroidViewViewOnClickListener;
    private EndTimeClickListener mModelOnEndTimeClickedAndroidViewViewOnClickListener;
    private StartDateClickListener mModelOnStartDateClickedAndroidViewViewOnClickListener;
    private ExitClickListener mModelOnExitClickedAndroidViewViewOnClickListener;
    private TimerTypeClickListener mModelOnTimerTypeClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated hierarchy once and fills a 29-slot array, matching the
     * highest slot 28 plus one.
     */
    public FragmentTimeConditionDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentTimeConditionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the model alone; the views that follow
        // must be in the order the base class expects, and a layout whose view type differs makes
        // the cast throw.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[19]
            );
        // Clearing the tags that mapBindings used to find the bound views leaves them free for
        // other use.
        this.btnConnect.setTag(null);
        this.llDates.setTag(null);
        this.llEndDate.setTag(null);
        this.llStartDate.setTag(null);
        this.llWeekdaySelectorMain.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlEndTime.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvMode.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvStartTime.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit, and every mask in executeBindings includes it;
                // plain assignment is enough because this bit alone already selects every update.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known here; for any other id the value is ignored and false
        // tells the caller that nothing was set.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.functions.TimeConditionViewModel) variable);
        }
        else {
            // Returning false leaves the dirty flags untouched, so no rebind is triggered.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.functions.TimeConditionViewModel Model) {
        // Moves the property-change subscription from the old model to the new one under local id
        // 0; passing null just drops the old subscription.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 marks the model reference itself, and every read mask contains it, so a new
            // model re-reads every property and listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings instead of running it now, so several setters in a row share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; changes from any other id return false and
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.functions.TimeConditionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.functions.TimeConditionViewModel Model, int fieldId) {
        // A change to all properties is treated like a new model: bit 0x1 forces every property to
        // be read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.typeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.daysVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.timeRangeVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.startTimeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.dateVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.startDateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.endTimeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.endDateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // An unknown property id returns false, which leaves the flags clean and schedules no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when Model is null: visibility 0 is View.VISIBLE, so every
        // section shows, texts become null, and every listener is null.
        int modelDaysVisibility = 0;
        android.view.View.OnClickListener modelOnExitClickedAndroidViewViewOnClickListener = null;
        int modelDateVisibility = 0;
        java.lang.CharSequence modelEndTimeText = null;
        java.lang.CharSequence modelStartDateText = null;
        android.view.View.OnClickListener modelOnEndDateClickedAndroidViewViewOnClickListener = null;
        java.lang.CharSequence modelEndDateText = null;
        android.view.View.OnClickListener modelOnStartTimeClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnEndTimeClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnStartDateClickedAndroidViewViewOnClickListener = null;
        java.lang.CharSequence modelStartTimeText = null;
        com.daldalix.ui.session.client.functions.TimeConditionViewModel Model = mModel;
        int modelTimeRangeVisibility = 0;
        java.lang.String modelTypeText = null;
        android.view.View.OnClickListener modelOnTimerTypeClickedAndroidViewViewOnClickListener = null;

        // 0x3ff covers all ten bits; if none is set, all reads are skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Listeners depend only on which model is bound, so property bits never refresh them;
            // only 0x1 or 0x200 does.
            if ((dirtyFlags & 0x201L) != 0) {

                    if (Model != null) {
                        // read (Model)::onExitClick
                        if (mModelOnExitClickedAndroidViewViewOnClickListener == null) {
                            mModelOnExitClickedAndroidViewViewOnClickListener = new ExitClickListener();
                        }
                        // setValue points the cached listener at the current model and hands the
                        // same instance back, so the view keeps one object across rebinds.
                        modelOnExitClickedAndroidViewViewOnClickListener = mModelOnExitClickedAndroidViewViewOnClickListener.setValue(Model);
                        // read (Model)::onTimerTypeClick
                        if (mModelOnTimerTypeClickedAndroidViewViewOnClickListener == null) {
                            mModelOnTimerTypeClickedAndroidViewViewOnClickListener = new TimerTypeClickListener();
                        }
                        modelOnTimerTypeClickedAndroidViewViewOnClickListener = mModelOnTimerTypeClickedAndroidViewViewOnClickListener.setValue(Model);
                        // read (Model)::onStartDateClick
                        if (mModelOnStartDateClickedAndroidViewViewOnClickListener == null) {
                            mModelOnStartDateClickedAndroidViewViewOnClickListener = new StartDateClickListener();
                        }
                        modelOnStartDateClickedAndroidViewViewOnClickListener = mModelOnStartDateClickedAndroidViewViewOnClickListener.setValue(Model);
                        // read (Model)::onEndDateClick
                        if (mModelOnEndDateClickedAndroidViewViewOnClickListener == null) {
                            mModelOnEndDateClickedAndroidViewViewOnClickListener = new EndDateClickListener();
                        }
                        modelOnEndDateClickedAndroidViewViewOnClickListener = mModelOnEndDateClickedAndroidViewViewOnClickListener.setValue(Model);
                        // read (Model)::onStartTimeClick
                        if (mModelOnStartTimeClickedAndroidViewViewOnClickListener == null) {
                            mModelOnStartTimeClickedAndroidViewViewOnClickListener = new StartTimeClickListener();
                        }
                        modelOnStartTimeClickedAndroidViewViewOnClickListener = mModelOnStartTimeClickedAndroidViewViewOnClickListener.setValue(Model);
                        // read (Model)::onEndTimeClick
                        if (mModelOnEndTimeClickedAndroidViewViewOnClickListener == null) {
                            mModelOnEndTimeClickedAndroidViewViewOnClickListener = new EndTimeClickListener();
                        }
                        modelOnEndTimeClickedAndroidViewViewOnClickListener = mModelOnEndTimeClickedAndroidViewViewOnClickListener.setValue(Model);
                    }
            }
            // Example: a startDateText change sets 0x40, and 0x40 & 0x241 is nonzero, so only this
            // getter runs; the typeText mask 0x203 does not match, so that getter is skipped.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (Model != null) {
                        // read Model.startDateText
                        modelStartDateText = Model.getStartDateText();
                    }
            }
            // dateVisibility sets bit 0x20 and drives both date rows at once.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (Model != null) {
                        // read Model.dateVisibility
                        modelDateVisibility = Model.getDateVisibility();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (Model != null) {
                        // read Model.startTimeText
                        modelStartTimeText = Model.getStartTimeText();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (Model != null) {
                        // read Model.endTimeText
                        modelEndTimeText = Model.getEndTimeText();
                    }
            }
            // The days bit 0x4 refreshes only the weekday selector.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (Model != null) {
                        // read Model.daysVisibility
                        modelDaysVisibility = Model.getDaysVisibility();
                    }
            }
            if ((dirtyFlags & 0x203L) != 0) {

                    if (Model != null) {
                        // read Model.typeText
                        modelTypeText = Model.getTypeText();
                    }
            }
            // A timeRangeVisibility change (0x8) reads one value, which then drives two views
            // below.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (Model != null) {
                        // read Model.timeRangeVisibility
                        modelTimeRangeVisibility = Model.getTimeRangeVisibility();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (Model != null) {
                        // read Model.endDateText
                        modelEndDateText = Model.getEndDateText();
                    }
            }
        }
        // When Model is null, all six locals are null, so each view loses its click listener.
        if ((dirtyFlags & 0x201L) != 0) {

            // The connect button is wired to ExitClickListener, which calls the model's
            // onSaveClick.
            this.btnConnect.setOnClickListener(modelOnExitClickedAndroidViewViewOnClickListener);
            this.tvEndDate.setOnClickListener(modelOnEndDateClickedAndroidViewViewOnClickListener);
            this.tvEndTime.setOnClickListener(modelOnEndTimeClickedAndroidViewViewOnClickListener);
            this.tvMode.setOnClickListener(modelOnTimerTypeClickedAndroidViewViewOnClickListener);
            this.tvStartDate.setOnClickListener(modelOnStartDateClickedAndroidViewViewOnClickListener);
            this.tvStartTime.setOnClickListener(modelOnStartTimeClickedAndroidViewViewOnClickListener);
        }
        // The dates block and the end-time row share one visibility value, so they are always
        // shown or hidden together.
        if ((dirtyFlags & 0x209L) != 0) {

            this.llDates.setVisibility(modelTimeRangeVisibility);
            this.rlEndTime.setVisibility(modelTimeRangeVisibility);
        }
        // Start and end date rows follow the single dateVisibility value.
        if ((dirtyFlags & 0x221L) != 0) {

            this.llEndDate.setVisibility(modelDateVisibility);
            this.llStartDate.setVisibility(modelDateVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.llWeekdaySelectorMain.setVisibility(modelDaysVisibility);
        }
        // The text writes use the same masks as the reads above, so each view is set only when its
        // value was actually fetched in this pass.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, modelEndDateText);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, modelEndTimeText);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMode, modelTypeText);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDate, modelStartDateText);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, modelStartTimeText);
        }
    }
    // Listener Stub Implementations
    // setValue returns null when no model is bound, so the view gets no listener
    public static class ExitClickListener implements android.view.View.OnClickListener{
        private TimeConditionViewModel value;
        public ExitClickListener setValue(TimeConditionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is the model from the latest binding pass; a pass with a null model detaches
            // this listener from its view instead.
            this.value.onSaveClick(view); 
        }
    }
    /**
     * Forwards clicks on the mode text to the model's onTypeClick.
     */
    public static class TimerTypeClickListener implements android.view.View.OnClickListener{
        private TimeConditionViewModel value;
        public TimerTypeClickListener setValue(TimeConditionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTypeClick(view); 
        }
    }
    /**
     * Forwards clicks on the end-date text to onEndDateClick.
     */
    public static class EndDateClickListener implements android.view.View.OnClickListener{
        private TimeConditionViewModel value;
        public EndDateClickListener setValue(TimeConditionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onEndDateClick(view); 
        }
    }
    /**
     * Forwards clicks on the start-date text to onStartDateClick.
     */
    public static class StartDateClickListener implements android.view.View.OnClickListener{
        private TimeConditionViewModel value;
        public StartDateClickListener setValue(TimeConditionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onStartDateClick(view); 
        }
    }
    /**
     * Forwards clicks on the start-time text to onStartTimeClick.
     */
    public static class StartTimeClickListener implements android.view.View.OnClickListener{
        private TimeConditionViewModel value;
        public StartTimeClickListener setValue(TimeConditionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onStartTimeClick(view); 
        }
    }
    /**
     * Forwards clicks on the end-time text to onEndTimeClick.
     */
    public static class EndTimeClickListener implements android.view.View.OnClickListener{
        private TimeConditionViewModel value;
        public EndTimeClickListener setValue(TimeConditionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onEndTimeClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
