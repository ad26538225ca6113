/*
 * Binds a BluetoothDeviceItem to one Bluetooth device row: its name, its address shown in the
 * status text, a paired indicator and a click handler on the row container. setModel and property
 * callbacks from the item set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the bits under a lock, reads only the model values whose bits are set, and
 * writes them to the views. Clicks go through one cached listener that is re-pointed at the
 * current item on each rebind.
 */
package com.daldalix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.resources.BR;

public class ListItemBluetoothDeviceBindingImpl extends ListItemBluetoothDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The guideline and device picture have ids but no bindings, so they are mapped here to
        // binding slots 5 and 4 for the parent's fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.guideline_72, 5);
        sViewsWithIds.put(com.daldalix.resources.R.id.iv_device_pic, 4);
    }
    // variables
    private ListItemBluetoothDeviceBindingImpl.BluetoothDeviceClickListener mModelOnBluetoothDeviceClickedAndroidViewViewOnClickListener;
    /**
     * Bit meaning: 0x1 item replaced or all properties changed, 0x2 name, 0x4 status, 0x8 paired,
     * 0x10 full invalidate; starts all ones until invalidateAll narrows it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemBluetoothDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected: binding indices 0 to 5, including the two id-only views mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemBluetoothDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the four views that carried binding tags; the guideline and picture
        // are not in this list.
        this.customPinIndicator.setTag(null);
        this.itemContainer.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so it alone forces a full
                // refresh.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // Any variable id other than model is rejected, and setVariable returns false.
            setModel((com.daldalix.ui.session.bluetooth.presentation.devicelist.BluetoothDeviceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.bluetooth.presentation.devicelist.BluetoothDeviceItem Model) {
        // Moves the observer registration in slot 0 from the old item to the new one, so only the
        // current item's property changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.bluetooth.presentation.devicelist.BluetoothDeviceItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.bluetooth.presentation.devicelist.BluetoothDeviceItem Model, int fieldId) {
        // Each property id sets one bit; an unmatched id returns false and no rebind is requested.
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
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.paired) {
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
        synchronized(this) {
            // Snapshot and reset happen under the same lock that writers use, so bits set during
            // the pass stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAddress = null;
        java.lang.String modelName = null;
        boolean modelPaired = false;
        int modelPairedVisibility = 0;
        com.daldalix.ui.session.bluetooth.presentation.devicelist.BluetoothDeviceItem model = mModel;
        android.view.View.OnClickListener modelOnBluetoothDeviceClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Only a replaced item or a full invalidate rebuilds the click listener, since it
            // depends on the item object and not on any property.
            if (((dirtyFlags & 0x11L) != 0) && model != null) {

                    // read model::onItemClick
                if (mModelOnBluetoothDeviceClickedAndroidViewViewOnClickListener == null) {
                    modelOnBluetoothDeviceClickedAndroidViewViewOnClickListener = new ListItemBluetoothDeviceBindingImpl.BluetoothDeviceClickListener();
                    mModelOnBluetoothDeviceClickedAndroidViewViewOnClickListener = (ListItemBluetoothDeviceBindingImpl.BluetoothDeviceClickListener) modelOnBluetoothDeviceClickedAndroidViewViewOnClickListener;
                }
                modelOnBluetoothDeviceClickedAndroidViewViewOnClickListener = mModelOnBluetoothDeviceClickedAndroidViewViewOnClickListener;
                // A null item makes withModel return null, which removes the container's click
                // listener.
                modelOnBluetoothDeviceClickedAndroidViewViewOnClickListener = mModelOnBluetoothDeviceClickedAndroidViewViewOnClickListener.withModel(model)
;
            }
            // The address is re-read under mask 0x15, which includes the status bit 0x4, so a
            // status change refreshes the address shown in tvStatus.
            if (((dirtyFlags & 0x15L) != 0) && model != null) {
                    // read model.address
                modelAddress = model.getAddress();
            }
            if (((dirtyFlags & 0x13L) != 0) && model != null) {
                    // read model.name
                modelName = model.getName();
            }
        // Example: a paired change gives flags 0x8, and 0x8 & 0x19 is non-zero, so isPaired is
        // read and the indicator updated; 0x8 & 0x11 is zero, so the listener is untouched.
        if((dirtyFlags & 0x19L) != 0) {
        if(model != null) {
            // read model.paired
            modelPaired = model.isPaired();
        }
        if((dirtyFlags & 0x19L) != 0) {
            if(modelPaired) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
            // read model.paired ? VISIBLE : GONE
            modelPairedVisibility = (modelPaired) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            this.customPinIndicator.setVisibility(modelPairedVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Uses the local value, which is null when the item is null, so the row stops
            // forwarding clicks.
            this.itemContainer.setOnClickListener(modelOnBluetoothDeviceClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // tvStatus shows the item's address string, not a separate status value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, modelAddress);
        }
    }
    // Listener Stub Implementations
    public static class BluetoothDeviceClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.bluetooth.presentation.devicelist.BluetoothDeviceItem value;
        public BluetoothDeviceClickListener withModel(com.daldalix.ui.session.bluetooth.presentation.devicelist.BluetoothDeviceItem value) {
            this.value = value;
            // Returns this only for a non-null item, so the installed listener always has an item
            // when onClick runs.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the item that was bound at the last listener update.
            this.value.onItemClick(view); 
        }
    }
}
