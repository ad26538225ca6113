/*
 * Binds a form of five text fields, two buttons and a header to an AccessPointSetupViewModel in
 * both directions. Model property changes set bits in a 64-bit dirty mask through onChangeModel.
 * executeBindings then takes and clears that mask under the object lock, calls only the getters
 * whose bits are set and updates only the views that depend on them. Typing travels back through
 * five InverseBindingListeners, installed as text watchers, which call the model setters. Until
 * setModel (or setVariable with BR.model) supplies a model, the fields get null text and the setup
 * button stays disabled.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.onboarding.AccessPointSetupViewModel;

public class FragmentDefineAccessPointBindingImpl extends FragmentDefineAccessPointBinding  {

    /**
     * Null because the layout has no included sub-bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_header is found by id rather than by a binding tag, and it is stored at index 8. The
        // constructor passes bindings[8] through as the header TextView, which no expression ever
        // updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private SetupClickListener mSetupClickListener;
    /**
     * Both click listeners are created lazily and reused on every later rebind, with setValue
     * swapping in the current model.
     */
    private FillInClickListener mFillInClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etEmailAgainInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change on etEmailAgainInput, because executeBindings registers it
        // as that field's text watcher.
        @Override
        public void onChange() {
            // push the typed text back into model.emailAgain
            String text = TextViewBindingAdapter.getTextString(etEmailAgainInput);
            // mModel is read once, so the null check and the setter call use the same reference.
            AccessPointSetupViewModel model = mModel;
            // With no model bound, the typed text is not stored anywhere except in the view
            // itself.
            if (model != null) {
                model.setEmailAgain(text);
            }
        }
    };
    private InverseBindingListener etEmailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as above, for etEmailInput and the email property.
        @Override
        public void onChange() {
            // push the typed text back into model.email
            String text = TextViewBindingAdapter.getTextString(etEmailInput);
            AccessPointSetupViewModel model = mModel;
            if (model != null) {
                model.setEmail(text);
            }
        }
    };
    private InverseBindingListener etNameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, for etNameInput and the name property.
        @Override
        public void onChange() {
            // push the typed text back into model.name
            String text = TextViewBindingAdapter.getTextString(etNameInput);
            AccessPointSetupViewModel model = mModel;
            if (model != null) {
                model.setName(text);
            }
        }
    };
    private InverseBindingListener etPwAgainInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, for etPwAgainInput and the passwordAgain property.
        @Override
        public void onChange() {
            // push the typed text back into model.passwordAgain
            String text = TextViewBindingAdapter.getTextString(etPwAgainInput);
            AccessPointSetupViewModel model = mModel;
            if (model != null) {
                model.setPasswordAgain(text);
            }
        }
    };
    private InverseBindingListener etPwInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, for etPwInput and the password property.
        @Override
        public void onChange() {
            // push the typed text back into model.password
            String text = TextViewBindingAdapter.getTextString(etPwInput);
            AccessPointSetupViewModel model = mModel;
            if (model != null) {
                model.setPassword(text);
            }
        }
    };

    public FragmentDefineAccessPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 9 views, indices 0 to 8, which the
        // private constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDefineAccessPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses; slot 0 holds the model, as in
        // setModel's updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // The tags were needed only to locate views during mapping; clearing them leaves each
        // view's tag free.
        this.btnFillIn.setTag(null);
        this.btnSetup.setTag(null);
        this.etEmailAgainInput.setTag(null);
        this.etEmailInput.setTag(null);
        this.etNameInput.setTag(null);
        this.etPwAgainInput.setTag(null);
        this.etPwInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled without waiting for a model
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 7 (0x80). Every mask tested in executeBindings
                // contains 0x80, so this one bit refreshes all views and reinstalls the text
                // watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed. The field starts as all ones, but the
            // constructor's invalidateAll narrows it to 0x80.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false, so the caller knows
        // this layout has no such variable.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.onboarding.AccessPointSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.onboarding.AccessPointSetupViewModel Model) {
        // Moves observation slot 0 to the new model. Its property callbacks then arrive in
        // onFieldChange with localFieldId 0, and the previous model stops reporting.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 appears in every mask except the watcher-only 0x80, so replacing the model
            // rereads every property and refreshes the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.onboarding.AccessPointSetupViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each property its own bit. BR._all sets bit 0, which stands for the whole model. A
     * true result makes the binding request a rebind, while unknown ids return false and cause
     * none.
     */
    private boolean onChangeModel(com.daldalix.ui.session.onboarding.AccessPointSetupViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emailAgain) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.passwordAgain) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.valid) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it inside the same lock means bits set by changes during
            // this pass are kept for the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmailAgain = null;
        com.daldalix.ui.session.onboarding.AccessPointSetupViewModel model = mModel;
        java.lang.String modelEmail = null;
        java.lang.String modelName = null;
        boolean modelValid = false;
        java.lang.String modelPasswordAgain = null;
        android.view.View.OnClickListener modelConnectClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelFillDemoDataAndroidViewViewOnClickListener = null;
        java.lang.String modelPassword = null;

        // 0xff covers all eight flags, so an empty mask skips every model read.
        if ((dirtyFlags & 0xffL) != 0) {

                    // read model.passwordAgain
                    modelPasswordAgain = (((dirtyFlags & 0xa1L) != 0) && (model != null)) ?
                        model.getPasswordAgain() : null;
                // Example: if only name changes, the mask is 0x2. Since 0x2 & 0x81 is 0, the
                // listeners are not touched, but 0x2 & 0x83 is nonzero, so getName runs and only
                // etNameInput is rewritten.
                if (((dirtyFlags & 0x81L) != 0) && (model != null)) {
                    // read model::onConnectClick
                    modelConnectClickAndroidViewViewOnClickListener = (((mSetupClickListener == null)
                        ? (mSetupClickListener = new SetupClickListener()) : mSetupClickListener).setValue(model));
                    // read model::fillDemoData
                    modelFillDemoDataAndroidViewViewOnClickListener = (((mFillInClickListener == null)
                        ? (mFillInClickListener = new FillInClickListener()) : mFillInClickListener).setValue(model));
                }
                    // read model.emailAgain
                    modelEmailAgain = (((dirtyFlags & 0x89L) != 0) && (model != null)) ?
                        model.getEmailAgain() : null;
                    // read model.name
                    modelName = (((dirtyFlags & 0x83L) != 0) && (model != null)) ?
                        model.getName() : null;
                    // read model.valid
                    modelValid = (((dirtyFlags & 0xc1L) != 0) && (model != null)) ?
                        model.isValid() : false;
                    // read model.password
                    modelPassword = (((dirtyFlags & 0x91L) != 0) && (model != null)) ?
                        model.getPassword() : null;
                    // read model.email
                    modelEmail = (((dirtyFlags & 0x85L) != 0) && (model != null)) ?
                        model.getEmail() : null;
        }
        // With no model, both locals are still null, so both buttons lose their click handlers.
        if ((dirtyFlags & 0x81L) != 0) {

            this.btnFillIn.setOnClickListener(modelFillDemoDataAndroidViewViewOnClickListener);
            this.btnSetup.setOnClickListener(modelConnectClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // modelValid defaults to false, so a missing model leaves the setup button disabled.
            this.btnSetup.setEnabled(modelValid);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its content already
            // matches. An echo of text the user just typed therefore does not reset the cursor or
            // start a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailAgainInput, modelEmailAgain);
        }
        // Runs only on a full invalidation (bit 7). It hooks each EditText's changes to its
        // inverse listener, and a model swap alone does not reinstall them.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmailAgainInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailAgainInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwAgainInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwAgainInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailInput, modelEmail);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNameInput, modelName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwAgainInput, modelPasswordAgain);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwInput, modelPassword);
        }
    }
    // Listener Stub Implementations
    public static class FillInClickListener implements android.view.View.OnClickListener{
        /**
         * Overwritten whenever the model bit is set, so the cached listener always targets the
         * current model.
         */
        private com.daldalix.ui.session.onboarding.AccessPointSetupViewModel value;
        public FillInClickListener setValue(com.daldalix.ui.session.onboarding.AccessPointSetupViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings calls setValue only with a non-null model, so an installed instance
            // has a value here.
            this.value.fillDemoData(view);
        }
    }
    public static class SetupClickListener implements android.view.View.OnClickListener{
        /**
         * Plays the same role as in FillInClickListener, but for the setup button.
         */
        private com.daldalix.ui.session.onboarding.AccessPointSetupViewModel value;
        public SetupClickListener setValue(com.daldalix.ui.session.onboarding.AccessPointSetupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view to the model, which decides what a connect attempt does.
            this.value.onConnectClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.name
        flag 2 (0x4L): model.email
        flag 3 (0x8L): model.emailAgain
        flag 4 (0x10L): model.password
        flag 5 (0x20L): model.passwordAgain
        flag 6 (0x40L): model.valid
        flag 7 (0x80L): null
    flag mapping end*/
}
