/*
 * Binds one scene-item row to a SceneItemViewModel, one way only. setModel observes the model as
 * local field 0, and onChangeModel maps each property notification to a dirty bit from 0x2 to
 * 0x40. executeBindings takes and clears the bits, reads the matching getters, converts the toggle
 * color to a background drawable, and pushes the icon, texts, colors, visibility and three click
 * listeners into the views. Bit 0x1 (a new or wholly changed model) and 0x80 (full invalidation)
 * are in every mask, so either one refreshes every view.
 */
package com.daldalix.core.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.BR;
import com.daldalix.ui.session.client.functions.SceneItemViewModel;

/**
 * It has no inverse listeners: the user can change nothing here except through the three click
 * callbacks.
 */
public class ItemConditionConnectionBindingImpl extends ItemConditionConnectionBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * Status line, fed by statusText for its text and activeColor for its text color.
     */
    @androidx.annotation.NonNull
    private final TextView mboundView3;
    // variables
    private ItemConditionConnectionBindingImpl.ClickListener mModelOnClickAndroidViewViewOnClickListener;
    /**
     * Edit, row and delete listener objects are created on the first bind and reused; rebinding
     * only swaps their model.
     */
    private ItemConditionConnectionBindingImpl.DeleteClickListener mModelOnDeleteButtonClickedAndroidViewViewOnClickListener;
    private ItemConditionConnectionBindingImpl.EditClickListener mModelOnEditButtonClickedAndroidViewViewOnClickListener;

    /**
     * The 6 passed to mapBindings is the number of views in this layout, so bindings holds indexes
     * 0 to 5.
     */
    public ItemConditionConnectionBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The views map as 0 root row, 1 icon, 2 label, 3 status text, 4 edit button and 5 delete
     * button; the super arguments are passed in the base class's order, not index order.
     */
    private ItemConditionConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivDelete.setTag(null);
        this.ivEdit.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // This runs last so the first pass reads every property of whatever model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 sits one above the highest property bit (0x40) and is part of every
                // mask, so this forces a full rebind.
                mDirtyFlags = 0x80L;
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
            setModel((SceneItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable SceneItemViewModel Model) {
        // Registering under id 0 routes this model's notifications to case 0 of onFieldChange; a
        // null model leaves nothing observed.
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
                return onChangeModel((SceneItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * It returns true only for the seven ids it knows, each after setting its bit; any other id
     * returns false, so no rebind is requested.
     */
    private boolean onChangeModel(SceneItemViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.toggleColor) {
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
        else if (fieldId == BR.title2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.statusText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.activeColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.iconTint) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets notifications that arrive during the pass set new bits
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        int modelToggleColor = 0;
        android.view.View.OnClickListener modelOnEditButtonClickedAndroidViewViewOnClickListener = null;
        int modelEnabledVisibility = 0;
        int modelActiveColor = 0;
        com.daldalix.ui.session.client.functions.SceneItemViewModel model = mModel;
        java.lang.String modelStatusText = null;
        android.view.View.OnClickListener modelOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnDeleteButtonClickedAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable modelIcon = null;
        // Holds the background derived from the toggle color, computed in the same block that
        // reads the color.
        Drawable androidDatabindingViewsDataBinderColorToDrawableModelToggleColorModelToggleColorInt0 = null;

        // 0xff covers all eight bits in use.
        if (((dirtyFlags & 0xffL) != 0)) {


            if (((dirtyFlags & 0xc1L) != 0)) {

                    if (model != null) {
                        // read model.enabledVisibility
                        modelEnabledVisibility = model.getEnabledVisibility();
                    }
            }
            // Example: BR.activeColor sets 0x20, and 0x20 & 0xa1 is nonzero, so only activeColor
            // is re-read and the text color below updates.
            if (((dirtyFlags & 0xa1L) != 0)) {

                    if (model != null) {
                        // read model.activeColor
                        modelActiveColor = model.getActiveColor();
                    }
            }
            // Rebuilt only for a new model or a full invalidation, since the targets depend only
            // on which model is set.
            if (((dirtyFlags & 0x81L) != 0)) {

                    if (model != null) {
                        // bind model::onEditClick
                        modelOnEditButtonClickedAndroidViewViewOnClickListener = ((mModelOnEditButtonClickedAndroidViewViewOnClickListener == null) ? (mModelOnEditButtonClickedAndroidViewViewOnClickListener = new ItemConditionConnectionBindingImpl.EditClickListener()) : mModelOnEditButtonClickedAndroidViewViewOnClickListener).setValue(model);
                        // bind model::onClick
                        modelOnClickAndroidViewViewOnClickListener = ((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new ItemConditionConnectionBindingImpl.ClickListener()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model);
                        // bind model::onRemoveClick
                        modelOnDeleteButtonClickedAndroidViewViewOnClickListener = ((mModelOnDeleteButtonClickedAndroidViewViewOnClickListener == null) ? (mModelOnDeleteButtonClickedAndroidViewViewOnClickListener = new ItemConditionConnectionBindingImpl.DeleteClickListener()) : mModelOnDeleteButtonClickedAndroidViewViewOnClickListener).setValue(model);
                    }
            }
            if (((dirtyFlags & 0x83L) != 0)) {

                    if (model != null) {
                        // read model.toggleColor
                        modelToggleColor = model.getToggleColor();
                    }


                    // convert model.toggleColor to a drawable
                    androidDatabindingViewsDataBinderColorToDrawableModelToggleColorModelToggleColorInt0 = (androidx.databinding.adapters.Converters.convertColorToDrawable(modelToggleColor));
            }
            // The title is read under the 0x8 bit, which onChangeModel sets for BR.title2.
            if (((dirtyFlags & 0x89L) != 0)) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
            }
            if (((dirtyFlags & 0x91L) != 0)) {

                    if (model != null) {
                        // read model.statusText
                        modelStatusText = model.getStatusText();
                    }
            }
            if (((dirtyFlags & 0x85L) != 0)) {

                    if (model != null) {
                        // read model.icon
                        modelIcon = model.getIcon();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // The delete button, the edit button and the whole row each get their own listener, so
            // a tap on a button reaches that button's callback.
            this.ivDelete.setOnClickListener(modelOnDeleteButtonClickedAndroidViewViewOnClickListener);
            this.ivEdit.setOnClickListener(modelOnEditButtonClickedAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // getEnabledVisibility controls only the delete button; the edit button's visibility
            // is not bound.
            this.ivDelete.setVisibility(modelEnabledVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, modelIcon);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Background and toggle color share mask 0x83, so a BR.toggleColor notification
            // re-reads and re-applies it in the same pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidDatabindingViewsDataBinderColorToDrawableModelToggleColorModelToggleColorInt0);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelStatusText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView3.setTextColor(modelActiveColor);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The label text comes from getTitle and refreshes on bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, modelTitle);
        }
    }
    // Listener Stub Implementations
    public static class EditClickListener implements android.view.View.OnClickListener{
        private SceneItemViewModel value;
        public EditClickListener setValue(SceneItemViewModel value) {
            this.value = value;
            // It returns null for a null model, so the view is given no listener instead of one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the edit-button tap to onEditClick.
            this.value.onEditClick(view);
        }
    }
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private SceneItemViewModel value;
        public DeleteClickListener setValue(SceneItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the delete-button tap to onRemoveClick.
            this.value.onRemoveClick(view);
        }
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        private SceneItemViewModel value;
        public ClickListener setValue(SceneItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards a tap on the row itself to onClick.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
