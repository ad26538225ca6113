/*
 * Keeps the views of a view-pager fragment layout in step with a FloatingMenuHost model: the add
 * button's visibility, the floating menu's visibility and three click handlers. Changes enter as
 * bits in mDirtyFlags, set by setModel, invalidateAll or model property notifications routed
 * through onFieldChange. executeBindings later swaps the flags for zero under the lock and touches
 * only the views whose bits were set. Click handlers are small cached listener objects that are
 * rebound to the current model and forward each click to one model method.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentViewpagerBindingImpl extends FragmentViewpagerBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton mboundView2;
    @androidx.annotation.NonNull
    private final com.getbase.floatingactionbutton.FloatingActionButton mboundView3;
            /**
             * Listener instances are created lazily on the first rebind with a non-null model and
             * then reused, so a model swap only changes the model they point at.
             */
            private com.daldalix.core.databinding.FragmentViewpagerBindingImpl.ViewpagerFabClickListener mModelOnFloatingActionButtonClickedAndroidViewViewOnClickListener;
            private com.daldalix.core.databinding.FragmentViewpagerBindingImpl.ViewpagerMenuButtonOneClickListener mModelOnMenuButtonOneClickedAndroidViewViewOnClickListener;
            private com.daldalix.core.databinding.FragmentViewpagerBindingImpl.ViewpagerMenuButtonTwoClickListener mModelOnMenuButtonTwoClickedAndroidViewViewOnClickListener;

    // 0x1: model, 0x2: model.menuVisibility, 0x4: model.menuAlpha, 0x8: rebind all
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.vp_viewPager, 5);
        sViewsWithIds.put(com.daldalix.resources.R.id.tl_topmenu, 6);
    }

    public FragmentViewpagerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: 0 to 4 are views found by their binding tags, and 5 and 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single id 0 that setModel
        // registers the model under.
        super(bindingComponent, root, 1
            , (com.getbase.floatingactionbutton.AddFloatingActionButton) bindings[4]
            , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.daldalix.ui.base.LockableViewPager) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views.
        this.fabAdd.setTag(null);
        this.famAdd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.getbase.floatingactionbutton.FloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the model once one is set, or the
        // defaults if none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, and that includes the
            // initial -1.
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
            setModel((com.daldalix.ui.base.FloatingMenuHost) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.base.FloatingMenuHost Model) {
        // Registers the model as observed field 0, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new model causes a full re-read; a null model
            // clears the listeners this way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.base.FloatingMenuHost) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.base.FloatingMenuHost Model, int fieldId) {
        // A notification for all properties sets only 0x1, which already covers both values and
        // the listeners.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == com.daldalix.resources.BR.menuVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == com.daldalix.resources.BR.menuAlpha) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int modelMenuAlpha = 0;
            int modelMenuVisibility = 0;
                com.daldalix.ui.base.FloatingMenuHost Model = mModel;
            com.daldalix.core.databinding.FragmentViewpagerBindingImpl.ViewpagerFabClickListener modelOnFloatingActionButtonClickedAndroidViewViewOnClickListener = null;
            com.daldalix.core.databinding.FragmentViewpagerBindingImpl.ViewpagerMenuButtonOneClickListener modelOnMenuButtonOneClickedAndroidViewViewOnClickListener = null;
            com.daldalix.core.databinding.FragmentViewpagerBindingImpl.ViewpagerMenuButtonTwoClickListener modelOnMenuButtonTwoClickedAndroidViewViewOnClickListener = null;

        // Values are read only if some bit is set; otherwise the locals keep their defaults and
        // nothing below runs.
        if ((dirtyFlags & 0xfL) != 0) {



                    // read model.menuAlpha
                    modelMenuAlpha = ((dirtyFlags & 0xdL) != 0) ? ((Model != null) ? Model.getMenuAlpha() : 0) : (modelMenuAlpha);
                    // read model.menuVisibility
                    modelMenuVisibility = ((dirtyFlags & 0xbL) != 0) ? ((Model != null) ? Model.getMenuVisibility() : 0) : (modelMenuVisibility);
            // Listeners are bound only for a model-level change with a non-null model. With a null
            // model they stay null, and the setters below remove the buttons' click handlers.
            // Example: a lone menuVisibility notification gives flags 0x2, and 0x2 & 0x9 is zero,
            // so the listeners are left as they are.
            if ((dirtyFlags & 0x9L) != 0 && Model != null) {
                        // read (model::onMenuButtonTwoClicked)
                        modelOnMenuButtonTwoClickedAndroidViewViewOnClickListener = ((mModelOnMenuButtonTwoClickedAndroidViewViewOnClickListener == null) ? (mModelOnMenuButtonTwoClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentViewpagerBindingImpl.ViewpagerMenuButtonTwoClickListener()) : mModelOnMenuButtonTwoClickedAndroidViewViewOnClickListener).bind(Model);


                        // read (model::onFloatingActionButtonClicked)
                        modelOnFloatingActionButtonClickedAndroidViewViewOnClickListener = ((mModelOnFloatingActionButtonClickedAndroidViewViewOnClickListener == null) ? (mModelOnFloatingActionButtonClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentViewpagerBindingImpl.ViewpagerFabClickListener()) : mModelOnFloatingActionButtonClickedAndroidViewViewOnClickListener).bind(Model);


                        // read (model::onMenuButtonOneClicked)
                        modelOnMenuButtonOneClickedAndroidViewViewOnClickListener = ((mModelOnMenuButtonOneClickedAndroidViewViewOnClickListener == null) ? (mModelOnMenuButtonOneClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentViewpagerBindingImpl.ViewpagerMenuButtonOneClickListener()) : mModelOnMenuButtonOneClickedAndroidViewViewOnClickListener).bind(Model);
            }
        }
        // The add button calls runPendingRunnable, mboundView2 calls onMenuCollapsed and
        // mboundView3 calls onMenuExpanded on the model.
        if ((dirtyFlags & 0x9L) != 0) {

            this.fabAdd.setOnClickListener(modelOnFloatingActionButtonClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(modelOnMenuButtonOneClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(modelOnMenuButtonTwoClickedAndroidViewViewOnClickListener);
        }
        // Mask 0xd covers model, menuAlpha and rebind-all; with a null model the value applied is
        // 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.fabAdd.setVisibility(modelMenuAlpha);
        }
        // Example: flags 0x2 pass 0xb but not 0xd, so only the menu's visibility is reapplied.
        if ((dirtyFlags & 0xbL) != 0) {

            this.famAdd.setVisibility(modelMenuVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ViewpagerMenuButtonOneClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.base.FloatingMenuHost value;
        /**
         * Returns null for a null model, so the caller would store null and the view would get no
         * listener; otherwise it returns itself.
         */
        public ViewpagerMenuButtonOneClickListener bind(com.daldalix.ui.base.FloatingMenuHost value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        // executeBindings binds and attaches this listener only with a non-null model, so value is
        // set whenever the view can call this.
        this.value.onMenuCollapsed(view); 
        }
    }
    public static class ViewpagerMenuButtonTwoClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.base.FloatingMenuHost value;
        public ViewpagerMenuButtonTwoClickListener bind(com.daldalix.ui.base.FloatingMenuHost value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        // Forwards clicks from mboundView3 to onMenuExpanded.
        this.value.onMenuExpanded(view); 
        }
    }
    public static class ViewpagerFabClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.base.FloatingMenuHost value;
        public ViewpagerFabClickListener bind(com.daldalix.ui.base.FloatingMenuHost value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        // Forwards clicks on the add button to runPendingRunnable.
        this.value.runPendingRunnable(view); 
        }
    }
}
