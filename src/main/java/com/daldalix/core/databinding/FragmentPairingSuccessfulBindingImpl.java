/*
 * Binds a pairing-success screen layout to a PairingSuccessView model so that a tap on btnConnect
 * reaches that model. setModel, or a whole-object change notification from the model, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, then
 * installs or removes the click listener. Bit 0b1 marks a model change and bit 0b10 is set by
 * invalidateAll, and one cached ContinueClickListener is pointed at each new model rather than
 * rebuilt.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentPairingSuccessfulBindingImpl extends PairingSuccessfulFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are looked up by id and put at the given slots of the
        // bindings array, so tv_body lands at index 2 and iv_device at index 3 for the superclass
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_body, 2);
        sViewsWithIds.put(com.daldalix.resources.R.id.iv_device, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private FragmentPairingSuccessfulBindingImpl.ContinueClickListener mModelOnContinueClickedAndroidViewViewOnClickListener;

    public FragmentPairingSuccessfulBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is the size of the bindings array: index 0 holds the root ConstraintLayout, 1 the
        // button and 2 and 3 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPairingSuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching slot 0 used by updateRegistration; each
        // cast must match the index its view was mapped to.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnConnect.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass at construction, so the button state is settled even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0b10; because
                // executeBindings tests the mask 0b11, this bit alone is enough to rebind the
                // listener.
                mDirtyFlags = 0b010;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work, including the all-ones initial value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is handled; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast with a ClassCastException.
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.pairing.PairingSuccessView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.pairing.PairingSuccessView Model) {
        // Registers the model in observable slot 0 so its notifications reach onFieldChange,
        // before the field is stored and bit 0b1 set.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.pairing.PairingSuccessView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.pairing.PairingSuccessView Model, int fieldId) {
        // Only a whole-object notification marks the model dirty; any single-property notification
        // returns false and schedules nothing, since this layout reads no model property.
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
            // Copying and clearing the flags under the lock keeps bits set by another thread
            // during this pass for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalix.ui.session.pairing.PairingSuccessView model = mModel;
        android.view.View.OnClickListener modelOnContinueClickedAndroidViewViewOnClick = null;
        com.daldalix.core.databinding.FragmentPairingSuccessfulBindingImpl.ContinueClickListener androidViewViewOnClickListenerImpl = null;

        if ((dirtyFlags & 0b11) != 0) {



                // With a null model the listener stays null, so the later setOnClickListener call
                // removes any earlier one; setModel(null) sets 0b1, which passes the 0b11 mask and
                // clears the button's listener.
                if (model != null) {
                    // read model::onContinueClicked
                    androidViewViewOnClickListenerImpl = mModelOnContinueClickedAndroidViewViewOnClickListener;
                    // Creates the listener only when none is cached yet; setValue points it at the
                    // current model and returns the same instance.
                    modelOnContinueClickedAndroidViewViewOnClick = (((androidViewViewOnClickListenerImpl == null) ? (mModelOnContinueClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentPairingSuccessfulBindingImpl.ContinueClickListener()) : androidViewViewOnClickListenerImpl).setValue(model));
                }
        }
        // batch finished
        if ((dirtyFlags & 0b11) != 0) {

            this.btnConnect.setOnClickListener(modelOnContinueClickedAndroidViewViewOnClick);
        }
    }

    // Listener Stub Implementations
    public static class ContinueClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.pairing.PairingSuccessView value;
        public ContinueClickListener setValue(com.daldalix.ui.session.pairing.PairingSuccessView value) {
            this.value = value;
            // Returns null for a null model, so that the caller gets no listener to attach in that
            // case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Here value is the model passed to the last setValue call; executeBindings attaches
            // this listener only after that call received a non-null model.
            this.value.onContinueClicked(view); 
        }
    }
    /* Flag bitset */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
