/*
 * Binds one row of the user-message configuration overview to a UserMessageConfigItemViewModel by
 * showing its icon, address, type label and colors, toggling the handle's visibility, and sending
 * icon and row clicks back to the model. setModel and property-change callbacks mark bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the changed getters, and updates only the affected views. Cached listener stubs
 * are re-pointed at the current model on every model change.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.client.usermessages.UserMessageConfigItemViewModel;

public class ItemUserMessagesConfigOverviewBindingImpl extends ItemUserMessagesConfigOverviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    };

    /**
     * Starts with every bit set so that hasPendingBindings reports work right away. The
     * constructor's invalidateAll then replaces this with the single full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemUserMessagesConfigOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are collected: index 0 is the root ConstraintLayout and indexes 1 to 4
        // are the icon, the two texts and the handle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserMessagesConfigOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot used by updateRegistration(0, Model). The order of
        // the casts must follow the superclass constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivHandle.setTag(null);
        this.ivItemIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so views are populated even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask and forces a full rebind. Property bits: 0x1 model,
                // 0x2 icon, 0x4 address, 0x8 typeLabel, 0x10 iconColor, 0x20 busyVisibility.
                mDirtyFlags = 0x40L;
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
        // Only BR.model is accepted. Any other id returns false so the caller can tell that the
        // value was not applied.
        if (BR.model == variableId) {
            setModel((UserMessageConfigItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UserMessageConfigItemViewModel Model) {
        // Stops observing the previous model and starts observing the new one in slot 0. Null
        // simply detaches.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is included in every read mask, so replacing the model refreshes all views and
            // both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((UserMessageConfigItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(UserMessageConfigItemViewModel Model, int fieldId) {
        // Each recognised property sets one bit and returns true to request a rebind, and unknown
        // ids return false. For example, BR.busyVisibility sets 0x20, and 0x61 & 0x20 is nonzero,
        // so only getBusyVisibility is read and only ivHandle changes.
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
        else if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.typeLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.iconColor) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.busyVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock. A change that lands mid-bind
            // then sets new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTypeLabel = null;
        Drawable modelIcon = null;
        java.lang.String modelAddress = null;
        int modelIconColor = 0;
        int modelBusyVisibility = 0;
        UserMessageConfigItemViewModel Model = this.mModel;
        IconClickListener iconListener = null;
        OverviewItemClickListener itemListener = null;

        // Without a model, every value keeps its default: null for the drawable and strings, 0 for
        // the ints.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x43L) != 0 && Model != null) {
                // read Model.icon
                modelIcon = Model.getIcon();
            }
            if ((dirtyFlags & 0x45L) != 0 && Model != null) {
                // read Model.address
                modelAddress = Model.getAddress();
            }
            // The two stubs are allocated once and rebound on later passes. With no model the
            // listeners stay null.
            if ((dirtyFlags & 0x41L) != 0 && Model != null) {
                // reuse the cached listener stubs and point them at the current model
                if (mModelOnIconClickAndroidViewViewOnClickListener == null) {
                    mModelOnIconClickAndroidViewViewOnClickListener = new IconClickListener();
                }
                iconListener = mModelOnIconClickAndroidViewViewOnClickListener.bind(Model);
                if (mModelOnClickAndroidViewViewOnClickListener == null) {
                    mModelOnClickAndroidViewViewOnClickListener = new OverviewItemClickListener();
                }
                itemListener = mModelOnClickAndroidViewViewOnClickListener.bind(Model);
            }
            if ((dirtyFlags & 0x49L) != 0 && Model != null) {
                // read Model.typeLabel
                modelTypeLabel = Model.getTypeLabel();
            }
            if ((dirtyFlags & 0x51L) != 0 && Model != null) {
                // read Model.iconColor
                modelIconColor = Model.getIconColor();
            }
            if ((dirtyFlags & 0x61L) != 0 && Model != null) {
                // read Model.busyVisibility
                modelBusyVisibility = Model.getBusyVisibility();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The int goes straight to setVisibility. With no model it is 0, which is
            // View.VISIBLE.
            this.ivHandle.setVisibility(modelBusyVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.ivItemIcon.setOnClickListener(iconListener);
            // The item listener is set on the root layout, so a tap anywhere on the row that the
            // icon does not consume reaches the model's onClick. Null listeners clear previous
            // handlers.
            this.mboundView0.setOnClickListener(itemListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivItemIcon, modelIcon);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The address is shown in the view named tvName.
            TextViewBindingAdapter.setText(this.tvName, modelAddress);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, modelTypeLabel);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The status text and its color use separate bits (0x8 and 0x10), so a color change
            // does not rewrite the text.
            this.tvStatus.setTextColor(modelIconColor);
        }
    }
    // Listener Stub Implementations
    public static class IconClickListener implements android.view.View.OnClickListener{
        private UserMessageConfigItemViewModel viewModel;
        public IconClickListener bind(UserMessageConfigItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Yields null for a null model, so no listener pointing at nothing is installed.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the model bound by the latest bind call.
            this.viewModel.onIconClick(view); 
        }
    }
    public static class OverviewItemClickListener implements android.view.View.OnClickListener{
        private UserMessageConfigItemViewModel viewModel;
        public OverviewItemClickListener bind(UserMessageConfigItemViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view); 
        }
    }
    // cached listener stubs
    private  ItemUserMessagesConfigOverviewBindingImpl.IconClickListener mModelOnIconClickAndroidViewViewOnClickListener;
    /**
     * Both cached stubs are created lazily in executeBindings and reused for the lifetime of the
     * binding.
     */
    private  ItemUserMessagesConfigOverviewBindingImpl.OverviewItemClickListener mModelOnClickAndroidViewViewOnClickListener;
}
