/*
 * Binds a heater schedule row to a HeaterScheduleItemViewModel: the model gives a row title, a
 * status text, and an int used as both the icon tint and the status text color. A click on the
 * root RelativeLayout calls the model's onClick. Observed property changes set bits in
 * mDirtyFlags, and executeBindings takes and clears them, then refreshes only the views whose mask
 * matches. Bit 0x1 (a new model) and bit 0x10 (invalidateAll) appear in every mask, as the flag
 * mapping at the end lists.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemHeaterSchedulesOverviewBindingImpl extends ItemHeaterSchedulesOverviewBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view with an ID in this layout is also bound to an expression, so no extra
        // ID-to-slot map is needed.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first bind with a non-null model and reused afterwards by rebinding it to the
     * current model.
     */
    private com.daldalix.core.databinding.ItemHeaterSchedulesOverviewBindingImpl.ModelClickListener mModelOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ItemHeaterSchedulesOverviewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: 0 is the root RelativeLayout, and 1 to 3 are the icon and the two text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHeaterSchedulesOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the model is registered.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivItemIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in the masks 0x11, 0x13, 0x15 and 0x19, so invalidating
                // refreshes the listener and all three views.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.functions.HeaterScheduleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.functions.HeaterScheduleItemViewModel Model) {
        // Registers the model as local field 0, so its property changes reach onFieldChange and
        // then onChangeModel.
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
                return onChangeModel((com.daldalix.ui.session.client.functions.HeaterScheduleItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The bound properties iconColor, title and statusText get bits 0x2, 0x4 and 0x8; any other
     * fieldId is ignored and returns false.
     */
    private boolean onChangeModel(com.daldalix.ui.session.client.functions.HeaterScheduleItemViewModel Model, int fieldId) {
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.iconColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.statusText) {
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
            // Flags are read and reset atomically, so a property change made during binding leaves
            // its bit set for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalix.ui.session.client.functions.HeaterScheduleItemViewModel model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelStatusText = null;
        com.daldalix.core.databinding.ItemHeaterSchedulesOverviewBindingImpl.ModelClickListener modelOnClickAndroidViewViewOnClickListener = null;
        int modelIconColor = 0;

        // Only a new model or a full invalidate matches 0x11; a null model leaves the local null
        // and removes the row's click listener.
        if ((dirtyFlags & 0x11L) != 0) {
            if (model != null) {
                // the click listener is created once and rebound to the current model
                if (mModelOnClickAndroidViewViewOnClickListener == null) {
                    mModelOnClickAndroidViewViewOnClickListener = new ModelClickListener();
                }
                modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.bindModel(model);
            }
            this.mboundView0.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        // Example: an iconColor change sets 0x2; 0x2 & 0x13 is nonzero, while 0x2 & 0x15 and 0x2 &
        // 0x19 are 0, so only the tint and status color are updated.
        if ((dirtyFlags & 0x13L) != 0) {
                    if (model != null) {
                        // read model.iconColor
                        modelIconColor = model.getStatusResId();
                    }
            // image tinting is only available from API 21
            if (ViewDataBinding.getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.ivItemIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelIconColor));
            }
            // The same int from getStatusResId sets the status text color; with a null model it is
            // 0.
            this.tvStatus.setTextColor(modelIconColor);
        }
        // The text for tvName comes from getLabel, and it is null when the model is null.
        if ((dirtyFlags & 0x15L) != 0) {
                    if (model != null) {
                        // read model.title
                        modelTitle = model.getLabel();
                    }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.statusText
                        modelStatusText = model.getStatusText();
                    }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, modelStatusText);
        }
    }
    /**
     * Forwards row clicks to the bound model's onClick; bindModel returns null for a null model,
     * so onClick is never reached with a null value.
     */
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.HeaterScheduleItemViewModel value;
        public ModelClickListener bindModel(com.daldalix.ui.session.client.functions.HeaterScheduleItemViewModel value) {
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
        flag 1 (0x2L): model.iconColor
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.statusText
        flag 4 (0x10L): null
    flag mapping end*/
}
