/*
 * Binds a profile-picker layout to a WelcomeActions model: a floating action menu, three action
 * buttons and the visibility of some of them. Each model property notification sets its own bit in
 * mDirtyFlags, so executeBindings rereads and reapplies only the parts whose bits are set. Bit 0b1
 * is a model change, 0b10 menuVisibility, 0b100 onlineVisibility, 0b1000 offlineVisibility and
 * 0b10000 is set by invalidateAll. Three cached click listeners are pointed at the current model,
 * and each forwards a tap on its button to a different model method.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProfilePickerBindingImpl extends FragmentProfilePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_instruction, 5);
        // tv_instruction and rv_profiles carry no binding expressions, so they are found by id and
        // put at slots 5 and 6.
        sViewsWithIds.put(com.daldalix.resources.R.id.rv_profiles, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton mboundView2;
    @androidx.annotation.NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton mboundView3;
    @androidx.annotation.NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton mboundView4;
    // variables
    private UpnpClickListener mModelOnUpnpClickedAndroidViewViewOnClickListener;
    private FragmentProfilePickerBindingImpl.QrClickListener mModelOnQrClickedAndroidViewViewOnClickListener;
    private BluetoothClickListener mModelOnBluetoothClickedAndroidViewViewOnClickListener;

    public FragmentProfilePickerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The bindings array has 7 slots: 0 root layout, 1 the action menu, 2 to 4 the action
        // buttons, 5 and 6 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProfilePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching slot 0 used in setModel; the cast order
        // must match the slot indexes given to the superclass.
        super(bindingComponent, root, 1
            , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.famAdd.setTag(null);
        this.mboundView2 = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[4];
        this.mboundView4.setTag(null);
        this.rlSelectProfile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0b10000, which is inside every mask in
                // executeBindings, so a full pass reapplies all visibilities and listeners.
                mDirtyFlags = 0b10000;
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
            // Only the model id is handled; other ids return false, and a value that is not
            // WelcomeActions fails the cast.
            setModel((com.daldalix.ui.session.welcome.WelcomeActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.welcome.WelcomeActions Model) {
        // Registering in slot 0 makes the model's property notifications reach onChangeModel with
        // the property id.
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
                return onChangeModel((com.daldalix.ui.session.welcome.WelcomeActions) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.welcome.WelcomeActions Model, int fieldId) {
        // Each recognized property id sets its own bit and returns true; an unknown property id
        // returns false and schedules nothing.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b1;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.menuVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0b10;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.onlineVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0b100;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.offlineVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0b1000;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so bits set during this pass remain
            // for the next one.
            mDirtyFlags = 0;
        }
        com.daldalix.ui.session.welcome.WelcomeActions model = mModel;
        // The int visibilities default to 0, which is View.VISIBLE, so with a null model the menu
        // and both buttons it controls are made visible.
        int modelMenuVisibility = 0;
        android.view.View.OnClickListener modelOnUpnpClickedAndroidViewViewOnClick = null;
        android.view.View.OnClickListener modelOnQrClickedAndroidViewViewOnClick = null;
        int modelOnlineVisibility = 0;
        com.daldalix.core.databinding.FragmentProfilePickerBindingImpl.BluetoothClickListener androidViewViewOnClickListenerImpl2 = null;
        android.view.View.OnClickListener modelOnBluetoothClickedAndroidViewViewOnClick = null;
        int modelOfflineVisibility = 0;
        UpnpClickListener androidViewViewOnClickListenerImpl = null;
        com.daldalix.core.databinding.FragmentProfilePickerBindingImpl.QrClickListener androidViewViewOnClickListenerImpl1 = null;

        // 0b11111 covers every bit; with no bit set, nothing is read from the model.
        if ((dirtyFlags & 0b11111) != 0) {


            // The mask 0b10011 means model change, menuVisibility or invalidateAll; for example a
            // menuVisibility notification sets 0b10, and 0b10 & 0b10011 is 0b10, so the menu
            // visibility is reread.
            if ((dirtyFlags & 0b10011) != 0) {

                    if (model != null) {
                        // read model.menuVisibility
                        modelMenuVisibility = model.getMenuVisibility();
                    }
            }
            // 0b11001 reacts to offlineVisibility, a model change or invalidateAll; 0b10 & 0b11001
            // is 0, so a menu change alone skips this read.
            if ((dirtyFlags & 0b11001) != 0) {

                    if (model != null) {
                        // read model.offlineVisibility
                        modelOfflineVisibility = model.getOfflineVisibility();
                    }
            }
            // A notification for onlineVisibility sets 0b100, and 0b100 & 0b10101 is nonzero, so
            // only this value is reread.
            if ((dirtyFlags & 0b10101) != 0) {

                    if (model != null) {
                        // read model.onlineVisibility
                        modelOnlineVisibility = model.getOnlineVisibility();
                    }
            }
            // Listeners depend only on the model object, so only bit 0b1 or 0b10000 rebuilds them;
            // a visibility change leaves the attached listeners in place.
            if ((dirtyFlags & 0b10001) != 0) {


                    if (model != null) {
                        // read model::onUpnpClicked
                        androidViewViewOnClickListenerImpl = mModelOnUpnpClickedAndroidViewViewOnClickListener;
                        // Each listener is created on first use and cached, then pointed at the
                        // current model by setValue.
                        modelOnUpnpClickedAndroidViewViewOnClick = (((androidViewViewOnClickListenerImpl == null) ? (mModelOnUpnpClickedAndroidViewViewOnClickListener = new UpnpClickListener()) : androidViewViewOnClickListenerImpl).setValue(model));
                        // read model::onQrClicked
                        androidViewViewOnClickListenerImpl1 = mModelOnQrClickedAndroidViewViewOnClickListener;
                        modelOnQrClickedAndroidViewViewOnClick = (((androidViewViewOnClickListenerImpl1 == null) ? (mModelOnQrClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentProfilePickerBindingImpl.QrClickListener()) : androidViewViewOnClickListenerImpl1).setValue(model));
                        // read model::onBluetoothClicked
                        androidViewViewOnClickListenerImpl2 = mModelOnBluetoothClickedAndroidViewViewOnClickListener;
                        modelOnBluetoothClickedAndroidViewViewOnClick = (((androidViewViewOnClickListenerImpl2 == null) ? (mModelOnBluetoothClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentProfilePickerBindingImpl.BluetoothClickListener()) : androidViewViewOnClickListenerImpl2).setValue(model));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0b10011) != 0) {

            // The apply steps reuse the same masks as the reads, so each view is touched only when
            // the value it shows was just recomputed.
            this.famAdd.setVisibility(modelMenuVisibility);
        }
        // With a null model the three listener locals stay null, so these calls detach the
        // buttons' earlier listeners.
        if ((dirtyFlags & 0b10001) != 0) {

            this.mboundView2.setOnClickListener(modelOnUpnpClickedAndroidViewViewOnClick);
            this.mboundView3.setOnClickListener(modelOnQrClickedAndroidViewViewOnClick);
            this.mboundView4.setOnClickListener(modelOnBluetoothClickedAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0b10101) != 0) {

            // mboundView2 takes onlineVisibility and mboundView4 offlineVisibility, while
            // mboundView3 only gets a listener.
            this.mboundView2.setVisibility(modelOnlineVisibility);
        }
        if ((dirtyFlags & 0b11001) != 0) {

            this.mboundView4.setVisibility(modelOfflineVisibility);
        }
    }

    // Listener Stub Implementations
    public static class UpnpClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.welcome.WelcomeActions value;
        public UpnpClickListener setValue(com.daldalix.ui.session.welcome.WelcomeActions value) {
            this.value = value;
            // Returning null for a null model leaves the button with no listener, since
            // executeBindings passes that null to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // A tap on mboundView2 calls onNextClick on the model last given to setValue.
            this.value.onNextClick(view); 
        }
    }
    public static class QrClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.welcome.WelcomeActions value;
        public QrClickListener setValue(com.daldalix.ui.session.welcome.WelcomeActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // A tap on mboundView3 is forwarded to onSetupClick on the current model.
            this.value.onSetupClick(view); 
        }
    }
    public static class BluetoothClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.welcome.WelcomeActions value;
        public BluetoothClickListener setValue(com.daldalix.ui.session.welcome.WelcomeActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // A tap on mboundView4 calls onPairClick on the model held in value.
            this.value.onPairClick(view); 
        }
    }
    /* Flag bitset */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
