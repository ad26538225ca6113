/*
 * Binds the rule-details layout to a RuleDetailFragment model. The constructor collects the
 * layout's views into a 13-slot array through mapBindings, keeps the ones this class drives, and
 * calls invalidateAll to schedule a first full binding. setModel and onChangeModel only set bits
 * in mDirtyFlags, under the instance lock, and request a rebind. executeBindings then takes and
 * clears those bits, reads just the model getters whose bits are set, and pushes the values into
 * view visibility, text, background and click listeners. The five nested listener classes are
 * cached across passes and forward each click to one model method.
 */
package com.daldalix.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class FragmentRuleDetailsBindingImpl extends FragmentRuleDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.daldalix.resources.R.id.sv_condition_details, 8);
        sViewsWithIds.put(com.daldalix.resources.R.id.ll_detail_header, 9);
        sViewsWithIds.put(com.daldalix.resources.R.id.fl_condition_holder, 10);
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_condition_scenes_heading, 11);
        sViewsWithIds.put(com.daldalix.resources.R.id.rv_executors, 12);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView emptyText;
    @NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton addSensorsButton;
    @NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton addConditionButton;
    @NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton addTimeButton;
    @NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton addSceneButton;
    @NonNull
    private final android.widget.Button saveButton;
    /**
     * Listener instances are created once and then re-pointed at the current model through
     * setValue on each listener refresh, so rebinding does not allocate new objects.
     */
    private AddConditionClickListener mModelOnAddConditionClickedAndroidViewViewOnClickListener;
    private AddSceneClickListener mModelOnAddSceneClickedAndroidViewViewOnClickListener;
    private AddSensorsClickListener mModelOnAddSensorsClickedAndroidViewViewOnClickListener;
    private AddTimeConditionClickListener mModelOnAddTimeConditionClickedAndroidViewViewOnClickListener;
    private SaveClickListener mModelOnSaveClickedAndroidViewViewOnClickListener;
    /**
     * Bit layout follows the flag mapping at the end of the class. invalidateAll in the
     * constructor replaces this starting value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentRuleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentRuleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only field 0, the model, is ever
        // registered through updateRegistration.
        super(bindingComponent, root, 1
                , (FloatingActionsMenu) bindings[2]
                , (FrameLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[12]
                , (NestedScrollView) bindings[8]
                , (TextView) bindings[11]
        );
        this.famAddItem.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[1];
        this.emptyText.setTag(null);
        this.addSensorsButton = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[3];
        this.addSensorsButton.setTag(null);
        this.addConditionButton = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[4];
        this.addConditionButton.setTag(null);
        this.addTimeButton = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[5];
        this.addTimeButton.setTag(null);
        this.addSceneButton = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[6];
        this.addSceneButton.setTag(null);
        this.saveButton = (android.widget.Button) bindings[7];
        this.saveButton.setTag(null);
        setRootTag(root);
        // Sets flag 6 and requests a rebind, so the first executeBindings pass writes every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because 0x40 is part of every mask tested in
            // executeBindings (0x41, 0x43, 0x45, 0x49, 0x51, 0x61), so it alone forces every view
            // to refresh.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setModel, a property change or invalidateAll, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false. A value of the wrong type fails
        // in the cast with ClassCastException.
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.functions.RuleDetailFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.client.functions.RuleDetailFragment Model) {
        // Moves the observer for local field 0 onto the new model, so that model's property change
        // events reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 is in every executeBindings mask, so swapping the model refreshes all bound
            // views and listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.functions.RuleDetailFragment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.daldalix.ui.session.client.functions.RuleDetailFragment Model, int fieldId) {
        // BR._all sets the model bit and refreshes everything. Each named property sets only its
        // own bit. For example, a fabVisibility change sets 0x4, which matches only mask 0x45, so
        // only famAddItem's visibility is rewritten. Unknown field ids return false.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.emptyVisibility2) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.fabVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.labelResId) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.subtitle2) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.addVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while binding
        // runs sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle2Model = null;
        int addItemVisibilityModel = 0;
        com.daldalix.ui.session.client.functions.RuleDetailFragment Model = mModel;
        android.view.View.OnClickListener modelOnSaveClickedAndroidViewViewOnClickListener = null;
        com.daldalix.core.databinding.FragmentRuleDetailsBindingImpl.AddSensorsClickListener modelOnAddSensorsClickedAndroidViewViewOnClickListener = null;
        com.daldalix.core.databinding.FragmentRuleDetailsBindingImpl.AddConditionClickListener modelOnAddConditionClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnAddTimeConditionClickedAndroidViewViewOnClickListener = null;
        com.daldalix.core.databinding.FragmentRuleDetailsBindingImpl.AddSceneClickListener modelOnAddSceneClickedAndroidViewViewOnClickListener = null;
        int labelModelGetlabelResId = 0;
        int emptyVisibility2Model = 0;
        int addVisibilityModel = 0;

        // 0x7f covers flags 0 to 6. If none are set, nothing is read, and the view writes below
        // are skipped because each of their masks is a subset of these bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {
                // With a null model the locals keep their defaults: visibility 0 (View.VISIBLE),
                // null text and null listeners. The views are then shown and their click listeners
                // removed.
                if (Model != null) {
                    // read model.fabVisibility
                    addItemVisibilityModel = Model.getMenuVisibility();
                }
            }
            // Bit 0x10 (subtitle2), together with the model and full-refresh bits, decides whether
            // the save button text is reread.
            if ((dirtyFlags & 0x51L) != 0) {
                if (Model != null) {
                    // read model.subtitle2
                    subtitle2Model = Model.getSubtitle2();
                }
            }
            // Listeners depend only on the model and full-refresh bits, so a property event alone
            // never rebuilds them.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (Model != null) {
                        // read model::onSaveClicked
                        modelOnSaveClickedAndroidViewViewOnClickListener = (((mModelOnSaveClickedAndroidViewViewOnClickListener == null) ? (mModelOnSaveClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentRuleDetailsBindingImpl.SaveClickListener()) : mModelOnSaveClickedAndroidViewViewOnClickListener).setValue(Model));
                        // read model::onAddSensorsClicked
                        modelOnAddSensorsClickedAndroidViewViewOnClickListener = (((mModelOnAddSensorsClickedAndroidViewViewOnClickListener == null) ? (mModelOnAddSensorsClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentRuleDetailsBindingImpl.AddSensorsClickListener()) : mModelOnAddSensorsClickedAndroidViewViewOnClickListener).setValue(Model));
                        // read model::onAddConditionClicked
                        modelOnAddConditionClickedAndroidViewViewOnClickListener = (((mModelOnAddConditionClickedAndroidViewViewOnClickListener == null) ? (mModelOnAddConditionClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentRuleDetailsBindingImpl.AddConditionClickListener()) : mModelOnAddConditionClickedAndroidViewViewOnClickListener).setValue(Model));
                        // read model::onAddTimeConditionClicked
                        modelOnAddTimeConditionClickedAndroidViewViewOnClickListener = (((mModelOnAddTimeConditionClickedAndroidViewViewOnClickListener == null) ? (mModelOnAddTimeConditionClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentRuleDetailsBindingImpl.AddTimeConditionClickListener()) : mModelOnAddTimeConditionClickedAndroidViewViewOnClickListener).setValue(Model));
                        // read model::onAddSceneClicked
                        modelOnAddSceneClickedAndroidViewViewOnClickListener = (((mModelOnAddSceneClickedAndroidViewViewOnClickListener == null) ? (mModelOnAddSceneClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentRuleDetailsBindingImpl.AddSceneClickListener()) : mModelOnAddSceneClickedAndroidViewViewOnClickListener).setValue(Model));
                    }

            }
            // Bit 0x8 (labelResId) drives the save button background below.
            if ((dirtyFlags & 0x49L) != 0) {
                if (Model != null) {
                    // read model.getLabelResId()
                    labelModelGetlabelResId = Model.getLabelResId();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (Model != null) {
                    // read model.emptyVisibility2
                    emptyVisibility2Model = Model.getEmptyVisibility2();
                }
            }
            // Bit 0x20 (addVisibility) drives the save button's visibility, not any add button.
            if ((dirtyFlags & 0x61L) != 0) {
                if (Model != null) {
                    // read model.addVisibility
                    addVisibilityModel = Model.getAddVisibility();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x45L) != 0) {

            // The fabVisibility flag guards this write, but the value comes from
            // getMenuVisibility().
            this.famAddItem.setVisibility(addItemVisibilityModel);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.emptyText.setVisibility(emptyVisibility2Model);
        }
        // Flag 0x41 covers all five buttons at once. Passing null, when there is no model,
        // detaches every click handler.
        if ((dirtyFlags & 0x41L) != 0) {

            this.addSensorsButton.setOnClickListener(modelOnAddSensorsClickedAndroidViewViewOnClickListener);
            this.addConditionButton.setOnClickListener(modelOnAddConditionClickedAndroidViewViewOnClickListener);
            this.addTimeButton.setOnClickListener(modelOnAddTimeConditionClickedAndroidViewViewOnClickListener);
            this.addSceneButton.setOnClickListener(modelOnAddSceneClickedAndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(modelOnSaveClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Converters.convertColorToDrawable treats the int as a color and wraps it in a
            // ColorDrawable, which then becomes the save button's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.saveButton, androidx.databinding.adapters.Converters.convertColorToDrawable(labelModelGetlabelResId));
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // subtitle2 becomes the save button's label. A null value comes from an absent model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, subtitle2Model);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The save button is the only view driven by flag 0x20.
            this.saveButton.setVisibility(addVisibilityModel);
        }
    }
    // Listener Stub Implementations
    public static class AddSensorsClickListener implements android.view.View.OnClickListener{
        /**
         * Model that receives the click, replaced on each listener refresh.
         */
        private com.daldalix.ui.session.client.functions.RuleDetailFragment value;
        /**
         * Stores the model and returns this listener, or null when the model is null, so the
         * result can go straight to setOnClickListener.
         */
        public AddSensorsClickListener setValue(com.daldalix.ui.session.client.functions.RuleDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the add-sensors button click to onAddSensorClick with the clicked view.
            this.value.onAddSensorClick(view); 
        }
    }
    /**
     * Bound to the add-condition button and forwards to the model's onAddOperatorClick.
     */
    public static class AddConditionClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.RuleDetailFragment value;
        public AddConditionClickListener setValue(com.daldalix.ui.session.client.functions.RuleDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAddOperatorClick(view); 
        }
    }
    /**
     * Bound to the add-time button and forwards to onAddTimeClick.
     */
    public static class AddTimeConditionClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.RuleDetailFragment value;
        public AddTimeConditionClickListener setValue(com.daldalix.ui.session.client.functions.RuleDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAddTimeClick(view); 
        }
    }
    /**
     * Bound to the save button, but its click calls the model's onInfoClick.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.RuleDetailFragment value;
        public SaveClickListener setValue(com.daldalix.ui.session.client.functions.RuleDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onInfoClick(view); 
        }
    }
    /**
     * Bound to the add-scene button and forwards to onPickScene.
     */
    public static class AddSceneClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.RuleDetailFragment value;
        public AddSceneClickListener setValue(com.daldalix.ui.session.client.functions.RuleDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPickScene(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.emptyVisibility2
        flag 2 (0x4L): model.fabVisibility
        flag 3 (0x8L): model.labelResId
        flag 4 (0x10L): model.subtitle2
        flag 5 (0x20L): model.addVisibility
        flag 6 (0x40L): null
    flag mapping end*/
}
