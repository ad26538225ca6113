/*
 * Binds an AlarmEditor model to the alarm details layout. It copies text, drawables, colors and
 * visibility values from the model into the views, attaches click handlers that forward to model
 * methods, and writes the time-frame switch's checked state back into the model. Changes are
 * tracked as bits in mDirtyFlags: setModel and the model's property notifications, routed through
 * onFieldChange to onChangeModel, set bits and request a rebind. executeBindings later takes a
 * snapshot of the bits, clears them, and updates only the views whose masks match. Bit 0x100000,
 * set by invalidateAll, refreshes every view, and only that pass attaches the switch's
 * inverse-binding listener.
 */
package com.daldalix.core.databinding;

/**
 * The views without an mboundView prefix, and mModel, are not declared here, so they belong to
 * AlarmDetailsBinding; the private constructor fills them through super from the slots of the
 * bindings array.
 */
public class FragmentAlarmDetailsBindingImpl extends AlarmDetailsBinding {

    /**
     * Left null because this layout maps no included layouts.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Gives views that carry no binding expression fixed slots 26 to 31 so mapBindings can
        // still find them by id and the constructor can hand them to the superclass. Each slot
        // must match the cast in the private constructor; for example, guideline_center is put at
        // 31 and bindings[31] is cast to Guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.iv_alarm_recovered, 26);
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_recovered_heading, 27);
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_header_alarm_conditions, 28);
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_header_executors, 29);
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_header_time_frame, 30);
        sViewsWithIds.put(com.daldalix.resources.R.id.guideline_center, 31);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows getDevicesText and forwards clicks to the same notified-users handler as
     * tvHeaderNotifyUsers.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Container that opens the executor picker through the same listener instance as
     * fabAddExecutor.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    /**
     * Its visibility comes from getNoDevicesVisibility, under bit 0x1000
     * (BR.noExecutorsMessageVisibility).
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Save button: its text, background tint and click handler all come from the model.
     */
    @androidx.annotation.NonNull
    private final android.widget.Button mboundView22;
    /**
     * Shown or hidden by getStatusVisibility, under bit 0x20 (BR.recoveredVisibility).
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * Container that starts the add-condition flow through the same listener instance as
     * fabAddCondition.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // variables
    private AddConditionClickListener mModelOnAddConditionClickedAndroidViewViewOnClickListener;
    /**
     * The listener stubs stay null until the first pass with a non-null model. After that, each
     * pass reuses them and points them at the current model.
     */
    private AddExecutorClickListener mModelOnAddExecutorClickedAndroidViewViewOnClickListener;
    private DeleteClickListener mModelOnDeleteClickedAndroidViewViewOnClickListener;
    private IconClickListener mModelOnIconClickedAndroidViewViewOnClickListener;
    private NameClickListener mModelOnNameClickedAndroidViewViewOnClickListener;
    private NotifiedUsersClickListener mModelOnNotifiedUsersClickedAndroidViewViewOnClickListener;
    private SaveClickListener mModelOnSaveClickedAndroidViewViewOnClickListener;
    private TimeFrameEndClickListener mModelOnTimeFrameEndClickedAndroidViewViewOnClickListener;
    private TimeFrameStartClickListener mModelOnTimeFrameStartClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener swTimeFrameToggleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes. It reads isChecked and passes the value to
        // model.setAlwaysOn. If the model then notifies BR.alwaysOn, bit 0x2000 is set and the
        // next pass pushes the same value back into the switch.
        @Override
        public void onChange() {
            // Inverse of model.alwaysOn
            boolean AlwaysOn = swTimeFrameToggle.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor model = mModel;



            // The switch can be toggled before setModel is called or after the model is set to
            // null, so the write-back is skipped when there is no model.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setAlwaysOn(AlwaysOn);
            }
        }
    };
    /**
     * Starting at -1L sets all 64 bits, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the value with 0x100000.
     */
    private long mDirtyFlags = -1L;

    public FragmentAlarmDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the inflated view tree and fills a 32-entry array, one slot for each
        // index 0 to 31 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentAlarmDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable local fields. It matches the single registration slot
        // 0 that setModel uses and that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[24]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[25]
            , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Switch) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tag on each bound view after mapBindings has used it to place the view in its
        // slot.
        this.btnDeleteDevice.setTag(null);
        this.btnRename.setTag(null);
        this.fabAddCondition.setTag(null);
        this.fabAddExecutor.setTag(null);
        this.famAddItem.setTag(null);
        this.ivAlarmIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView22 = (android.widget.Button) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvAlarmConditions.setTag(null);
        this.rvAlarmExecutors.setTag(null);
        this.swTimeFrameToggle.setTag(null);
        this.tvAlarmName.setTag(null);
        this.tvAlarmStatus.setTag(null);
        this.tvHeaderNotifyUsers.setTag(null);
        this.tvLabelTimeFrameEnd.setTag(null);
        this.tvLabelTimeFrameStart.setTag(null);
        this.tvNoConditionsMessage.setTag(null);
        this.tvRecoveredConditions.setTag(null);
        this.tvRecoveredExecutors.setTag(null);
        this.tvValueTimeFrameEnd.setTag(null);
        this.tvValueTimeFrameStart.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind, because no view has received any model value yet.
        invalidateAll();
    }

    /**
     * Marks everything stale and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops any pending bits. No update is lost,
                // because bit 0x100000 is in every mask that executeBindings checks (for example
                // 0x100009 & 0x100000 is nonzero), so a full pass covers them all.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has been recorded but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic variable entry point used by code that knows only the BR id.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false and leaves the binding unchanged.
        // A non-AlarmEditor value for BR.model fails at the cast.
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor Model) {
        // Registers the new model at local slot 0 and drops the previous one first, so the old
        // model's notifications stop marking this binding dirty. Passing null just unregisters,
        // and the next pass binds default values.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model causes every value to be fetched again, not
            // only the changed ones.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registration, so any other local id returns false and no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model notification into the dirty bit for that property; returning true asks the
     * framework to rebind. For example, BR.timeFrameStart sets 0x8000, and in the next pass only
     * mask 0x108001 matches, so getStartTimeText is read and only tvValueTimeFrameStart gets new
     * text.
     */
    private boolean onChangeModel(com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor Model, int fieldId) {
        // BR._all sets bit 0x1, the same bit as replacing the model, so every property is read
        // again.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.icon) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.statusColor) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.name) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.enabledText) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.recoveredVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.recoveredConditionsVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.recoveredExecutorsVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.conditionsVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.noConditionsMessageVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.notifiedUsersText) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.executorsVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.noExecutorsMessageVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.alwaysOn) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.timeFrameVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.timeFrameStart) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.timeFrameEnd) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.saveButtonTint) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.saveButtonText) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.addItemMenuVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // A field id with no mapping leaves the flags unchanged and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Bits set by notifications that arrive during
        // this pass stay in mDirtyFlags for the following pass and are not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor model = mModel;
        // These defaults are what gets bound when the model is null or a value is not needed.
        // Visibility ints stay 0, which is View.VISIBLE, text stays null, and alwaysOn stays
        // false.
        int modelExecutorsVisibility = 0;
        int modelNoExecutorsMessageVisibility = 0;
        java.lang.String modelSaveButtonText = null;
        NameClickListener modelOnNameClickedListener = null;
        IconClickListener modelOnIconClickedListener = null;
        TimeFrameStartClickListener modelOnTimeFrameStartClickedListener = null;
        NotifiedUsersClickListener modelOnNotifiedUsersClickedListener = null;
        DeleteClickListener modelOnDeleteClickedListener = null;
        AddExecutorClickListener modelOnAddExecutorClickedListener = null;
        SaveClickListener modelOnSaveClickedListener = null;
        TimeFrameEndClickListener modelOnTimeFrameEndClickedListener = null;
        AddConditionClickListener modelOnAddConditionClickedListener = null;
        java.lang.String modelTimeFrameStart = null;
        int modelSaveButtonTint = 0;
        java.lang.String modelNotifiedUsersText = null;
        int modelTimeFrameVisibility = 0;
        java.lang.String modelTimeFrameEnd = null;
        android.graphics.drawable.Drawable modelAlarmIcon = null;
        java.lang.String modelAlarmStatus = null;
        int modelConditionsVisibility = 0;
        int modelAddItemMenuVisibility = 0;
        boolean modelAlwaysOn = false;
        java.lang.String modelName = null;
        int modelAlarmIconTint = 0;
        int modelRecoveredVisibility = 0;
        int modelRecoveredConditionsVisibility = 0;
        int modelRecoveredExecutorsVisibility = 0;
        int modelNoConditionsMessageVisibility = 0;


        // 0x1fffff covers bits 0 to 20, so this block is skipped only when nothing is dirty. Each
        // mask inside also includes 0x1 and 0x100000, so a new model or a full invalidate re-reads
        // every getter.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            // Each getter runs only when its own property bit, the model bit or the invalidate-all
            // bit is set. For example, bit 0x800 from BR.executorsVisibility matches 0x100801 and
            // calls getDevicesVisibility.
            if ((dirtyFlags & 0x100801L) != 0 && model != null) {
                modelExecutorsVisibility = model.getDevicesVisibility();
            }
            if ((dirtyFlags & 0x101001L) != 0 && model != null) {
                modelNoExecutorsMessageVisibility = model.getNoDevicesVisibility();
            }
            if ((dirtyFlags & 0x140001L) != 0 && model != null) {
                modelSaveButtonText = model.getButtonText();
            }
            // Listeners depend only on which model is bound, not on its properties, so their mask
            // has no property bit.
            if ((dirtyFlags & 0x100001L) != 0 && model != null) {
                // listener stubs are created once and rebound to the current model
                if (mModelOnNameClickedAndroidViewViewOnClickListener == null) {
                    mModelOnNameClickedAndroidViewViewOnClickListener = new NameClickListener();
                }
                // setValue returns the stub itself here because the model is known to be non-null.
                modelOnNameClickedListener = mModelOnNameClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnIconClickedAndroidViewViewOnClickListener == null) {
                    mModelOnIconClickedAndroidViewViewOnClickListener = new IconClickListener();
                }
                modelOnIconClickedListener = mModelOnIconClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnTimeFrameStartClickedAndroidViewViewOnClickListener == null) {
                    mModelOnTimeFrameStartClickedAndroidViewViewOnClickListener = new TimeFrameStartClickListener();
                }
                modelOnTimeFrameStartClickedListener = mModelOnTimeFrameStartClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnNotifiedUsersClickedAndroidViewViewOnClickListener == null) {
                    mModelOnNotifiedUsersClickedAndroidViewViewOnClickListener = new NotifiedUsersClickListener();
                }
                modelOnNotifiedUsersClickedListener = mModelOnNotifiedUsersClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnDeleteClickedAndroidViewViewOnClickListener == null) {
                    mModelOnDeleteClickedAndroidViewViewOnClickListener = new DeleteClickListener();
                }
                modelOnDeleteClickedListener = mModelOnDeleteClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnAddExecutorClickedAndroidViewViewOnClickListener == null) {
                    mModelOnAddExecutorClickedAndroidViewViewOnClickListener = new AddExecutorClickListener();
                }
                modelOnAddExecutorClickedListener = mModelOnAddExecutorClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnSaveClickedAndroidViewViewOnClickListener == null) {
                    mModelOnSaveClickedAndroidViewViewOnClickListener = new SaveClickListener();
                }
                modelOnSaveClickedListener = mModelOnSaveClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnTimeFrameEndClickedAndroidViewViewOnClickListener == null) {
                    mModelOnTimeFrameEndClickedAndroidViewViewOnClickListener = new TimeFrameEndClickListener();
                }
                modelOnTimeFrameEndClickedListener = mModelOnTimeFrameEndClickedAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnAddConditionClickedAndroidViewViewOnClickListener == null) {
                    mModelOnAddConditionClickedAndroidViewViewOnClickListener = new AddConditionClickListener();
                }
                modelOnAddConditionClickedListener = mModelOnAddConditionClickedAndroidViewViewOnClickListener.setValue(model);
            }
            if ((dirtyFlags & 0x108001L) != 0 && model != null) {
                modelTimeFrameStart = model.getStartTimeText();
            }
            if ((dirtyFlags & 0x120001L) != 0 && model != null) {
                modelSaveButtonTint = model.getButtonColor();
            }
            if ((dirtyFlags & 0x100401L) != 0 && model != null) {
                modelNotifiedUsersText = model.getDevicesText();
            }
            if ((dirtyFlags & 0x104001L) != 0 && model != null) {
                modelTimeFrameVisibility = model.getAlwaysOnVisibility();
            }
            if ((dirtyFlags & 0x110001L) != 0 && model != null) {
                modelTimeFrameEnd = model.getEndTimeText();
            }
            // Reached when BR.icon has set bit 0x2. The flag-mapping list at the end of the class
            // calls this property model.alarmIcon.
            if ((dirtyFlags & 0x100003L) != 0 && model != null) {
                modelAlarmIcon = model.getIcon();
            }
            if ((dirtyFlags & 0x100011L) != 0 && model != null) {
                modelAlarmStatus = model.getEnabledText();
            }
            if ((dirtyFlags & 0x100101L) != 0 && model != null) {
                modelConditionsVisibility = model.getConditionsVisibility();
            }
            // Bit 0x80000 comes from BR.addItemMenuVisibility, but the value is read from
            // getSaveVisibility and drives only famAddItem.
            if ((dirtyFlags & 0x180001L) != 0 && model != null) {
                modelAddItemMenuVisibility = model.getSaveVisibility();
            }
            // Feeds the model-to-switch direction; the inverse listener handles the
            // switch-to-model direction.
            if ((dirtyFlags & 0x102001L) != 0 && model != null) {
                modelAlwaysOn = model.isAlwaysOn();
            }
            if ((dirtyFlags & 0x100009L) != 0 && model != null) {
                modelName = model.getName();
            }
            if ((dirtyFlags & 0x100005L) != 0 && model != null) {
                modelAlarmIconTint = model.getStatusColor();
            }
            if ((dirtyFlags & 0x100021L) != 0 && model != null) {
                modelRecoveredVisibility = model.getStatusVisibility();
            }
            if ((dirtyFlags & 0x100041L) != 0 && model != null) {
                modelRecoveredConditionsVisibility = model.getConditionFailVisibility();
            }
            if ((dirtyFlags & 0x100081L) != 0 && model != null) {
                modelRecoveredExecutorsVisibility = model.getExecutorFailVisibility();
            }
            if ((dirtyFlags & 0x100201L) != 0 && model != null) {
                modelNoConditionsMessageVisibility = model.getNoConditionsVisibility();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100001L) != 0) {
            // When the model is null, every listener local is still null here, so these calls
            // remove the handlers bound to the previous model.
            this.btnDeleteDevice.setOnClickListener(modelOnDeleteClickedListener);
            this.btnRename.setOnClickListener(modelOnNameClickedListener);
            this.fabAddCondition.setOnClickListener(modelOnAddConditionClickedListener);
            this.fabAddExecutor.setOnClickListener(modelOnAddExecutorClickedListener);
            this.ivAlarmIcon.setOnClickListener(modelOnIconClickedListener);
            this.mboundView13.setOnClickListener(modelOnNotifiedUsersClickedListener);
            // Several views share a stub instance: mboundView14 with fabAddExecutor, mboundView9
            // with fabAddCondition, tvAlarmName with btnRename, and tvHeaderNotifyUsers with
            // mboundView13.
            this.mboundView14.setOnClickListener(modelOnAddExecutorClickedListener);
            this.mboundView22.setOnClickListener(modelOnSaveClickedListener);
            this.mboundView9.setOnClickListener(modelOnAddConditionClickedListener);
            this.tvAlarmName.setOnClickListener(modelOnNameClickedListener);
            this.tvHeaderNotifyUsers.setOnClickListener(modelOnNotifiedUsersClickedListener);
            this.tvValueTimeFrameEnd.setOnClickListener(modelOnTimeFrameEndClickedListener);
            this.tvValueTimeFrameStart.setOnClickListener(modelOnTimeFrameStartClickedListener);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            // The floating action menu follows the model's getSaveVisibility, under bits 0x80000,
            // 0x1 or 0x100000.
            this.famAddItem.setVisibility(modelAddItemMenuVisibility);
        }
        if ((dirtyFlags & 0x100003L) != 0) {
            // Goes through the binding adapter with a drawable that may be null when no model is
            // bound.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAlarmIcon, modelAlarmIcon);
        }
        // setImageTintList exists only from API 21. On older devices the icon keeps its untinted
        // drawable, and the status color is read but not applied.
        if ((dirtyFlags & 0x100005L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Wraps the int color from getStatusColor in a ColorStateList that has that single
                // color for every state.
                this.ivAlarmIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelAlarmIconTint));
            }
        }
        if ((dirtyFlags & 0x100401L) != 0) {
            // mboundView13 shows the notified-users summary from getDevicesText, under bit 0x400.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelNotifiedUsersText);
        }
        if ((dirtyFlags & 0x101001L) != 0) {
            this.mboundView16.setVisibility(modelNoExecutorsMessageVisibility);
        }
        if ((dirtyFlags & 0x120001L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Same API 21 limit as the icon tint. Below it, the save button keeps its default
                // background color whatever getButtonColor returns.
                this.mboundView22.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelSaveButtonTint));
            }
        }
        if ((dirtyFlags & 0x140001L) != 0) {
            // The save button's label comes from getButtonText, under bit 0x40000
            // (BR.saveButtonText).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, modelSaveButtonText);
        }
        if ((dirtyFlags & 0x100021L) != 0) {
            // Shows or hides the recovered-alarm section, which holds the recovered icon and
            // heading.
            this.mboundView6.setVisibility(modelRecoveredVisibility);
        }
        if ((dirtyFlags & 0x100101L) != 0) {
            // The conditions list and its empty message (bit 0x200) are driven by two separate
            // getters, so the model decides whether they show together.
            this.rvAlarmConditions.setVisibility(modelConditionsVisibility);
        }
        if ((dirtyFlags & 0x100801L) != 0) {
            this.rvAlarmExecutors.setVisibility(modelExecutorsVisibility);
        }
        if ((dirtyFlags & 0x102001L) != 0) {
            // Pushes model.isAlwaysOn into the switch when bit 0x2000, 0x1 or 0x100000 is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swTimeFrameToggle, modelAlwaysOn);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // Runs only on a full invalidate. The inverse listener field never changes, so
            // installing it once is enough. The null argument means no extra user listener is
            // chained before the inverse-binding callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swTimeFrameToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, swTimeFrameToggleandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x100009L) != 0) {
            // The name text comes from getName, under bit 0x8 (BR.name).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmName, modelName);
        }
        if ((dirtyFlags & 0x100011L) != 0) {
            // Status text comes from getEnabledText, under bit 0x10 (BR.enabledText).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmStatus, modelAlarmStatus);
        }
        if ((dirtyFlags & 0x104001L) != 0) {
            // One value from getAlwaysOnVisibility controls all four time-frame labels and values,
            // so they always show or hide together.
            this.tvLabelTimeFrameEnd.setVisibility(modelTimeFrameVisibility);
            this.tvLabelTimeFrameStart.setVisibility(modelTimeFrameVisibility);
            this.tvValueTimeFrameEnd.setVisibility(modelTimeFrameVisibility);
            this.tvValueTimeFrameStart.setVisibility(modelTimeFrameVisibility);
        }
        if ((dirtyFlags & 0x100201L) != 0) {
            this.tvNoConditionsMessage.setVisibility(modelNoConditionsMessageVisibility);
        }
        if ((dirtyFlags & 0x100041L) != 0) {
            // Visibility of the recovered-conditions and recovered-executors notes comes from
            // getConditionFailVisibility and getExecutorFailVisibility.
            this.tvRecoveredConditions.setVisibility(modelRecoveredConditionsVisibility);
        }
        if ((dirtyFlags & 0x100081L) != 0) {
            this.tvRecoveredExecutors.setVisibility(modelRecoveredExecutorsVisibility);
        }
        if ((dirtyFlags & 0x110001L) != 0) {
            // The end time text is read from getEndTimeText when bit 0x10000, 0x1 or 0x100000 is
            // set; the start time below follows the same pattern with bit 0x8000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTimeFrameEnd, modelTimeFrameEnd);
        }
        if ((dirtyFlags & 0x108001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTimeFrameStart, modelTimeFrameStart);
        }
    }
    // Listener Stub Implementations
    public static class NameClickListener implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to. It is replaced on each pass with a non-null model.
         * After setModel(null) it keeps the old model, but the stub is detached from its views by
         * then.
         */
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value;
        /**
         * Returns null for a null model so the caller installs no listener. Otherwise it returns
         * this, so executeBindings can store and attach the stub in one expression.
         */
        public NameClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Dereferences value without a check. It relies on executeBindings attaching the stub only
         * after setValue has received a non-null model.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onRenameClicked(view);
        }
    }
    /**
     * Attached to ivAlarmIcon; a tap on the icon calls the model's onToggleEnabledClicked.
     */
    public static class IconClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value;
        public IconClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onToggleEnabledClicked(view);
        }
    }
    /**
     * Attached to tvValueTimeFrameStart; forwards to onStartTimeClicked.
     */
    public static class TimeFrameStartClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value;
        public TimeFrameStartClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onStartTimeClicked(view);
        }
    }
    /**
     * Attached to both mboundView13 and tvHeaderNotifyUsers, so tapping the header or the summary
     * text calls onUsersClicked.
     */
    public static class NotifiedUsersClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value;
        public NotifiedUsersClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onUsersClicked(view);
        }
    }
    /**
     * Attached to btnDeleteDevice; forwards to onDeleteClicked.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value;
        public DeleteClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDeleteClicked(view);
        }
    }
    /**
     * Attached to fabAddExecutor and the mboundView14 container; both call
     * onPickDevicesAndSensorsClicked.
     */
    public static class AddExecutorClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value;
        public AddExecutorClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPickDevicesAndSensorsClicked(view);
        }
    }
    /**
     * Attached to the mboundView22 save button; forwards to onSaveClicked.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value;
        public SaveClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSaveClicked(view);
        }
    }
    /**
     * Attached to tvValueTimeFrameEnd; forwards to onEndTimeClicked.
     */
    public static class TimeFrameEndClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value;
        public TimeFrameEndClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onEndTimeClicked(view);
        }
    }
    /**
     * Attached to fabAddCondition and the mboundView9 container; both call onPickDevicesClicked.
     */
    public static class AddConditionClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value;
        public AddConditionClickListener setValue(com.daldalix.ui.session.client.dashboard.alarm.AlarmEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPickDevicesClicked(view);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.alarmIcon
        flag 2 (0x4L): model.alarmIconTint
        flag 3 (0x8L): model.name
        flag 4 (0x10L): model.alarmStatus
        flag 5 (0x20L): model.recoveredVisibility
        flag 6 (0x40L): model.recoveredConditionsVisibility
        flag 7 (0x80L): model.recoveredExecutorsVisibility
        flag 8 (0x100L): model.conditionsVisibility
        flag 9 (0x200L): model.noConditionsMessageVisibility
        flag 10 (0x400L): model.notifiedUsersText
        flag 11 (0x800L): model.executorsVisibility
        flag 12 (0x1000L): model.noExecutorsMessageVisibility
        flag 13 (0x2000L): model.alwaysOn
        flag 14 (0x4000L): model.timeFrameVisibility
        flag 15 (0x8000L): model.timeFrameStart
        flag 16 (0x10000L): model.timeFrameEnd
        flag 17 (0x20000L): model.saveButtonTint
        flag 18 (0x40000L): model.saveButtonText
        flag 19 (0x80000L): model.addItemMenuVisibility
        flag 20 (0x100000L): invalidate all
    flag mapping end*/
}
