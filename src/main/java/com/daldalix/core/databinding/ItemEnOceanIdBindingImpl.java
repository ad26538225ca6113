/*
 * Binds one list row to a DeviceIdentifierViewModel: the model's displayId is shown in textView2,
 * and a click on the row's root layout calls the model's onItemClicked. setModel and
 * property-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes just the views whose mask matches. The bit
 * meanings are listed in the flag mapping at the end of the class.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daldalix.core.R;

public class ItemEnOceanIdBindingImpl extends EnOceanIdItemBinding  {

    /**
     * No other layouts are included in this row, so mapBindings gets null here.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // v_highlight has an ID but no bound expression, so it is only looked up and stored in
        // slot 2 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_highlight, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first bind that has a non-null model, then reused by rebinding it to each new
     * model.
     */
    private com.daldalix.core.databinding.ItemEnOceanIdBindingImpl.ModelClickListener mModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the invalidate
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ItemEnOceanIdBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots are needed: 0 is the root ConstraintLayout, 1 is textView2 and 2 is
        // v_highlight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEnOceanIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the model, registered as local field
        // 0, is watched.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the layout's binding tags on the bound views keeps them from being taken for
        // unbound views later.
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and both masks in executeBindings (0x7 and 0x5) contain it,
                // so text and listener are both refreshed.
                mDirtyFlags = 0x4L;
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
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.pairing.DeviceIdentifierViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.pairing.DeviceIdentifierViewModel Model) {
        // Observes the new model as local field 0, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.pairing.DeviceIdentifierViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.pairing.DeviceIdentifierViewModel Model, int fieldId) {
        // A change of all properties marks the whole model dirty; bit 0x1 is in every mask, so
        // every view is rebound.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.displayId) {
            // Bit 0x2 is only in mask 0x7, so a displayId change refreshes the text and leaves the
            // click listener alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made while views are
            // updated sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalix.ui.session.pairing.DeviceIdentifierViewModel model = mModel;
        java.lang.String modelDisplayId = null;
        com.daldalix.core.databinding.ItemEnOceanIdBindingImpl.ModelClickListener modelOnItemClickedAndroidViewViewOnClickListener = null;

        // Example: after a displayId change the flags are 0x2, and 0x2 & 0x7 is nonzero, so the
        // text is reread; 0x2 & 0x5 is 0, so the listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (model != null) {
                        // read model.displayId
                        modelDisplayId = model.getDisplayId();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                // the click listener is created once and rebound to the current model
                if (mModelOnItemClickedAndroidViewViewOnClickListener == null) {
                    mModelOnItemClickedAndroidViewViewOnClickListener = new ModelClickListener();
                }
                modelOnItemClickedAndroidViewViewOnClickListener = mModelOnItemClickedAndroidViewViewOnClickListener.bindModel(model);
            }
            // With a null model the local stays null, so any previous click listener is removed
            // from the row.
            this.mboundView0.setOnClickListener(modelOnItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, modelDisplayId);
        }
    }
    /**
     * One instance per binding, pointed at the current model by bindModel before it is installed.
     */
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.pairing.DeviceIdentifierViewModel value;
        public ModelClickListener bindModel(com.daldalix.ui.session.pairing.DeviceIdentifierViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is installed, so onClick never
            // runs with a null value.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onItemClicked(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.displayId
        flag 2 (0x4L): null
    flag mapping end*/
}
