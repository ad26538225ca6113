/*
 * Binds the saveable view-pager layout to a BindableScreen model. The constructor maps 9 view
 * slots, keeps the save button, the add button and the menu in the base class and the rest here,
 * then calls invalidateAll for a first full pass. Model swaps and property changes from the model
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings takes and
 * clears the bits and updates only the visibilities and click listeners whose bits are set. The
 * four cached listener classes forward clicks to the model's save, run-pending and menu expand and
 * collapse methods.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.base.LockableViewPager;
import com.daldalix.ui.screen.BindableScreen;
import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

public class FragmentSaveableViewpagerBindingImpl extends FragmentSaveableViewpagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vp_viewPager, 7);
        sViewsWithIds.put(R.id.tl_topmenu, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FloatingActionButton menuButtonOne;
    @NonNull
    private final FloatingActionButton menuButtonTwo;
    @NonNull
    private final View saveDivider;
    /**
     * Cached listeners that are reused across rebinds and re-pointed at the current model through
     * setValue.
     */
    private FloatingActionButtonClickListener mModelOnFloatingActionButtonClickedAndroidViewViewOnClickListener;
    private MenuButtonOneClickListener mModelOnMenuButtonOneClickedAndroidViewViewOnClickListener;
    private MenuButtonTwoClickListener mModelOnMenuButtonTwoClickedAndroidViewViewOnClickListener;
    private SaveChangesClickListener mModelOnSaveChangesClickedAndroidViewViewOnClickListener;
    /**
     * Bit meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public FragmentSaveableViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array length, slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSaveableViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // Slot 5 is the save button, 6 the add button, 1 the actions menu, 8 the tab layout and 7
        // the pager. The 1 is the count of observed local fields, only the model.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (AddFloatingActionButton) bindings[6]
                , (FloatingActionsMenu) bindings[1]
                , (TabLayout) bindings[8]
                , (LockableViewPager) bindings[7]
        );
        this.btnSaveChanges.setTag(null);
        this.fabAdd.setTag(null);
        this.famAdd.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuButtonOne = (FloatingActionButton) bindings[2];
        this.menuButtonOne.setTag(null);
        this.menuButtonTwo = (FloatingActionButton) bindings[3];
        this.menuButtonTwo.setTag(null);
        this.saveDivider = (View) bindings[4];
        this.saveDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every executeBindings mask (0x11, 0x13, 0x15, 0x19), so this one
                // bit refreshes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        // Only BR.model is handled; other ids return false, and a value of the wrong type throws
        // in the cast.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.screen.BindableScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.screen.BindableScreen Model) {
        // Re-registers local field 0 on the new model so its property changes call onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // The model bit is in every mask, so a new model rewrites every visibility and
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.screen.BindableScreen) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(BindableScreen Model, int fieldId) {
        // BR._all refreshes everything through the model bit. famVisibility (0x2) affects only
        // famAdd, visibility (0x4) the save button and divider, and fabVisibility (0x8) only
        // fabAdd. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.famVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.fabVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so changes made during this pass set bits for the
        // next one rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibilityModel = 0;
        BindableScreen Model = mModel;
        SaveChangesClickListener modelOnSaveChangesClickedAndroidViewViewOnClickListener = null;
        FloatingActionButtonClickListener modelOnFloatingActionButtonClickedAndroidViewViewOnClickListener = null;
        MenuButtonTwoClickListener modelOnMenuButtonTwoClickedAndroidViewViewOnClickListener = null;
        int famModelGetFamVisibility = 0;
        int fabAddVisibilityModel = 0;
        MenuButtonOneClickListener modelOnMenuButtonOneClickedAndroidViewViewOnClickListener = null;

        // 0x1f spans flags 0 to 4. With none set, no getter is called and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Listeners are rebuilt only on a model swap or full refresh. A null model leaves
                // them null, which removes the handlers below.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (Model != null) {
                            // read model::onSaveChangesClicked
                            modelOnSaveChangesClickedAndroidViewViewOnClickListener = ((mModelOnSaveChangesClickedAndroidViewViewOnClickListener == null) ? (mModelOnSaveChangesClickedAndroidViewViewOnClickListener = new SaveChangesClickListener()) : mModelOnSaveChangesClickedAndroidViewViewOnClickListener).setValue(Model);
                        }

                        if (Model != null) {
                            // read model::onFloatingActionButtonClicked
                            modelOnFloatingActionButtonClickedAndroidViewViewOnClickListener = ((mModelOnFloatingActionButtonClickedAndroidViewViewOnClickListener == null) ? (mModelOnFloatingActionButtonClickedAndroidViewViewOnClickListener = new FloatingActionButtonClickListener()) : mModelOnFloatingActionButtonClickedAndroidViewViewOnClickListener).setValue(Model);
                        }

                        if (Model != null) {
                            // read model::onMenuButtonTwoClicked
                            modelOnMenuButtonTwoClickedAndroidViewViewOnClickListener = ((mModelOnMenuButtonTwoClickedAndroidViewViewOnClickListener == null) ? (mModelOnMenuButtonTwoClickedAndroidViewViewOnClickListener = new MenuButtonTwoClickListener()) : mModelOnMenuButtonTwoClickedAndroidViewViewOnClickListener).setValue(Model);
                        }

                        if (Model != null) {
                            // read model::onMenuButtonOneClicked
                            modelOnMenuButtonOneClickedAndroidViewViewOnClickListener = ((mModelOnMenuButtonOneClickedAndroidViewViewOnClickListener == null) ? (mModelOnMenuButtonOneClickedAndroidViewViewOnClickListener = new MenuButtonOneClickListener()) : mModelOnMenuButtonOneClickedAndroidViewViewOnClickListener).setValue(Model);
                        }

                }
                // With a null model the visibility locals stay 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (Model != null) {
                            // read model.getVisibility()
                            visibilityModel = Model.getVisibility();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (Model != null) {
                            // read model.getFabVisibility()
                            fabAddVisibilityModel = Model.getFabVisibility();
                        }
                }
                // famVisibility drives the floating actions menu.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (Model != null) {
                            // read model.getFamVisibility()
                            famModelGetFamVisibility = Model.getFamVisibility();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // fabAdd runs the model's pending runnable, and the two menu buttons call the collapse
            // and expand handlers.
            this.btnSaveChanges.setOnClickListener(modelOnSaveChangesClickedAndroidViewViewOnClickListener);
            this.fabAdd.setOnClickListener(modelOnFloatingActionButtonClickedAndroidViewViewOnClickListener);
            this.menuButtonOne.setOnClickListener(modelOnMenuButtonOneClickedAndroidViewViewOnClickListener);
            this.menuButtonTwo.setOnClickListener(modelOnMenuButtonTwoClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // One value drives both views, so the save button and its divider always share the
            // same visibility.
            this.btnSaveChanges.setVisibility(visibilityModel);
            this.saveDivider.setVisibility(visibilityModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Only a fabVisibility change, a model swap or a full refresh rewrites this.
            this.fabAdd.setVisibility(fabAddVisibilityModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.famAdd.setVisibility(famModelGetFamVisibility);
        }
    }
    // Listener Stub Implementations
    public static class FloatingActionButtonClickListener implements View.OnClickListener{
        private BindableScreen value;
        /**
         * Returns null for a null model so setOnClickListener clears the handler. Otherwise
         * returns this listener, now pointing at the model.
         */
        public FloatingActionButtonClickListener setValue(BindableScreen value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // A click on the add button calls runPendingRunnable on the model with the clicked
            // view.
            this.value.runPendingRunnable(view); 
        }
    }
    /**
     * Bound to menuButtonTwo, whose click calls onMenuExpanded.
     */
    public static class MenuButtonTwoClickListener implements View.OnClickListener{
        private BindableScreen value;
        public MenuButtonTwoClickListener setValue(BindableScreen value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onMenuExpanded(view); 
        }
    }
    /**
     * Bound to menuButtonOne, whose click calls onMenuCollapsed.
     */
    public static class MenuButtonOneClickListener implements View.OnClickListener{
        private BindableScreen value;
        public MenuButtonOneClickListener setValue(BindableScreen value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onMenuCollapsed(view); 
        }
    }
    /**
     * Bound to btnSaveChanges and forwards the click to onSaveChangesClicked.
     */
    public static class SaveChangesClickListener implements View.OnClickListener{
        private BindableScreen value;
        public SaveChangesClickListener setValue(BindableScreen value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onSaveChangesClicked(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.famVisibility
        flag 2 (0x4L): model.visibility
        flag 3 (0x8L): model.fabVisibility
        flag 4 (0x10L): null
    flag mapping end*/
}
