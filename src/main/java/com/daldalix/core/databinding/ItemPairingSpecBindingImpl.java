/*
 * Binds one pairing list row to an observable DevicePairingItem. The preview drawable goes into
 * the device image, name and production date go into two text views, and a click on the row is
 * forwarded to the item's onDetailsClick. Replacing the model, or a property notification, sets a
 * dirty bit and requests a rebind. executeBindings then reads only the properties whose own bits,
 * or the whole-model and full-invalidation bits, are set, and writes the matching views.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;


public class ItemPairingSpecBindingImpl extends ItemPairingSpecBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in this layout carries a binding tag, so no id lookup table is needed and all
        // four slots are filled from tags.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private ItemPairingSpecBindingImpl.PairingSpecClickListener mModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemPairingSpecBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slot 0 is the root layout and slot 1 the device image; slots 2 and 3 are the two text
        // views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPairingSpecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivDeviceImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvProductionDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit and is part of every mask in executeBindings,
                // so the first pass fills all views.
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

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.pairing.DevicePairingItem) object, fieldId);
        }
        return false;
    }
    /**
     * Bits: _all 0x1, preview 0x2, name 0x4, productionDate 0x8. Any other property returns false
     * and schedules nothing.
     */
    private boolean onChangeModel(com.daldalix.ui.session.pairing.DevicePairingItem Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.preview) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.productionDate) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.model is rejected with false and leaves the current model in place.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.pairing.DevicePairingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.pairing.DevicePairingItem Model) {
        // Registering in slot 0 routes this item's notifications to onFieldChange case 0 and
        // replaces any earlier registration there.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock, so a notification during this pass sets new
            // bits and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        android.graphics.drawable.Drawable modelPreview = null;
        java.lang.String modelProductionDate = null;
        ItemPairingSpecBindingImpl.PairingSpecClickListener modelOnItemClickedAndroidViewViewOnClickListener = null;
        com.daldalix.ui.session.pairing.DevicePairingItem model = mModel;

        // 0x1f is the union of all five bits, and each property mask is its own bit plus 0x1 and
        // 0x10. A production-date notification gives 0x8, which hits 0x19 but not 0x13 or 0x15, so
        // only the production date text is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {



                if ((dirtyFlags & 0x15L) != 0) {
                    // read model.getName()
                    modelName = ((model != null) ? model.getName() : null);
                }
                // A null model passes a null drawable to the image view.
                if ((dirtyFlags & 0x13L) != 0) {
                    // read model.getPreview()
                    modelPreview = ((model != null) ? model.getPreview() : null);
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // read model.getProductionDate()
                    modelProductionDate = ((model != null) ? model.getProductionDate() : null);
                }
                // The click listener depends only on the model itself, so mask 0x11 ignores
                // individual property changes.
                if ((dirtyFlags & 0x11L) != 0) {

                        // The listener object is created once and rebound to each new item; a null
                        // item leaves the local null, and the row's click listener is removed
                        // below.
                        if (model != null) {
                            // read (model::onDetailsClick)::bind
                            if (mModelOnItemClickedAndroidViewViewOnClickListener == null) {
                                mModelOnItemClickedAndroidViewViewOnClickListener = new ItemPairingSpecBindingImpl.PairingSpecClickListener();
                            }
                            modelOnItemClickedAndroidViewViewOnClickListener = mModelOnItemClickedAndroidViewViewOnClickListener.bind(model);
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceImage, modelPreview);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView0.setOnClickListener(modelOnItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductionDate, modelProductionDate);
        }
    }
    // Listener Stub Implementations
    public static class PairingSpecClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.pairing.DevicePairingItem value;
        @Override
        public void onClick(android.view.View view) { 
            // value is non-null while this listener is attached, because bind returns null instead
            // of this for a null item.
            this.value.onDetailsClick(view);
        }
        public ItemPairingSpecBindingImpl.PairingSpecClickListener bind(com.daldalix.ui.session.pairing.DevicePairingItem value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
