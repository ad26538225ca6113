/*
 * Binds a layout whose root view shows no model values to an optional BaseViewModel. The
 * constructor maps the root, clears its tag, and calls invalidateAll, which sets flag 0x2 and
 * schedules a rebind. executeBindings then only resets mDirtyFlags. setModel stores the model
 * without registering a listener or marking any flag, so assigning a model schedules no rebind by
 * itself. onChangeModel marks flag 0x1 only for a whole-object change on a registered model.
 */
package com.daldalix.core.databinding;

public class FragmentEmptyBindingImpl extends com.daldalix.core.databinding.EmptyFragmentBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    /**
     * Bit set of pending rebinds, written only inside synchronized(this). The value -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.view.View mboundView0;

    public FragmentEmptyBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The bindings array has one slot; with no includes and no id-only views, slot 0 is read
        // as the bound root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clearing the tag frees the view's tag once mapBindings has used it. setRootTag then ties
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any other pending bit is replaced by the
                // catch-all flag 1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including the 0x2 set at construction, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.BaseViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only registration slot, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.BaseViewModel Model, int fieldId) {
        // Property-specific ids return false because this layout reads no model properties; only
        // BR._all marks flag 0.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout binds no model values, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
