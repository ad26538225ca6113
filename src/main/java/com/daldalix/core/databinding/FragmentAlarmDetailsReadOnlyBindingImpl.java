/*
 * Keeps the read-only alarm details screen in step with a TimeConditionEditor model: it shows the
 * name, status text, tinted icon, time frame texts and the visibility of conditions, executors,
 * devices and recovered notes, and sends icon taps back to the model. Setting a model or a change
 * notification from it sets a bit in mDirtyFlags, and requestRebind leads to executeBindings.
 * There the bits are snapshotted and cleared, the matching getters are read and only the matching
 * views are written. Bit 0x1 means the whole model changed and 0x4000 means invalidate everything,
 * so either one refreshes every view.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.client.dashboard.alarm.TimeConditionEditor;

public class FragmentAlarmDetailsReadOnlyBindingImpl extends FragmentAlarmDetailsReadOnlyBinding  {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 19 of the bindings array, for views that have an id but no
     * bound expression; slots 0 to 13 are found by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();


        sViewsWithIds.put(R.id.iv_alarm_recovered, 14);
        sViewsWithIds.put(R.id.tv_recovered_heading, 15);
        sViewsWithIds.put(R.id.tv_header_alarm_conditions, 16);
        sViewsWithIds.put(R.id.tv_header_executors, 17);
        sViewsWithIds.put(R.id.tv_header_time_frame, 18);
        sViewsWithIds.put(R.id.guideline_center, 19);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final ConstraintLayout timeFrameContainer;

    @NonNull
    private final TextView devicesTextView;

    /**
     * Created lazily on the first binding with a non-null model and then reused, with its target
     * swapped through setValue.
     */
    private IconClickListener iconClickListener;

    /**
     * One bit per tracked property, listed in onChangeModel, plus 0x4000 for a full refresh. It
     * starts at -1 so hasPendingBindings reports true before the first pass. Reads and writes
     * happen under the instance lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * The array size of 20 covers slots 0 to 19, which is every index read in the private
     * constructor.
     */
    public FragmentAlarmDetailsReadOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private FragmentAlarmDetailsReadOnlyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observed objects, which here is only the model in local slot 0.
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, view, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
        );
        // Each bound view's tag is reset to null once mapping has located it.
        this.ivAlarmIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeFrameContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.timeFrameContainer.setTag(null);
        this.devicesTextView = (android.widget.TextView) bindings[9];
        this.devicesTextView.setTag(null);
        this.rvAlarmConditions.setTag(null);
        this.rvAlarmExecutors.setTag(null);
        this.tvAlarmName.setTag(null);
        this.tvAlarmStatus.setTag(null);
        this.tvLabelTimeFrameEnd.setTag(null);
        this.tvLabelTimeFrameStart.setTag(null);
        this.tvRecoveredConditions.setTag(null);
        this.tvRecoveredExecutors.setTag(null);
        this.tvValueTimeFrameEnd.setTag(null);
        this.tvValueTimeFrameStart.setTag(null);
        setRootTag(view);
        // Without this call the views would keep their layout defaults until a model is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing them, which is enough because every mask tested in
     * executeBindings includes 0x4000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only BR.model and returns false for any other id, so a caller can tell the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((TimeConditionEditor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TimeConditionEditor Model) {
        // Moves the change listener in slot 0 from any earlier model to this one. With a null
        // model the slot only stops observing.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Returning true asks for a rebind; notifications from unknown slots are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TimeConditionEditor) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the model notifies to one dirty bit. For example, BR.name sets 0x8 and
     * BR.endText sets 0x2000. BR._all sets 0x1, which every mask in executeBindings contains. Any
     * other id returns false and causes no refresh.
     */
    private boolean onChangeModel(TimeConditionEditor Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.statusColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.enabledText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.timeFrameContainerVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.recoveredConditionsVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.recoveredExecutorsVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.conditionsVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.executorsVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.devicesTextViewVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.timeFrameDetailsVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.startText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.endText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }


    /**
     * For example, after a BR.name notification the flags are 0x8. Then 0x8 & 0x4009 is nonzero,
     * so only tvAlarmName is rewritten, while 0x8 & 0x4011 is zero, so the status text is left
     * alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With a null model every local keeps its default. The texts, icon and click listener are
        // set to null, and each visibility gets 0, which equals View.VISIBLE.
        TimeConditionEditor Model = mModel;
        int modelExecutorsVisibility = 0;
        int modelDevicesTextViewVisibility = 0;
        java.lang.String modelStatusText = null;
        int modelConditionsVisibility = 0;
        IconClickListener modelIconClickListener = null;
        java.lang.String modelName = null;
        java.lang.String modelStartText = null;
        int modelIconTint = 0;
        int modelTimeFrameContainerVisibility = 0;
        int modelRecoveredConditionsVisibility = 0;
        int modelTimeFrameDetailsVisibility = 0;
        java.lang.String modelEndText = null;
        int modelRecoveredExecutorsVisibility = 0;
        Drawable modelIcon = null;

        // 0x7fff is the union of all fifteen bits, so this skips every getter call when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // The executors list follows getDevicesVisibility and is tied to the
            // executorsVisibility bit 0x200.
            if ((dirtyFlags & 0x4201L) != 0) {
                if (Model != null) {
                    modelExecutorsVisibility = Model.getDevicesVisibility();
                }
            }
            // The devices text view follows getNoDevicesVisibility under bit 0x400.
            if ((dirtyFlags & 0x4401L) != 0) {
                if (Model != null) {
                    modelDevicesTextViewVisibility = Model.getNoDevicesVisibility();
                }
            }
            // The status label takes getEnabledText, driven by the enabledText bit 0x10.
            if ((dirtyFlags & 0x4011L) != 0) {
                if (Model != null) {
                    modelStatusText = Model.getEnabledText();
                }
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                if (Model != null) {
                    modelConditionsVisibility = Model.getConditionsVisibility();
                }
            }
            // The listener depends only on which model is bound, so it is rebuilt only for bits
            // 0x1 or 0x4000 and not for any single property change.
            if ((dirtyFlags & 0x4001L) != 0) {
                if (Model != null) {
                    if (iconClickListener == null) {
                        iconClickListener = new IconClickListener();
                    }
                    modelIconClickListener = iconClickListener.setValue(Model);
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                if (Model != null) {
                    modelName = Model.getName();
                }
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                if (Model != null) {
                    modelStartText = Model.getStartTimeText();
                }
            }
            // getStatusColor supplies the icon tint under the statusColor bit 0x4.
            if ((dirtyFlags & 0x4005L) != 0) {
                if (Model != null) {
                    modelIconTint = Model.getStatusColor();
                }
            }
            // Both the container and the four time frame views read getAlwaysOnVisibility, but
            // under separate bits, 0x20 and 0x800. A change to either one updates only its own
            // views.
            if ((dirtyFlags & 0x4021L) != 0) {
                if (Model != null) {
                    modelTimeFrameContainerVisibility = Model.getAlwaysOnVisibility();
                }
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                if (Model != null) {
                    modelRecoveredConditionsVisibility = Model.getConditionFailVisibility();
                }
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                if (Model != null) {
                    modelTimeFrameDetailsVisibility = Model.getAlwaysOnVisibility();
                }
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                if (Model != null) {
                    modelEndText = Model.getEndTimeText();
                }
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                if (Model != null) {
                    modelRecoveredExecutorsVisibility = Model.getExecutorFailVisibility();
                }
            }
            // The drawable is refreshed for the icon bit 0x2 and also for the whole-model bits.
            if ((dirtyFlags & 0x4003L) != 0) {
                if (Model != null) {
                    modelIcon = Model.getIcon();
                }
            }
        }

        // Runs only on whole-model changes, so the same listener stays on the view while single
        // properties change.
        if ((dirtyFlags & 0x4001L) != 0) {
            this.ivAlarmIcon.setOnClickListener(modelIconClickListener);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivAlarmIcon, modelIcon);
        }
        // getBuildSdkInt is compared against LOLLIPOP, API 21. On older builds the tint step is
        // skipped and the icon keeps its own colours.
        if ((dirtyFlags & 0x4005L) != 0) {
            // image tint lists need API 21
            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.ivAlarmIcon.setImageTintList(Converters.convertColorToColorStateList(modelIconTint));
            }
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            this.timeFrameContainer.setVisibility(modelTimeFrameContainerVisibility);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            this.devicesTextView.setVisibility(modelDevicesTextViewVisibility);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            this.rvAlarmConditions.setVisibility(modelConditionsVisibility);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            this.rvAlarmExecutors.setVisibility(modelExecutorsVisibility);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlarmName, modelName);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlarmStatus, modelStatusText);
        }
        // The start and end labels and their values share one visibility, so the time frame
        // details appear or hide together.
        if ((dirtyFlags & 0x4801L) != 0) {
            this.tvLabelTimeFrameEnd.setVisibility(modelTimeFrameDetailsVisibility);
            this.tvLabelTimeFrameStart.setVisibility(modelTimeFrameDetailsVisibility);
            this.tvValueTimeFrameEnd.setVisibility(modelTimeFrameDetailsVisibility);
            this.tvValueTimeFrameStart.setVisibility(modelTimeFrameDetailsVisibility);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            this.tvRecoveredConditions.setVisibility(modelRecoveredConditionsVisibility);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            this.tvRecoveredExecutors.setVisibility(modelRecoveredExecutorsVisibility);
        }
        // End text uses bit 0x2000 and start text uses 0x1000, so editing one time does not
        // rewrite the other.
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.tvValueTimeFrameEnd, modelEndText);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            TextViewBindingAdapter.setText(this.tvValueTimeFrameStart, modelStartText);
        }
    }
    // Listener Stub Implementations

    public static class IconClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that taps are forwarded to. It is replaced on each whole-model binding.
         */
        private TimeConditionEditor value;
        /**
         * Returns null for a null model so that no listener is attached, and otherwise returns
         * this same reused instance.
         */
        public IconClickListener setValue(TimeConditionEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the tapped view to the bound model's onToggleEnabledClicked.
         */
        @Override
        public void onClick(android.view.View view) { 
            this.value.onToggleEnabledClicked(view); 
        }
    }
}
