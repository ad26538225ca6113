/*
 * Binds a DiscoveredDeviceViewModel to a RelativeLayout row that holds an ImageView and two
 * TextViews. The model's name, description and icon go into those views, and clicks on the row go
 * back to the model. setModel and onChangeModel only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, calls only the getters
 * whose bits are set, and writes only the affected views. The constructor ends with invalidateAll
 * so that the first pass writes every view.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ItemDeviceDiscoveredBindingImpl extends ItemDeviceDiscoveredBinding  {

    /**
     * Both lookup tables are null because this layout has no included layouts and no views found
     * only by id, so mapBindings gathers the four bound views without them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private DeviceClickListener mModelOnClickAndroidViewViewOnClickListener;

    // bit 0: model, bit 1: name, bit 2: description, bit 3: full rebind
    private long mDirtyFlags = -1L;
    
    public ItemDeviceDiscoveredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array. Slot 0 is the root, 1 the image, and 2 and 3
        // the two texts, which match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceDiscoveredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only local field id 0, the model, is ever
        // registered, in setModel.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Each bound view's tag is cleared once it has been mapped, and setRootTag then ties this
        // binding to the root view.
        this.ivDeviceImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // This replaces the initial all-ones flag value with just the full-rebind bit 0x8. Every
        // mask in executeBindings includes that bit, so the first pass writes all three outputs
        // even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because the full-rebind bit already
                // covers the work of every other bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change was recorded that executeBindings has not yet consumed.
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
            setModel((com.daldalix.ui.session.pairing.DiscoveredDeviceViewModel) variable);
        }
        else {
            // For any id other than BR.model this returns false and stores nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.pairing.DiscoveredDeviceViewModel Model) {
        // Registers a property listener on the new model under local field id 0, so that its later
        // notifications arrive in onFieldChange.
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
                return onChangeModel((com.daldalix.ui.session.pairing.DiscoveredDeviceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.pairing.DiscoveredDeviceViewModel Model, int fieldId) {
        // Each known property id sets its own bit and returns true, which tells the base class a
        // rebind is needed; an unknown id returns false. Example: a BR.name notification sets 0x2.
        // In executeBindings, 0x2 & 0xb is nonzero but 0x2 & 0xd and 0x2 & 0x9 are zero, so only
        // tvName is rewritten.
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
        else if (fieldId == BR.description) {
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
            // Taking and clearing the flags inside the lock means a notification that arrives
            // during binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelName = null;
        String modelDescription = null;
        Drawable modelIcon = null;
        com.daldalix.ui.session.pairing.DiscoveredDeviceViewModel Model = mModel;
        DeviceClickListener modelOnClickAndroidViewViewOnClickListener = null;

        // Each inner mask is bit 0 (model replaced) plus bit 3 (full rebind) plus the bit of the
        // one property it reads. 0xf is the union of all of them.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xbL) != 0)) {
                    if (Model != null) {
                        // read Model.name
                        modelName = Model.getName();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (Model != null) {
                        // read Model.description
                        modelDescription = Model.getDescription();
                    }
            }
            // Mask 0x9 has no property bit, so the icon and the click listener are refreshed only
            // when the model is replaced or everything is invalidated.
            if (((dirtyFlags & 0x9L) != 0)) {
                    if (Model != null) {
                        // read Model.icon
                        modelIcon = Model.getIcon();
                        // One listener instance is created lazily and reused on later rebinds;
                        // only its target model changes.
                        if (mModelOnClickAndroidViewViewOnClickListener == null) {
                            mModelOnClickAndroidViewViewOnClickListener = new DeviceClickListener();
                        }
                        modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.setValue(Model);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null model, the icon and the listener stay null here, so the background and
            // click handler from the previous model are cleared.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivDeviceImage, modelIcon);
            this.mboundView0.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelDescription);
        }
    }
    // Listener Stub Implementations
    public static class DeviceClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.pairing.DiscoveredDeviceViewModel value;
        /**
         * Returning null for a null model leaves the row with no listener, so onClick is not
         * reached through this binding while the value is null.
         */
        public DeviceClickListener setValue(com.daldalix.ui.session.pairing.DiscoveredDeviceViewModel value) {
            this.value = value;
            return value == null? null:this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the model's onClick.
            this.value.onClick(view); 
        }
    }
}
