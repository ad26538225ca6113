/*
 * Gives a timer details screen typed access to its header, divider, tab container, pager and tab
 * strip. It accepts a timer item as its model, but no view reads anything from it. It keeps a
 * dirty-flag word only so that hasPendingBindings can report unfinished work, and executeBindings
 * just clears that word.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.databinding.ViewDataBinding;


public class FragmentTimerDetailsBindingImpl extends TimerDetailsBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All five views are listed by id because none has a binding expression; only the root at
        // slot 0 is found by its tag.
        sViewsWithIds.put(com.daldalix.core.R.id.ll_detail_header, 1);
        sViewsWithIds.put(com.daldalix.core.R.id.divider_1, 2);
        sViewsWithIds.put(com.daldalix.core.R.id.fl_tabs_container, 3);
        sViewsWithIds.put(com.daldalix.core.R.id.vp_viewPager, 4);
        sViewsWithIds.put(com.daldalix.core.R.id.tl_topmenu, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTimerDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root at 0 plus the five id-mapped views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTimerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.daldalix.ui.base.LockableViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2, so hasPendingBindings reports true until the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit here; bit 0x1 belongs to the model.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.functions.TimerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.functions.TimerItem Model) {
        // Only stores the reference: no observer is registered and no bit is set, so a model
        // change neither marks the binding dirty nor schedules a pass.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.functions.TimerItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.functions.TimerItem Model, int fieldId) {
        // Only a change to all properties is handled; it sets bit 0x1, and every other property id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on the model, so a binding pass only marks the work as done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
