/*
 * Binds a TabItemViewModel to a drawer entry made of a FrameLayout, an inner RelativeLayout, an
 * ImageView and a TextView. The model's ints become tint colours, its icon and address fill the
 * image and text, and clicks on the inner layout go to the model. All four views are held in this
 * class's own fields, because the parent constructor receives none of them. setModel and
 * onChangeModel record changes as bits in mDirtyFlags, and executeBindings applies only the
 * flagged ones. The constructor's invalidateAll forces one complete first pass.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ItemDrawerAccessPointBindingImpl extends DrawerAccessPointItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id-only views, both lookup tables are null.
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // listeners
    private AccessPointClickListener mModelOnClickAndroidViewViewOnClickListener;

    // bit 0: model, bit 1: textColor, bit 2: icon, bit 3: itemSubtitle, bit 4: address, bit 5: full rebind
    private long mDirtyFlags = -1L;
    
    public ItemDrawerAccessPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the frame root at 0, the inner layout at 1, the image at 2 and the text at
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDrawerAccessPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only the model is registered, under id
        // 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5, 0x20, is part of every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a recorded change that has not been applied yet.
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
            setModel((com.daldalix.ui.session.client.TabItemViewModel) variable);
        }
        else {
            // Only BR.model is accepted; any other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.client.TabItemViewModel Model) {
        // Registers a property listener on the new model so that its notifications come back
        // through onFieldChange with local field id 0.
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
                return onChangeModel((com.daldalix.ui.session.client.TabItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.TabItemViewModel Model, int fieldId) {
        // Five known ids map to bits 0x1 through 0x10, and each returns true to request a rebind.
        // Example: a BR.textColor notification sets 0x2, and 0x2 & 0x23 is nonzero while the other
        // masks give zero, so only the background tint is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.itemSubtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed inside the lock, so changes made during the pass are
            // kept for another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTextColor = 0;
        int modelItemSubtitle = 0;
        com.daldalix.ui.session.client.TabItemViewModel Model = mModel;
        Drawable modelIcon = null;
        AccessPointClickListener modelOnClickAndroidViewViewOnClickListener = null;
        String modelAddress = null;

        // 0x3f spans bits 0 through 5. Each inner mask is bit 0 plus bit 5 plus the single
        // property bit it depends on.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The int from getItemSubtitle is read under mask 0x29 and later used as the image
            // tint colour.
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (Model != null) {
                        // read Model.itemSubtitle
                        modelItemSubtitle = Model.getItemSubtitle();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {
                    if (Model != null) {
                        // read Model.textColor
                        modelTextColor = Model.getTextColor();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (Model != null) {
                        // read Model.address
                        modelAddress = Model.getAddress();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (Model != null) {
                        // read Model.icon
                        modelIcon = Model.getIcon();
                    }
            }
            // Mask 0x21 has no property bit, so the click listener is retargeted only when the
            // model is replaced or everything is invalidated.
            if (((dirtyFlags & 0x21L) != 0)) {
                    if (Model != null) {
                        // A single listener instance is created on first need and reused on later
                        // passes.
                        if (mModelOnClickAndroidViewViewOnClickListener == null) {
                            mModelOnClickAndroidViewViewOnClickListener = new AccessPointClickListener();
                        }
                        modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.setValue(Model);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {
            // setBackgroundTintList only exists from API 21, so on older builds the colour is read
            // but not applied. The converter wraps the single int colour in a ColorStateList.
            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.mboundView0.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelTextColor));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The click listener goes on the inner RelativeLayout, not on the root frame. A null
            // model yields a null listener and clears it.
            this.mboundView1.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, modelIcon);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // The same API 21 check applies to setImageTintList. With a null model the tint
                // colour stays 0.
                this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelItemSubtitle));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The text view shows the string from getAddress, or null when there is no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelAddress);
        }
    }
    // Listener Stub Implementations
    public static class AccessPointClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.TabItemViewModel value;
        public AccessPointClickListener setValue(com.daldalix.ui.session.client.TabItemViewModel value) {
            this.value = value;
            // Returning null for a null model means the inner layout gets no listener, so onClick
            // never runs against a null value through this binding.
            return value == null? null:this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the model's onClick.
            this.value.onClick(view); 
        }
    }
}
