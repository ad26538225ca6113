/*
 * Binds a UserMessageViewModel to a user-message list item: the icon, the body and date texts, the
 * text colour and tint, the body line limit, the edit row's visibility and three click targets.
 * setModel and property-change callbacks on the model only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits, reads from the model just the values
 * whose bits are set, and writes them to the matching views. Click handling uses three small
 * listener classes, one instance of each cached per binding, that forward clicks to the current
 * model. All access to mDirtyFlags is done under a lock on this binding.
 */
package com.daldalix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.resources.BR;

public class ItemUserMessagesOverviewBindingImpl extends UserMessagesItemBinding  {

    /**
     * No included layouts and no extra id-only views, so mapBindings collects just the views that
     * carry binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    // variables
    private ItemUserMessagesOverviewBindingImpl.AcknowledgeClickListener mModelOnAcknowledgeClickedAndroidViewViewOnClickListener;
    private ItemUserMessagesOverviewBindingImpl.DeleteClickListener mModelOnDeleteClickedAndroidViewViewOnClickListener;
    private ItemUserMessagesOverviewBindingImpl.ConstraintLayoutClickListener mModelOnConstraintLayoutClickedAndroidViewViewOnClickListener;
    /**
     * Bit meaning: 0x1 model replaced or all properties changed, 0x2 icon, 0x4 timestamp, 0x8
     * iconTint, 0x10 visibleLimit, 0x20 address, 0x40 toggleVisibility, 0x80 full invalidate;
     * starts all ones until the constructor narrows it through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemUserMessagesOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten views are collected: binding indices 0 to 9, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemUserMessagesOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is one observable local field, the model, registered later as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared so the binding tags from the layout do not linger on the views once
        // they have been resolved.
        this.ivAcknowledgeMessage.setTag(null);
        this.ivDeleteMessage.setTag(null);
        this.ivItemIcon.setTag(null);
        this.llEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBody.setTag(null);
        this.tvDate.setTag(null);
        this.tvMessageAcknowledge.setTag(null);
        this.tvMessageDelete.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit 0x80 is needed, because each mask in
                // executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist here, so pending work means only that some dirty bit is
            // still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known; any other id returns false and the value is ignored.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.usermessages.UserMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.client.usermessages.UserMessageViewModel Model) {
        // Registers as observer of the new model in slot 0 and drops the old one, so property
        // callbacks from it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 appears in every mask, so replacing the model refreshes all bound views and
            // rebuilds the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.usermessages.UserMessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.usermessages.UserMessageViewModel Model, int fieldId) {
        // Each property id sets only its own bit, so the next pass updates just the views that
        // depend on it; unknown ids return false and request no rebind.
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
        else if (fieldId == BR.timestamp) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.iconTint) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.visibleLimit) {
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
        else if (fieldId == BR.toggleVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a change arriving while views are
            // written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetAddress = null;
        int modelVisibleLimit = 0;
        android.view.View.OnClickListener modelOnAcknowledgeClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnDeleteClickedAndroidViewViewOnClickListener = null;
        int modelGetToggleVisibility = 0;
        android.graphics.drawable.Drawable modelGetIcon = null;
        int modelGetIconTint = 0;
        android.view.View.OnClickListener modelOnConstraintLayoutClickedAndroidViewViewOnClickListener = null;
        java.lang.String modelGetTimestamp = null;
        com.daldalix.ui.session.client.usermessages.UserMessageViewModel model = mModel;

        // Mask 0xff covers all seven property bits plus the full-invalidate bit, so a pass with no
        // dirty bits skips every model read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: after an iconTint change the flags are 0x8 and 0x8 & 0x89 is non-zero, so
            // only the tint is read; 0x8 & 0x83 is zero, so the icon is left as it is.
            if (((dirtyFlags & 0x89L) != 0) && model != null) {
                    // read model.iconTint
                modelGetIconTint = model.getIconTint();
            }
            // Listeners depend only on the model object, so they are rebuilt only when the model
            // is replaced or everything is invalidated, not on single property changes.
            if (((dirtyFlags & 0x81L) != 0) && model != null) {

                    // read model::onAcknowledgeClicked
                if (mModelOnAcknowledgeClickedAndroidViewViewOnClickListener == null) {
                    modelOnAcknowledgeClickedAndroidViewViewOnClickListener = new ItemUserMessagesOverviewBindingImpl.AcknowledgeClickListener();
                    mModelOnAcknowledgeClickedAndroidViewViewOnClickListener = (ItemUserMessagesOverviewBindingImpl.AcknowledgeClickListener) modelOnAcknowledgeClickedAndroidViewViewOnClickListener;
                }
                modelOnAcknowledgeClickedAndroidViewViewOnClickListener = mModelOnAcknowledgeClickedAndroidViewViewOnClickListener;
                // withModel stores the model in the cached listener and returns it; a null model
                // returns null, so the views then get no click listener.
                modelOnAcknowledgeClickedAndroidViewViewOnClickListener = mModelOnAcknowledgeClickedAndroidViewViewOnClickListener.withModel(model)
;
                // read model::onDeleteClicked
                if (mModelOnDeleteClickedAndroidViewViewOnClickListener == null) {
                    modelOnDeleteClickedAndroidViewViewOnClickListener = new ItemUserMessagesOverviewBindingImpl.DeleteClickListener();
                    mModelOnDeleteClickedAndroidViewViewOnClickListener = (ItemUserMessagesOverviewBindingImpl.DeleteClickListener) modelOnDeleteClickedAndroidViewViewOnClickListener;
                }
                modelOnDeleteClickedAndroidViewViewOnClickListener = mModelOnDeleteClickedAndroidViewViewOnClickListener;
                modelOnDeleteClickedAndroidViewViewOnClickListener = mModelOnDeleteClickedAndroidViewViewOnClickListener.withModel(model)
;
                // read model::onConstraintLayoutClicked
                if (mModelOnConstraintLayoutClickedAndroidViewViewOnClickListener == null) {
                    modelOnConstraintLayoutClickedAndroidViewViewOnClickListener = new ItemUserMessagesOverviewBindingImpl.ConstraintLayoutClickListener();
                    mModelOnConstraintLayoutClickedAndroidViewViewOnClickListener = (ItemUserMessagesOverviewBindingImpl.ConstraintLayoutClickListener) modelOnConstraintLayoutClickedAndroidViewViewOnClickListener;
                }
                modelOnConstraintLayoutClickedAndroidViewViewOnClickListener = mModelOnConstraintLayoutClickedAndroidViewViewOnClickListener;
                modelOnConstraintLayoutClickedAndroidViewViewOnClickListener = mModelOnConstraintLayoutClickedAndroidViewViewOnClickListener.withModel(model)
;
            }
            // When model is null none of these reads happen, leaving null strings and zero ints
            // that are still written to the views below.
            if (((dirtyFlags & 0x83L) != 0) && model != null) {
                    // read model.icon
                modelGetIcon = model.getIcon();
            }
            if (((dirtyFlags & 0xa1L) != 0) && model != null) {
                    // read model.address
                modelGetAddress = model.getAddress();
            }
            if (((dirtyFlags & 0x91L) != 0) && model != null) {
                    // read model.visibleLimit
                modelVisibleLimit = model.getVisibleLimit();
            }
            if (((dirtyFlags & 0xc1L) != 0) && model != null) {
                    // read model.toggleVisibility
                modelGetToggleVisibility = model.getToggleVisibility();
            }
            if (((dirtyFlags & 0x85L) != 0) && model != null) {
                    // read model.timestamp
                modelGetTimestamp = model.getTimestamp();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {
            this.ivAcknowledgeMessage.setOnClickListener(modelOnAcknowledgeClickedAndroidViewViewOnClickListener);
            this.ivDeleteMessage.setOnClickListener(modelOnDeleteClickedAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(modelOnConstraintLayoutClickedAndroidViewViewOnClickListener);
            this.tvMessageAcknowledge.setOnClickListener(modelOnAcknowledgeClickedAndroidViewViewOnClickListener);
            this.tvMessageDelete.setOnClickListener(modelOnDeleteClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // image tint lists need API 21
            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.ivAcknowledgeMessage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelGetIconTint));
            }
            this.tvBody.setTextColor(modelGetIconTint);
            this.tvDate.setTextColor(modelGetIconTint);
            this.tvMessageAcknowledge.setTextColor(modelGetIconTint);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Icon updates go through the library's image-drawable adapter rather than calling
            // ImageView directly.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivItemIcon, modelGetIcon);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The edit row and the view at index 4 always get the same visibility value from
            // toggleVisibility.
            this.llEdit.setVisibility(modelGetToggleVisibility);
            this.mboundView4.setVisibility(modelGetToggleVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The line limit is read from visibleLimit and applies only to the body text.
            this.tvBody.setMaxLines(modelVisibleLimit);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Body text is filled from the model's address, gated by the address bit 0x20, not by
            // any other property.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, modelGetAddress);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelGetTimestamp);
        }
    }
    // Listener Stub Implementations
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.usermessages.UserMessageViewModel value;
        /**
         * Re-points the single listener at a model; returning null for a null model keeps onClick
         * from ever running with a null value through the bindings above.
         */
        public DeleteClickListener withModel(com.daldalix.ui.session.client.usermessages.UserMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click with the clicked view to the model read when the listener was
            // last bound.
            this.value.onDeleteClicked(view); 
        }
    }
    public static class AcknowledgeClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.usermessages.UserMessageViewModel value;
        public AcknowledgeClickListener withModel(com.daldalix.ui.session.client.usermessages.UserMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Called from both the acknowledge icon and the acknowledge label, since
            // executeBindings installs this same instance on both.
            this.value.onAcknowledgeClicked(view); 
        }
    }
    public static class ConstraintLayoutClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.usermessages.UserMessageViewModel value;
        public ConstraintLayoutClickListener withModel(com.daldalix.ui.session.client.usermessages.UserMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Installed on the root layout, so a tap anywhere on the item that is not consumed by
            // a child reaches the model.
            this.value.onConstraintLayoutClicked(view); 
        }
    }
}
