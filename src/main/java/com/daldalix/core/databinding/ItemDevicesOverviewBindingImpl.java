/*
 * Binds a DeviceItem to a ConstraintLayout row: five ImageViews, three TextViews, a ProgressBar
 * and a Guideline. It pushes eight observable properties and several plain getters into those
 * views, and routes clicks on the row and on the item icon back to the item. setModel and
 * onChangeModel only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the object lock, reads each getter only when its mask matches, and writes
 * only the matching views. The constructor's final invalidateAll makes the first pass write
 * everything.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ItemDevicesOverviewBindingImpl extends ItemDevicesOverviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline is found by its id rather than through a binding expression; it goes into
        // slot 10, which is why mapBindings is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_72, 10);
    }
    
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView9;
    // listeners
    private OverviewClickListener mModelOnClickAndroidViewViewOnClickListener;
    private OverviewIconClickListener mModelOnIconClickAndroidViewViewOnClickListener;

    // bit 0: model, bit 1: icon, bit 2: badgeIcon, bit 3: statusVisibility, bit 4: deviceIcon,
    // bit 5: address, bit 6: iconColor, bit 7: badgeColor, bit 8: full rebind
    private long mDirtyFlags = -1L;
    
    public ItemDevicesOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDevicesOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor receives the Guideline and the eight image and text views in this
        // cast order. The root and the ProgressBar are kept in this class's own fields.
        super(bindingComponent, root, 1
            , (Guideline) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.ivDeviceOverlay.setTag(null);
        this.ivDeviceTopLeftIcon.setTag(null);
        this.ivIconOverlayGeneral.setTag(null);
        this.ivItemIcon.setTag(null);
        this.ivUnknownOverlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.tvGroup.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8, 0x100, is the full-rebind bit; every mask below includes it, so this one
                // assignment refreshes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change is still waiting for executeBindings.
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
            setModel((com.daldalix.ui.session.client.myhome.DeviceItem) variable);
        }
        else {
            // Ids other than BR.model are reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.client.myhome.DeviceItem Model) {
        // Registers a property listener on the new item under local field id 0, so its
        // notifications reach onFieldChange.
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
                return onChangeModel((com.daldalix.ui.session.client.myhome.DeviceItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.myhome.DeviceItem Model, int fieldId) {
        // The eight known ids own bits 0x1 through 0x80 in turn, and each returns true to request
        // a rebind; any other property id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.badgeIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.statusVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.deviceIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.iconColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.badgeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set by a concurrent
            // notification for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable modelDeviceIcon = null;
        Drawable modelImage = null;
        int modelBadgeColor = 0;
        OverviewIconClickListener modelOnIconClickAndroidViewViewOnClickListener = null;
        int modelElevation = 0;
        Drawable modelBadgeIcon = null;
        com.daldalix.ui.session.client.myhome.DeviceItem Model = mModel;
        String modelSubtitle = null;
        Drawable modelIcon = null;
        int modelStatusVisibility = 0;
        String modelAddress = null;
        OverviewClickListener modelOnClickAndroidViewViewOnClickListener = null;
        String modelIconColor = null;

        // 0x1ff covers bits 0 through 8. Each inner mask is bit 0 plus bit 8 plus at most one
        // property bit.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x111L) != 0)) {
                    if (Model != null) {
                        // read Model.deviceIcon
                        modelDeviceIcon = Model.getDeviceIcon();
                    }
            }
            if (((dirtyFlags & 0x105L) != 0)) {
                    if (Model != null) {
                        // read Model.badgeIcon
                        modelBadgeIcon = Model.getBadgeIcon();
                    }
            }
            // The int from getBadgeColor is later passed straight to setVisibility on the
            // ProgressBar.
            if (((dirtyFlags & 0x181L) != 0)) {
                    if (Model != null) {
                        // read Model.badgeColor
                        modelBadgeColor = Model.getBadgeColor();
                    }
            }
            if (((dirtyFlags & 0x109L) != 0)) {
                    if (Model != null) {
                        // read Model.statusVisibility
                        modelStatusVisibility = Model.getStatusVisibility();
                    }
            }
            if (((dirtyFlags & 0x121L) != 0)) {
                    if (Model != null) {
                        // read Model.address
                        modelAddress = Model.getAddress();
                    }
            }
            if (((dirtyFlags & 0x141L) != 0)) {
                    if (Model != null) {
                        // read Model.iconColor
                        modelIconColor = Model.getIconColor();
                    }
            }
            // Mask 0x103 includes bit 1, so a BR.icon notification refreshes only ivItemIcon.
            // Example: 0x2 & 0x103 is nonzero, but 0x2 ANDed with every other mask is zero.
            if (((dirtyFlags & 0x103L) != 0)) {
                    if (Model != null) {
                        // read Model.icon
                        modelIcon = Model.getIcon();
                    }
            }
            // Mask 0x101 has no property bit. Image, elevation, subtitle and both listeners are
            // re-read only when the model is replaced or everything is invalidated. Example: a
            // statusVisibility notification sets 0x8, and 0x8 & 0x101 is zero, so tvStatus keeps
            // its text.
            if (((dirtyFlags & 0x101L) != 0)) {
                    if (Model != null) {
                        // read Model.image
                        modelImage = Model.getImage();
                        // read Model.elevation
                        modelElevation = Model.getElevation();
                        // Both listener instances are created once and reused; each rebind only
                        // retargets them at the current item.
                        if (mModelOnIconClickAndroidViewViewOnClickListener == null) {
                            mModelOnIconClickAndroidViewViewOnClickListener = new OverviewIconClickListener();
                        }
                        modelOnIconClickAndroidViewViewOnClickListener = mModelOnIconClickAndroidViewViewOnClickListener.setValue(Model);
                        if (mModelOnClickAndroidViewViewOnClickListener == null) {
                            mModelOnClickAndroidViewViewOnClickListener = new OverviewClickListener();
                        }
                        modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.setValue(Model);
                        // read Model.subtitle
                        modelSubtitle = Model.getSubtitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x105L) != 0) {
            // With a null item, every drawable here is null, so the image views are cleared rather
            // than kept from the previous item.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceOverlay, modelBadgeIcon);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceTopLeftIcon, modelDeviceIcon);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIconOverlayGeneral, modelImage);
            // The int from getElevation is used as the visibility of ivIconOverlayGeneral. With a
            // null item it stays 0, which is View.VISIBLE.
            this.ivIconOverlayGeneral.setVisibility(modelElevation);
            // Clicks on the item icon and on the whole row go to separate listeners, which call
            // onToggleClick and onClick respectively.
            this.ivItemIcon.setOnClickListener(modelOnIconClickAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, modelSubtitle);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivItemIcon, modelIcon);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The int from getStatusVisibility sets the visibility of ivUnknownOverlay, and is 0
            // (visible) when the item is null.
            this.ivUnknownOverlay.setVisibility(modelStatusVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // With a null item, modelBadgeColor is 0, so the ProgressBar is made visible.
            this.mboundView9.setVisibility(modelBadgeColor);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // tvGroup shows the string from getIconColor, and tvName below shows the string from
            // getAddress.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroup, modelIconColor);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelAddress);
        }
    }
    // Listener Stub Implementations
    public static class OverviewIconClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.myhome.DeviceItem value;
        public OverviewIconClickListener setValue(com.daldalix.ui.session.client.myhome.DeviceItem value) {
            this.value = value;
            // A null item yields a null listener, so the icon gets no click handler instead of one
            // that would call through a null value.
            return value == null? null:this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the item's onToggleClick.
            this.value.onToggleClick(view); 
        }
    }
    public static class OverviewClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.myhome.DeviceItem value;
        public OverviewClickListener setValue(com.daldalix.ui.session.client.myhome.DeviceItem value) {
            this.value = value;
            // As with the icon listener, a null item leaves the row without a click handler.
            return value == null? null:this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the item's onClick.
            this.value.onClick(view); 
        }
    }
}
