/*
 * Binds a RelativeLayout-rooted barcode pairing layout, with a scanner view, an overlay, an
 * instruction text and a device list, and hands those views to the base class fields; no view
 * value is set from the model. setModel stores a BarcodePairingFragment reference without
 * observing it or asking for a rebind, and executeBindings only clears the dirty bits.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalix.core.R;

public class FragmentSelectDeviceFromBundleBindingImpl extends SelectDeviceFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by id; only the root, slot 0, is located through its binding tag.
        sViewsWithIds.put(R.id.barcode_scanner, 1);
        sViewsWithIds.put(R.id.barcode_overlay, 2);
        sViewsWithIds.put(R.id.tv_instruction, 3);
        sViewsWithIds.put(R.id.rv_devices, 4);
    }

    public FragmentSelectDeviceFromBundleBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSelectDeviceFromBundleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observer ids handled, 0 for the model and 1 in
        // onFieldChange's second case.
        super(bindingComponent, root, 2
            , (com.daldalix.ui.base.ViewFinderView_) bindings[2]
            , (com.journeyapps.barcodescanner.BarcodeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root's tag is cleared after lookup, and setRootTag ties this binding to it.
        this.rlSelectDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings stays true until the next executeBindings clears this bit.
                mDirtyFlags = 0x4L;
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
            setModel((com.daldalix.ui.session.pairing.BarcodePairingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.pairing.BarcodePairingFragment Model) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and no view
        // value in executeBindings depends on it.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.pairing.BarcodePairingFragment) object, fieldId);
            case 1 :
                return onChangeBarcodeOverlay((androidx.databinding.ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.pairing.BarcodePairingFragment Model, int fieldId) {
        // An all-properties change sets bit 0x1 and returns true, so a rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarcodeOverlay(androidx.databinding.ViewDataBinding BarcodeOverlay, int fieldId) {
        // Same handling for local id 1, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view values to apply, so a pass only resets the bits, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): barcodeOverlay
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
