/*
 * Binds a function overview row to an AbstractFunction: the icon, icon tint, title, status text
 * with its color, and handle visibility come from the model. Clicks on the icon go to the model's
 * onIconClick, and clicks on the whole row go to its onClick. Each observed property sets its own
 * bit in mDirtyFlags through onChangeModel. executeBindings then takes and clears the bits and
 * updates only the views whose mask, listed in the flag mapping at the end, intersects them. Bit
 * 0x1 (a new model or an all-properties change) and bit 0x40 (invalidateAll) are part of every
 * mask.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daldalix.core.R;

public class ItemFunctionOverviewBindingImpl extends ItemFunctionOverviewBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // guideline_72 has an ID but no binding expression, so it is only stored in slot 5 of the
        // bindings array.
        sViewsWithIds.put(R.id.guideline_72, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Both listener fields are created once, on the first bind with a non-null model, and then
     * rebound to each new model.
     */
    private com.daldalix.core.databinding.ItemFunctionOverviewBindingImpl.IconClickListener mModelOnIconClickAndroidViewViewOnClickListener;
    private com.daldalix.core.databinding.ItemFunctionOverviewBindingImpl.ModelClickListener mModelOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ItemFunctionOverviewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots are needed: the root layout, two ImageViews, two TextViews and the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFunctionOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the model is watched.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivHandle.setTag(null);
        this.ivItemIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in all six masks in executeBindings, so a full invalidate refreshes
                // every view and both listeners.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.functions.AbstractFunction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.functions.AbstractFunction Model) {
        // Registers the model as observed local field 0; its property notifications then come back
        // through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.functions.AbstractFunction) object, fieldId);
        }
        return false;
    }
    /**
     * Each named property maps to one bit, from 0x2 for icon up to 0x20 for handleVisibility; an
     * unknown fieldId returns false and schedules nothing.
     */
    private boolean onChangeModel(com.daldalix.ui.session.client.functions.AbstractFunction Model, int fieldId) {
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.iconColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.statusText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.handleVisibility) {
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
            // Copying and clearing under the lock lets changes made during this pass set new bits
            // that are handled by the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalix.ui.session.client.functions.AbstractFunction model = mModel;
        java.lang.String modelTitle = null;
        android.graphics.drawable.Drawable modelIcon = null;
        int modelIconColor = 0;
        java.lang.String modelStatusText = null;
        com.daldalix.core.databinding.ItemFunctionOverviewBindingImpl.IconClickListener modelOnIconClickAndroidViewViewOnClickListener = null;
        int modelHandleVisibility = 0;
        com.daldalix.core.databinding.ItemFunctionOverviewBindingImpl.ModelClickListener modelOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x41 holds only the model and invalidate bits, so the listeners are rebuilt only
        // when the model object itself changes.
        if ((dirtyFlags & 0x41L) != 0) {
            if (model != null) {
                // the click listeners are created once and rebound to the current model
                if (mModelOnIconClickAndroidViewViewOnClickListener == null) {
                    mModelOnIconClickAndroidViewViewOnClickListener = new IconClickListener();
                }
                modelOnIconClickAndroidViewViewOnClickListener = mModelOnIconClickAndroidViewViewOnClickListener.bindModel(model);

                if (mModelOnClickAndroidViewViewOnClickListener == null) {
                    mModelOnClickAndroidViewViewOnClickListener = new ModelClickListener();
                }
                modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.bindModel(model);
            }
            // With a null model both locals stay null, which removes the icon and row click
            // listeners.
            this.ivItemIcon.setOnClickListener(modelOnIconClickAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        // Example: an icon change sets 0x2; 0x2 & 0x43 is nonzero, but 0x2 & 0x45, 0x49, 0x51 and
        // 0x61 are all 0, so only the drawable is updated.
        if ((dirtyFlags & 0x43L) != 0) {
                    if (model != null) {
                        // read model.icon
                        modelIcon = model.getIcon();
                    }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivItemIcon, modelIcon);
        }
        // One value drives both the icon tint and tvStatus's text color, so a change of iconColor
        // updates both views together.
        if ((dirtyFlags & 0x45L) != 0) {
                    if (model != null) {
                        // read model.iconColor
                        modelIconColor = model.getIconColor();
                    }
            // image tinting is only available from API 21
            if (ViewDataBinding.getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.ivItemIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelIconColor));
            }
            // With a null model the color is 0, which is fully transparent, so the status text
            // becomes invisible.
            this.tvStatus.setTextColor(modelIconColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                    if (model != null) {
                        // read model.statusText
                        modelStatusText = model.getStatusText();
                    }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, modelStatusText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.handleVisibility
                        modelHandleVisibility = model.getHandleVisibility();
                    }
            // With a null model the value stays 0, which equals View.VISIBLE, so the handle is
            // shown.
            this.ivHandle.setVisibility(modelHandleVisibility);
        }
    }
    /**
     * Forwards clicks on the icon to the bound model's onIconClick.
     */
    public static class IconClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.AbstractFunction value;
        public IconClickListener bindModel(com.daldalix.ui.session.client.functions.AbstractFunction value) {
            this.value = value;
            // A null model gives a null listener, so the icon never holds a listener with a null
            // value.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onIconClick(view); 
        }
    }
    /**
     * Forwards clicks on the row's root layout to the bound model's onClick.
     */
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.AbstractFunction value;
        public ModelClickListener bindModel(com.daldalix.ui.session.client.functions.AbstractFunction value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.icon
        flag 2 (0x4L): model.iconColor
        flag 3 (0x8L): model.title
        flag 4 (0x10L): model.statusText
        flag 5 (0x20L): model.handleVisibility
        flag 6 (0x40L): null
    flag mapping end*/
}
