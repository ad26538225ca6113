/*
 * Keeps the views of a heater schedule details screen in step with a HeatingScheduleDetailView
 * model. The model supplies a temperature text, two visibility values and five click callbacks,
 * which end up on the buttons and the floating add button. setModel and the model's
 * property-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads those bits, pulls from the model just the values whose bits are set, and writes them
 * to their views. Bit 0x10 is the full-refresh bit and is part of every mask, so invalidateAll
 * redraws everything.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.R;

public class FragmentHeaterScheduleDetailsBindingImpl extends com.daldalix.core.databinding.HeaterScheduleDetailsBinding {

    /**
     * No included layouts are bound, so this stays null.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found by id rather than
        // by binding tag. Slots 6 and 7 here feed the header layout and the pager passed to the
        // superclass, but no expression in executeBindings writes to either.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_button_header, 6);
        sViewsWithIds.put(R.id.vp_daypager, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.Button mboundView5;
    // variables
    private FragmentHeaterScheduleDetailsBindingImpl.DeleteClickListener mModelOnDeleteClickedAndroidViewViewOnClickListener;
    private AddClickListener mModelOnCreateEventClickedAndroidViewViewOnClickListener;
    private com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.SaveChangesClickListener mModelOnSaveChangesClickedAndroidViewViewOnClickListener;
    private com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.RenameClickListener mModelOnRenameClickedAndroidViewViewOnClickListener;
    private com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.DefaultValueClickListener mModelOnDefaultValueClickedAndroidViewViewOnClickListener;

    public FragmentHeaterScheduleDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings scans the inflated root into an array of 8 slots (indices 0 to 7), which the
        // private constructor then casts into typed view references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentHeaterScheduleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single local field id 0 that
        // setModel registers the model under.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.getbase.floatingactionbutton.AddFloatingActionButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Each view's tag is cleared once the view has been found, so the lookup tags do not stay
        // on the views.
        this.btnDefaultValue.setTag(null);
        this.btnDelete.setTag(null);
        this.btnRename.setTag(null);
        this.fabAdd.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Schedules the first complete bind; without it the views would keep their layout defaults
        // until the model changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending partial bits are replaced by the
                // full-refresh bit 0x10, and since every mask in executeBindings includes 0x10,
                // nothing that was pending is skipped.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, for example after setModel and before executeBindings
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only BR.model is accepted; any other id changes nothing and returns false, while a
        // non-null object of another type fails on the cast.
        boolean variableSet = true;
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.functions.HeatingScheduleDetailView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.functions.HeatingScheduleDetailView Model) {
        // Registers the model, or drops the registration when it is null, under local field id 0,
        // so its property-change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model rereads every value and rebinds every
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.functions.HeatingScheduleDetailView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.functions.HeatingScheduleDetailView Model, int fieldId) {
        // A BR._all notification sets the same bit as a new model, forcing a full reread. Each
        // branch returns true so that a rebind is scheduled, and unknown field ids return false.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.heatingTemperatureText) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.activeVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.inactiveVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written then sets fresh bits and triggers another pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values used when the model is null: 0 (View.VISIBLE) for the visibilities and null for
        // the text and the listeners. A null model therefore leaves the views shown and removes
        // their click handling.
        int ModelInactiveVisibility = 0;
        com.daldalix.ui.session.client.functions.HeatingScheduleDetailView model = mModel;
        java.lang.String ModelHeatingTemperatureText = null;
        int ModelActiveVisibility = 0;
        com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.DeleteClickListener modelOnDeleteClickedAndroidViewViewOnClickListener = null;
        com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.AddClickListener modelOnCreateEventClickedAndroidViewViewOnClickListener = null;
        com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.SaveChangesClickListener modelOnSaveChangesClickedAndroidViewViewOnClickListener = null;
        com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.RenameClickListener modelOnRenameClickedAndroidViewViewOnClickListener = null;
        com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.DefaultValueClickListener modelOnDefaultValueClickedAndroidViewViewOnClickListener = null;

        // 0x1f covers all five bits, so the model is read at all only if something is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is the full refresh 0x10, inactiveVisibility 0x8 and model 0x1. A change to
            // heatingTemperatureText alone gives flags 0x2: that fails this test, passes the 0x13
            // test, and so only the text is reread.
            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.inactiveVisibility
                    ModelInactiveVisibility = model.getInactiveVisibility();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read model.activeVisibility
                    ModelActiveVisibility = model.getActiveVisibility();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (model != null) {
                    // read model.heatingTemperatureText
                    ModelHeatingTemperatureText = model.getHeatingTemperatureText();
                }
            }
            // 0x11 is model plus full refresh only, because the listeners depend on which model
            // object is set and not on any of its properties.
            if ((dirtyFlags & 0x11L) != 0) {

                // Each listener field is created on first use and reused after that; setValue
                // points it at the current model and returns it.
                if (model != null) {
                    // read model.onDeleteClick(android.view.View)
                    modelOnDeleteClickedAndroidViewViewOnClickListener = (((mModelOnDeleteClickedAndroidViewViewOnClickListener == null) ? (mModelOnDeleteClickedAndroidViewViewOnClickListener = new FragmentHeaterScheduleDetailsBindingImpl.DeleteClickListener()) : mModelOnDeleteClickedAndroidViewViewOnClickListener).setValue(model));
                    // read model.onAddEventClick(android.view.View)
                    modelOnCreateEventClickedAndroidViewViewOnClickListener = (((mModelOnCreateEventClickedAndroidViewViewOnClickListener == null) ? (mModelOnCreateEventClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.AddClickListener()) : mModelOnCreateEventClickedAndroidViewViewOnClickListener).setValue(model));
                    // read model.onUnusedClick(android.view.View)
                    modelOnSaveChangesClickedAndroidViewViewOnClickListener = (((mModelOnSaveChangesClickedAndroidViewViewOnClickListener == null) ? (mModelOnSaveChangesClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.SaveChangesClickListener()) : mModelOnSaveChangesClickedAndroidViewViewOnClickListener).setValue(model));
                    // read model.onRenameClick(android.view.View)
                    modelOnRenameClickedAndroidViewViewOnClickListener = (((mModelOnRenameClickedAndroidViewViewOnClickListener == null) ? (mModelOnRenameClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.RenameClickListener()) : mModelOnRenameClickedAndroidViewViewOnClickListener).setValue(model));
                    // read model.onPlaceholderClick(android.view.View)
                    modelOnDefaultValueClickedAndroidViewViewOnClickListener = (((mModelOnDefaultValueClickedAndroidViewViewOnClickListener == null) ? (mModelOnDefaultValueClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.DefaultValueClickListener()) : mModelOnDefaultValueClickedAndroidViewViewOnClickListener).setValue(model));
                }
            }
        }
        // Views are written after all reads, using the same masks, so each view is touched only
        // when its value was reread.
        if ((dirtyFlags & 0x19L) != 0) {

                // inactiveVisibility drives mboundView5, the button in slot 5 that has no field in
                // the superclass.
                this.mboundView5.setVisibility(ModelInactiveVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // The text goes through TextViewBindingAdapter.setText, which compares it with the
                // view's current text before setting it.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDefaultValue, ModelHeatingTemperatureText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // activeVisibility shows or hides the floating add button.
                this.fabAdd.setVisibility(ModelActiveVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // The mapping is btnDefaultValue to onPlaceholderClick, btnDelete to
                // onDeleteClick, btnRename to onRenameClick, fabAdd to onAddEventClick and
                // mboundView5 to onUnusedClick.
                this.btnDefaultValue.setOnClickListener(modelOnDefaultValueClickedAndroidViewViewOnClickListener);
                this.btnDelete.setOnClickListener(modelOnDeleteClickedAndroidViewViewOnClickListener);
                this.btnRename.setOnClickListener(modelOnRenameClickedAndroidViewViewOnClickListener);
                this.fabAdd.setOnClickListener(modelOnCreateEventClickedAndroidViewViewOnClickListener);
                this.mboundView5.setOnClickListener(modelOnSaveChangesClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.heatingTemperatureText
        flag 2 (0x4L): model.activeVisibility
        flag 3 (0x8L): model.inactiveVisibility
        flag 4 (0x10L): null
    flag mapping end*/
    // Listener Stub Implementations
    public static class SaveChangesClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.HeatingScheduleDetailView value;
        /**
         * Returns null for a null model, so setOnClickListener receives null and the button gets
         * no handler; onClick therefore only runs while value is non-null.
         */
        public com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.SaveChangesClickListener setValue(com.daldalix.ui.session.client.functions.HeatingScheduleDetailView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards clicks on the slot-5 button to the model's onUnusedClick.
            this.value.onUnusedClick(view); 
        }
    }
    /**
     * Forwards clicks on the floating add button to onAddEventClick of the model it was last
     * given.
     */
    public static class AddClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.HeatingScheduleDetailView value;
        public FragmentHeaterScheduleDetailsBindingImpl.AddClickListener setValue(com.daldalix.ui.session.client.functions.HeatingScheduleDetailView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAddEventClick(view); 
        }
    }
    /**
     * Forwards btnDefaultValue clicks to the model's onPlaceholderClick.
     */
    public static class DefaultValueClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.HeatingScheduleDetailView value;
        public com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.DefaultValueClickListener setValue(com.daldalix.ui.session.client.functions.HeatingScheduleDetailView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPlaceholderClick(view); 
        }
    }
    /**
     * Forwards btnRename clicks to the model's onRenameClick.
     */
    public static class RenameClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.HeatingScheduleDetailView value;
        public com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl.RenameClickListener setValue(com.daldalix.ui.session.client.functions.HeatingScheduleDetailView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRenameClick(view); 
        }
    }
    /**
     * Forwards btnDelete clicks to the model's onDeleteClick.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.HeatingScheduleDetailView value;
        public FragmentHeaterScheduleDetailsBindingImpl.DeleteClickListener setValue(com.daldalix.ui.session.client.functions.HeatingScheduleDetailView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDeleteClick(view); 
        }
    }
}
