/*
 * Shows one text value from a HeaterScheduleDayModel in a TextView inside a RelativeLayout.
 * setModel registers the model at slot 0 and sets flag 0x1. onChangeModel sets 0x1 for a
 * whole-model change and 0x2 when BR.target is notified. invalidateAll sets 0x4. executeBindings
 * snapshots and clears the flags; when any of the three is set, it copies Model.getName() into
 * mboundView1, or null if no model is set.
 */
package com.daldalix.core.databinding;

import com.daldalix.ui.session.client.functions.HeaterScheduleDayModel;

public class FragmentHeaterScheduleDayBindingImpl extends com.daldalix.core.databinding.HeaterScheduleDayFragmentBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings collects only the two tagged views, the root
        // and the TextView.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Three bits: 0x1 for the model, 0x2 for a target notification, and 0x4 for a full invalidate.
     * The value -1 marks everything dirty until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentHeaterScheduleDayBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Two slots: 0 for the root layout and 1 for the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHeaterScheduleDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask used in executeBindings, so the first pass sets the
                // text.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((HeaterScheduleDayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable HeaterScheduleDayModel Model) {
        // Registering at slot 0 routes this model's callbacks to onFieldChange case 0 and replaces
        // any earlier registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the new model variable, then a rebind is scheduled.
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((HeaterScheduleDayModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(HeaterScheduleDayModel Model, int fieldId) {
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.target) {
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
            // The flags are copied and then cleared under the lock, so a change that arrives
            // during binding triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetTarget = null;
        HeaterScheduleDayModel Model = mModel;

        // Mask 0x7 covers all three bits, so any pending flag rebinds the text. For example, a
        // target notification leaves 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7) != 0) {

                if (Model != null) {
                    // read Model.getTarget
                    modelGetTarget = Model.getName();
                }
            }
        if ((dirtyFlags & 0x7) != 0) {

            // When Model is null, modelGetTarget stays null and the TextView is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGetTarget);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Model.getTarget
        flag 2 (0x4L): null
    flag mapping end*/
}
