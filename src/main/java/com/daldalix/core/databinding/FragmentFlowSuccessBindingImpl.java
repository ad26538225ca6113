/*
 * Wires the OK button of a success screen to SkipViewModel.onNextClick through one reusable click
 * adapter. setModel registers the model at slot 0, sets flag 0x1 and requests a rebind;
 * onChangeModel also sets 0x1 when the whole model reports a change. executeBindings snapshots and
 * clears mDirtyFlags under the lock. If flag 0x1 or the initial 0x2 is pending, it points the
 * cached OnOkClickedListener at the current model and attaches it to btnConnect. A null model
 * yields a null listener, which removes the button's click handler.
 */
package com.daldalix.core.databinding;

public class FragmentFlowSuccessBindingImpl extends com.daldalix.core.databinding.FlowSuccessFragmentBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two text views are found by id and get fixed slots 3 and 2. The root and the button
        // fill slots 0 and 1, and their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_title, 2);
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_body, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private FragmentFlowSuccessBindingImpl.OnOkClickedListener mModelOnOkClickedAndroidViewViewOnClickListener;

    /**
     * Forwards a click to the current SkipViewModel. One instance is cached in
     * mModelOnOkClickedAndroidViewViewOnClickListener and re-pointed on each rebind instead of
     * being allocated again.
     */
    public static class OnOkClickedListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.onboarding.SkipViewModel value;
        public OnOkClickedListener setValue(com.daldalix.ui.session.onboarding.SkipViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass null straight to
            // setOnClickListener, so no handler is left attached with an empty value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings attaches this instance only after setValue has stored a non-null
            // model.
            this.value.onNextClick(view);
        }
    }
    /**
     * Bit 0x1 is the model and bit 0x2 a full invalidate. The value -1 marks everything dirty
     * until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentFlowSuccessBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Four slots: the root, the button, and the two id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFlowSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only tagged views have their binding tags cleared; the id-only text views need no reset.
        this.btnConnect.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setModel((com.daldalix.ui.session.onboarding.SkipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.onboarding.SkipViewModel Model) {
        // Registering at local field id 0 routes this model's change callbacks to onFieldChange
        // case 0. A new model replaces the previous registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that its model variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.onboarding.SkipViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.onboarding.SkipViewModel Model, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so a flag set by another
            // thread during binding survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalix.ui.session.onboarding.SkipViewModel Model = mModel;
        FragmentFlowSuccessBindingImpl.OnOkClickedListener modelOnOkClickedAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the model bit and the invalidate bit. After construction mDirtyFlags is
        // 0x2, and 0x2 & 0x3 = 0x2, so the listener is bound on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Model != null) {
                // The adapter is created lazily on the first bind with a model and reused
                // afterwards.
                modelOnOkClickedAndroidViewViewOnClickListener = mModelOnOkClickedAndroidViewViewOnClickListener;
                if (modelOnOkClickedAndroidViewViewOnClickListener == null) {
                    modelOnOkClickedAndroidViewViewOnClickListener = new FragmentFlowSuccessBindingImpl.OnOkClickedListener();
                    mModelOnOkClickedAndroidViewViewOnClickListener = modelOnOkClickedAndroidViewViewOnClickListener;
                }
                // With a model present, setValue returns the same cached instance. Without a model
                // the local stays null.
                modelOnOkClickedAndroidViewViewOnClickListener = modelOnOkClickedAndroidViewViewOnClickListener.setValue(Model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask applies here, so a model set to null also clears the button's
            // listener.
            this.btnConnect.setOnClickListener(modelOnOkClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
