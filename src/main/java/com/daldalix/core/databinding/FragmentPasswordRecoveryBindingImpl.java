/*
 * Binds a password-recovery layout to a ConnectPresenter so that a tap on btnOk is forwarded to
 * the presenter. Setting the model, or a whole-object change notification from it, marks bit 0b1
 * in mDirtyFlags, and invalidateAll marks 0b10. A rebind then runs executeBindings, which takes
 * and clears the bits and attaches or removes one cached OkClickListener. tv_header is only held
 * as a view reference and no value is bound to it.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPasswordRecoveryBindingImpl extends FragmentPasswordRecoveryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_header has no binding expression, so it is found by id and stored at slot 2 of the
        // bindings array.
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_header, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    // variables
    private FragmentPasswordRecoveryBindingImpl.OkClickListener mModelOnOkClickedAndroidViewViewOnClickListener;

    public FragmentPasswordRecoveryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 3 slots: 0 for the root RelativeLayout, 1 for btnOk and 2 for tv_header.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordRecoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observable slots, matching slot 0 registered in
        // setModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnOk.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Triggers an initial binding pass so that the listener state is applied without waiting
        // for setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0b10, which the 0b11 mask in executeBindings treats
                // the same as a model change.
                mDirtyFlags = 0b010;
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
            // The cast means a value that is not a ConnectPresenter throws ClassCastException
            // rather than returning false.
            setModel((com.daldalix.ui.session.connect.ConnectPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.connect.ConnectPresenter Model) {
        // Observable slot 0 is swapped to the new presenter so its notifications arrive through
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0b1;
        }
        // Tells observers of this binding that model changed, then queues the rebind that will see
        // bit 0b1.
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.connect.ConnectPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.connect.ConnectPresenter Model, int fieldId) {
        // Property-level notifications are ignored and return false, because nothing else in this
        // layout reads a presenter property.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock keeps bits raised during this pass for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalix.ui.session.connect.ConnectPresenter model = mModel;
        android.view.View.OnClickListener modelOnOkClickedAndroidViewViewOnClick = null;
        com.daldalix.core.databinding.FragmentPasswordRecoveryBindingImpl.OkClickListener androidViewViewOnClickListenerImpl = null;

        if ((dirtyFlags & 0b11) != 0) {



                // A null presenter leaves the listener null, so setOnClickListener(null) detaches
                // any earlier listener from btnOk.
                if (model != null) {
                    // read model::onOkClicked
                    androidViewViewOnClickListenerImpl = mModelOnOkClickedAndroidViewViewOnClickListener;
                    // The listener is created once and cached in the field; later passes only call
                    // setValue to point it at the current presenter.
                    modelOnOkClickedAndroidViewViewOnClick = (((androidViewViewOnClickListenerImpl == null) ? (mModelOnOkClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentPasswordRecoveryBindingImpl.OkClickListener()) : androidViewViewOnClickListenerImpl).setValue(model));
                }
        }
        // batch finished
        if ((dirtyFlags & 0b11) != 0) {

            this.btnOk.setOnClickListener(modelOnOkClickedAndroidViewViewOnClick);
        }
    }

    // Listener Stub Implementations
    public static class OkClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.connect.ConnectPresenter value;
        public OkClickListener setValue(com.daldalix.ui.session.connect.ConnectPresenter value) {
            this.value = value;
            // A null presenter yields null, which executeBindings turns into a removed listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Each click is passed, with the clicked view, to the presenter last given to
            // setValue, which is non-null whenever executeBindings has attached this listener.
            this.value.onCancelClicked(view); 
        }
    }
    /* Flag bitset */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
