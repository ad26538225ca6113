/*
 * Binds a device details layout with a header, divider, tab container, view pager and tab bar, and
 * has a DeviceDetailFragment as its model variable. The constructor looks up six views by ID,
 * passes five of them to the base class and keeps the root. setModel only stores the reference,
 * and executeBindings only clears the dirty flags, so no view here is set from the model.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.base.LockableViewPager;
import com.daldalix.ui.session.client.DeviceDetailFragment;
import com.google.android.material.tabs.TabLayout;

public class FragmentDeviceDetailsBindingImpl extends FragmentDeviceDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots 1 through 5 of the object array; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_detail_header, 1);
        sViewsWithIds.put(R.id.divider_1, 2);
        sViewsWithIds.put(R.id.fl_tabs_container, 3);
        sViewsWithIds.put(R.id.vp_viewPager, 4);
        sViewsWithIds.put(R.id.tl_topmenu, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private  long m$DirtyFlags$ = 0xffffffffffffffffL;

    public FragmentDeviceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent androidx_databinding_DataBindingComponent, @NonNull View view) {
        // The 6 is the size of the slot array, one slot for the root plus five for the mapped
        // views.
        this(androidx_databinding_DataBindingComponent, view, mapBindings(androidx_databinding_DataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent androidx_databinding_DataBindingComponent, View view, Object[] objArr) {
        super(androidx_databinding_DataBindingComponent, view, 1
            , (View) objArr[2]
            , (FrameLayout) objArr[3]
            , (LinearLayout) objArr[1]
            , (TabLayout) objArr[5]
            , (LockableViewPager) objArr[4]
            );
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, one above the 0x1 that onChangeModel uses.
                m$DirtyFlags$ = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (m$DirtyFlags$ != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DeviceDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DeviceDetailFragment Model) {
        // Only stores the reference; unlike a setter that triggers rebinding, it sets no dirty bit
        // and requests no rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DeviceDetailFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DeviceDetailFragment Model, int fieldId) {
        long m$DirtyFlags = 0;
        // Only BR._all is recognised; any other property ID returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x1L;
            }
        m$DirtyFlags = 1;
        }
        return m$DirtyFlags > 0;
    }

    @Override
    protected void executeBindings() {
        // No view reads the model, so a binding pass only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            m$DirtyFlags$ = 0;
        }
    }
}
