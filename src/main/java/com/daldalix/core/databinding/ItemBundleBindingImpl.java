/*
 * Binds one BundleItemViewModel to a list row made of a RelativeLayout root, an icon ImageView and
 * a title TextView. setModel registers the model as observed field 0, and changes to its name,
 * isDemo and cardColor set dirty bits in onFieldChange. executeBindings reads and clears those
 * bits and refreshes only the affected views. cardColor tints the icon and colors the title, name
 * sets the title text, and the root gets a click listener that forwards to the model's onSelect,
 * with its clickability taken from isDemo.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.daldalix.resources.BR;
import com.daldalix.ui.session.addbundle.BundleItemViewModel;

public class ItemBundleBindingImpl extends ItemBundleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Cached listener instance, created on the first bind with a model and retargeted at each new
     * model.
     */
    private BundleItemClickListener mModelOnBundleItemClickedAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 to 0x8 follow the flag mapping below and 0x10 is the invalidate-all bit; the
     * constructor's invalidateAll replaces the initial all-ones value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemBundleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // There are three bound views at indices 0 to 2: the root, plus ivBundleIcon and
        // tvBundleTitle held by the base class.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                sIncludes, sViewsWithIds));
    }
    private ItemBundleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.ivBundleIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBundleTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask in executeBindings, so this one bit causes all views to be
            // rewritten.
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
        // Any variable id other than BR.model returns false.
        if (BR.model == variableId) {
            setModel((BundleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BundleItemViewModel Model) {
        // Registering the model as local field 0 lets its property notifications reach
        // onFieldChange; bit 0x1 then refreshes every view.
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
                return onChangeModel((BundleItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id into its bit. BR._all marks the whole model like a swap, and
     * properties the row does not show return false.
     */
    private boolean onChangeModel(BundleItemViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isDemo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.cardColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so changes arriving during binding
            // schedule another pass.
            mDirtyFlags = 0;
        }
        int modelCardColor = 0;
        String modelName = null;
        boolean modelIsDemo = false;
        BundleItemClickListener modelOnBundleItemClickedAndroidViewViewOnClickListener = null;
        BundleItemViewModel Model = mModel;

        // Each mask combines a property bit with 0x1 and 0x10: 0x19 for name, 0x13 for isDemo and
        // 0x15 for cardColor.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (Model != null) {
                    // read model.name
                    modelName = Model.getName();
                }
            }
            // The listener and isDemo are read under one mask because both feed the single
            // setOnClick call, so an isDemo change (0x2) also rebinds the listener.
            if ((dirtyFlags & 0x13L) != 0) {
                if (Model != null) {
                    // the click listener is created once and rebound to the current model
                    modelOnBundleItemClickedAndroidViewViewOnClickListener = mModelOnBundleItemClickedAndroidViewViewOnClickListener;
                    if (modelOnBundleItemClickedAndroidViewViewOnClickListener == null) {
                        modelOnBundleItemClickedAndroidViewViewOnClickListener = new BundleItemClickListener();
                        mModelOnBundleItemClickedAndroidViewViewOnClickListener = modelOnBundleItemClickedAndroidViewViewOnClickListener;
                    }
                    modelOnBundleItemClickedAndroidViewViewOnClickListener = modelOnBundleItemClickedAndroidViewViewOnClickListener.bindItem(Model);
                    // read model.isDemo
                    modelIsDemo = Model.isDemo();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (Model != null) {
                    // read model.cardColor
                    modelCardColor = Model.getCardColor();
                }
            }
        }
        // For example, a cardColor change sets 0x4, which matches only 0x15, so the icon tint and
        // title color are rewritten while the title text and click handling stay as they are.
        // Image tint lists need API 21, so older devices keep the icon untinted and only get the
        // text color.
        if ((dirtyFlags & 0x15L) != 0) {

            if(getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.ivBundleIcon.setImageTintList(Converters.convertColorToColorStateList(modelCardColor));
            }
            this.tvBundleTitle.setTextColor(modelCardColor);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The third argument sets clickability, so the row reacts to clicks only while isDemo
            // is true; with a null model it gets a null listener and isDemo false.
            ViewBindingAdapter.setOnClick(this.mboundView0, modelOnBundleItemClickedAndroidViewViewOnClickListener, modelIsDemo);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvBundleTitle, modelName);
        }
    }
    /**
     * Reusable adapter whose onClick calls onSelect on the item last passed to bindItem; bindItem
     * returns null for a null item, so no listener is installed in that case.
     */
    public static class BundleItemClickListener implements android.view.View.OnClickListener {
        private BundleItemViewModel value;

        public BundleItemClickListener bindItem(BundleItemViewModel value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSelect(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): model.isDemo
        flag 2 (0x4L): model.cardColor
        flag 3 (0x8L): model.name
    flag mapping end*/
}
