/*
 * Binds one heater row layout to an observable HeaterItemModel. The model supplies the row's name
 * and status text, the status text color and icon tint, the handle's visibility and the row's
 * click action. setModel, or a property notification from the model, only sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * writes only the views whose bits are set. The nested click listener forwards clicks on the root
 * view to the model's onClick.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daldalix.app.R;

public class ItemHeatersOverviewBindingImpl extends ItemHeatersOverviewBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline has no binding expression, so it is found by id and stored at slot 5 of
        // the six-slot bindings array that the constructor receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_72, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private ItemHeatersOverviewBindingImpl.HeatersOverviewClickListener mModelOnClickAndroidViewViewOnClickListener;

    public ItemHeatersOverviewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root view and fills a six-element array: slots 0 to 4 come from
        // the layout's binding tags and slot 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHeatersOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers used while mapping, which leaves each view's tag
        // property unused after construction.
        this.ivHandle.setTag(null);
        this.ivItemIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit and every mask in executeBindings includes it,
                // so all views are refreshed; assigning rather than OR-ing replaces the all-ones
                // starting value.
                mDirtyFlags = 0x20L;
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

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot setModel registers the model under; any other id is not
        // observed here and yields false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.myhome.HeaterItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit: _all 0x1, activeState 0x2, address 0x4,
     * status 0x8, enabledState 0x10. Returning true tells the base class to schedule a rebind,
     * while an unknown property returns false and leaves the flags unchanged.
     */
    private boolean onChangeModel(com.daldalix.ui.session.client.myhome.HeaterItemModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.activeState) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.enabledState) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; for any other id nothing changes and false is returned, so
        // the caller can tell that the variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.myhome.HeaterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.myhome.HeaterItemModel Model) {
        // Registering in slot 0 makes later property changes of this model arrive at onFieldChange
        // case 0 and replaces any earlier registration in that slot.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the whole model changed, and every mask in executeBindings matches it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelGetEnabledStateInt0 = 0;
        java.lang.String modelAddress = null;
        ItemHeatersOverviewBindingImpl.HeatersOverviewClickListener modelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelStatus = null;
        int modelRefreshActiveStateInt0 = 0;
        com.daldalix.ui.session.client.myhome.HeaterItemModel model = mModel;

        // Each mask is the property's own bit plus 0x1 (new model) and 0x20 (full invalidation).
        // For example, a status change sets 0x8: 0x8 & 0x29 is nonzero, so the status text is
        // re-read, while 0x8 & 0x25 is zero, so the name is left alone.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x25L) != 0) {
                        // read model.getAddress()
                        modelAddress = ((model != null) ? model.getAddress() : null);
                }
                if ((dirtyFlags & 0x21L) != 0) {


                        // A single listener instance is reused across rebinds and rebound to the
                        // current model; with a null model the local stays null, and the root's
                        // click listener is cleared below.
                        if (model != null) {
                            // read (model::onClick)::bind
                            if (mModelOnClickAndroidViewViewOnClickListener == null) {
                                mModelOnClickAndroidViewViewOnClickListener = new ItemHeatersOverviewBindingImpl.HeatersOverviewClickListener();
                            }
                            modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.bind(model);
                        }

                }
                if ((dirtyFlags & 0x29L) != 0) {
                        // read model.getStatus()
                        modelStatus = ((model != null) ? model.getStatus() : null);
                }
                if ((dirtyFlags & 0x23L) != 0) {
                        // read model.refreshActiveState()
                        modelRefreshActiveStateInt0 = ((model != null) ? model.refreshActiveState() : 0);
                }
                // With a null model the visibility stays 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (model != null) {
                            // read model.getEnabledState()
                            modelGetEnabledStateInt0 = model.getEnabledState();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The model's int goes straight to setVisibility, so getEnabledState must return one
            // of the View visibility constants.
            this.ivHandle.setVisibility(modelGetEnabledStateInt0);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // setImageTintList exists only from API 21, so older devices get the text color but no
            // icon tint.
            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.ivItemIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelRefreshActiveStateInt0));
            }
            // The same value from refreshActiveState colors both the icon tint and the status
            // text; a null model yields 0.
            this.tvStatus.setTextColor(modelRefreshActiveStateInt0);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView0.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelAddress);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, modelStatus);
        }
    }
    // Listener Stub Implementations
    public static class HeatersOverviewClickListener implements android.view.View.OnClickListener{
        /**
         * Set by bind and dereferenced in onClick, so the instance is only attached to a view
         * while this field is non-null.
         */
        private com.daldalix.ui.session.client.myhome.HeaterItemModel value;
        @Override
        public void onClick(android.view.View view) { 
            this.value.onClick(view);
        }
        public ItemHeatersOverviewBindingImpl.HeatersOverviewClickListener bind(com.daldalix.ui.session.client.myhome.HeaterItemModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears clicks.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
