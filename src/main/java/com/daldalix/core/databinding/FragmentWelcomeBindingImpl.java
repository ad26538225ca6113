/*
 * Fills a welcome screen from a WelcomeScreenViewModel: a logo drawable, title and subtitle texts,
 * two visibility values and click handlers for four buttons. setModel, invalidateAll and model
 * property notifications through onFieldChange record what changed as bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, reads only the model values whose
 * masks match and applies only those. Three handlers are cached listener objects rebound to each
 * new model, while the Setup button gets a method reference that is built again on each
 * model-level pass.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a WelcomeScreenViewModel to the logo, the title texts and four buttons. Visibility is
 * bound only on the first and third button; the middle one and Setup get only a click listener.
 */
public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton mboundView4;
    @androidx.annotation.NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton mboundView5;
    @androidx.annotation.NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton mboundView6;
    @androidx.annotation.NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton mboundView9;
            /**
             * Cached listeners are created on the first rebind with a non-null model and reused
             * after that; only the model they forward to changes.
             */
            private com.daldalix.core.databinding.FragmentWelcomeBindingImpl.WelcomeBluetoothClickListener mModelOnBluetoothClickedAndroidViewViewOnClickListener;
            private com.daldalix.core.databinding.FragmentWelcomeBindingImpl.WelcomeQrClickListener mModelOnQrClickedAndroidViewViewOnClickListener;
            private com.daldalix.core.databinding.FragmentWelcomeBindingImpl.WelcomeUpnpClickListener mModelOnUpnpClickedAndroidViewViewOnClickListener;

    // 0x1: model, 0x2: model.onlineVisibility, 0x4: model.offlineVisibility, 0x8: rebind all
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 are passed to the base class only and carry no expressions. Together with
        // slots 0 to 6 and Setup's slot 9 they make the 10 slots requested below.
        sViewsWithIds.put(com.daldalix.resources.R.id.fam_add, 7);
        sViewsWithIds.put(com.daldalix.resources.R.id.guideline3, 8);
    }

    public FragmentWelcomeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching field id 0 used in setModel.
        super(bindingComponent, root, 1
            , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on each view that has an expression; slots 7 and 8 were found by
        // id and are not touched.
        this.ivWelcomeLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWelcome.setTag(null);
        setRootTag(root);
        // First full rebind. With no model yet, this applies a null logo, null texts, no click
        // handlers and visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask below, so the other bits are not needed here.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction, with -1, until the first executeBindings clears
            // the flags.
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
            setModel((com.daldalix.ui.session.welcome.WelcomeScreenViewModel) variable);
        }
        else {
            // Unknown ids are reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.welcome.WelcomeScreenViewModel Model) {
        // Registers the model as observed field 0; its property notifications then come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every mask, so a new or null model causes all values and listeners to be
            // reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one field, the model, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.welcome.WelcomeScreenViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.welcome.WelcomeScreenViewModel Model, int fieldId) {
        // _all maps to the model bit 0x1 and so reruns every binding, not just the two
        // visibilities.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == com.daldalix.resources.BR.onlineVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == com.daldalix.resources.BR.offlineVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false for other ids means no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so bits set by a change during
            // this pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                com.daldalix.ui.session.welcome.WelcomeScreenViewModel Model = mModel;
        android.graphics.drawable.Drawable modelLogoDrawable = null;
            com.daldalix.core.databinding.FragmentWelcomeBindingImpl.WelcomeQrClickListener modelOnQrClickedAndroidViewViewOnClickListener = null;
            int modelOfflineVisibility = 0;
            int modelOnlineVisibility = 0;
            com.daldalix.core.databinding.FragmentWelcomeBindingImpl.WelcomeBluetoothClickListener modelOnBluetoothClickedAndroidViewViewOnClickListener = null;
            com.daldalix.core.databinding.FragmentWelcomeBindingImpl.WelcomeUpnpClickListener modelOnUpnpClickedAndroidViewViewOnClickListener = null;
            java.lang.String titleGetSubtitle = null;
            java.lang.String titleGetTitle = null;

        // Nothing is read unless some bit is set.
        if ((dirtyFlags & 0xfL) != 0) {



                    // read model.logoDrawable
                    modelLogoDrawable = ((dirtyFlags & 0x9L) != 0) ? ((Model != null) ? Model.getLogoDrawable() : null) : (modelLogoDrawable);
                    // read model.offlineVisibility
                    modelOfflineVisibility = ((dirtyFlags & 0xdL) != 0) ? ((Model != null) ? Model.getOfflineVisibility() : 0) : (modelOfflineVisibility);
                    // read model.onlineVisibility
                    modelOnlineVisibility = ((dirtyFlags & 0xbL) != 0) ? ((Model != null) ? Model.getOnlineVisibility() : 0) : (modelOnlineVisibility);
                    // read model.subtitle
                    titleGetSubtitle = ((dirtyFlags & 0x9L) != 0) ? ((Model != null) ? Model.getSubtitle() : null) : (titleGetSubtitle);
            // Listeners and the title are produced only with a model-level bit and a non-null
            // model. Otherwise they stay null, and the handlers and the welcome text are cleared
            // below.
            if ((dirtyFlags & 0x9L) != 0 && Model != null) {
                        // read (model::onBluetoothClicked)
                        modelOnBluetoothClickedAndroidViewViewOnClickListener = ((mModelOnBluetoothClickedAndroidViewViewOnClickListener == null) ? (mModelOnBluetoothClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentWelcomeBindingImpl.WelcomeBluetoothClickListener()) : mModelOnBluetoothClickedAndroidViewViewOnClickListener).bind(Model);


                        // read (model::onQrClicked)
                        modelOnQrClickedAndroidViewViewOnClickListener = ((mModelOnQrClickedAndroidViewViewOnClickListener == null) ? (mModelOnQrClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentWelcomeBindingImpl.WelcomeQrClickListener()) : mModelOnQrClickedAndroidViewViewOnClickListener).bind(Model);


                        // read model.title
                        titleGetTitle = ((dirtyFlags & 0x9L) != 0) ? ((Model != null) ? Model.getTitle() : null) : (titleGetTitle);


                        // read (model::onUpnpClicked)
                        modelOnUpnpClickedAndroidViewViewOnClickListener = ((mModelOnUpnpClickedAndroidViewViewOnClickListener == null) ? (mModelOnUpnpClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentWelcomeBindingImpl.WelcomeUpnpClickListener()) : mModelOnUpnpClickedAndroidViewViewOnClickListener).bind(Model);
            }
        }
        // Everything here depends only on the model bit or rebind-all, so the two visibility
        // notifications never reset the logo, the texts or the handlers. Note that tvTitle shows
        // the subtitle and tvWelcome shows the title.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivWelcomeLogo, modelLogoDrawable);
            this.mboundView4.setOnClickListener(modelOnUpnpClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(modelOnQrClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(modelOnBluetoothClickedAndroidViewViewOnClickListener);
            // Setup uses a bound method reference to onSkipClick rather than a cached listener,
            // and gets null when there is no model.
            this.mboundView9.setOnClickListener((Model == null) ? null : Model::onSkipClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleGetSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWelcome, titleGetTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Only the first button's visibility follows onlineVisibility; with a null model it
            // gets 0.
            this.mboundView4.setVisibility(modelOnlineVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The third button follows offlineVisibility under mask 0xd.
            this.mboundView6.setVisibility(modelOfflineVisibility);
        }
    }
    // Listener Stub Implementations
    public static class WelcomeQrClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.welcome.WelcomeScreenViewModel value;
        /**
         * Returns null for a null model, so the button would get no handler; executeBindings only
         * calls this with a non-null model.
         */
        public WelcomeQrClickListener bind(com.daldalix.ui.session.welcome.WelcomeScreenViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        // The QR listener, set on the middle button, forwards to onLoginClick.
        this.value.onLoginClick(view); 
        }
    }
    public static class WelcomeUpnpClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.welcome.WelcomeScreenViewModel value;
        public WelcomeUpnpClickListener bind(com.daldalix.ui.session.welcome.WelcomeScreenViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        // The UPnP listener, set on the first button, forwards to onRegisterClick.
        this.value.onRegisterClick(view); 
        }
    }
    public static class WelcomeBluetoothClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.welcome.WelcomeScreenViewModel value;
        public WelcomeBluetoothClickListener bind(com.daldalix.ui.session.welcome.WelcomeScreenViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        // The Bluetooth listener, set on the third button, forwards to onCreateAccountClick.
        this.value.onCreateAccountClick(view); 
        }
    }
}
