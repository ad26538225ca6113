/*
 * Binds a DeviceCardContract model to a device details layout, setting its drawables, texts,
 * visibility values and four click listeners. setVariable or setModel registers the model for
 * property-change callbacks, and onChangeModel turns each reported property into one bit of
 * m$DirtyFlags$. executeBindings later takes and clears those bits, calls only the getters whose
 * bits are set and pushes the results to the matching views. Bit 0x1 marks a new model reference
 * and 0x1000 a full invalidation, so every mask also tests these two bits. The four static
 * listener classes hold the current model and forward view clicks to it.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.base.DeviceCardContract;

public class FragmentDetailsBindingImpl extends FragmentDetailsBinding  {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the guideline's view ID to slot 12 of the object array, which matches the
        // (Guideline) objArr[12] cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * ProgressBar in slot 11 that the base class does not expose; its visibility is driven by the
     * same value as progressBar2.
     */
    @NonNull
    private final ProgressBar mboundView11;
    // variables
    private FragmentDetailsBindingImpl.StateLabelClickListener mModelOnStateLabelClickedAndroidViewViewOnClickListener;
    private FragmentDetailsBindingImpl.IconClickListener mModelOnIconClickedAndroidViewViewOnClickListener;
    private FragmentDetailsBindingImpl.DeleteClickListener mModelOnDeleteClickedAndroidViewViewOnClickListener;
    private FragmentDetailsBindingImpl.RenameClickListener mModelOnRenameClickedAndroidViewViewOnClickListener;

    // dirty flag
    private  long m$DirtyFlags$ = 0xffffffffffffffffL;

    public FragmentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent androidx_databinding_DataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into a 13-slot array (indices 0 to 12), which the
        // private constructor then casts into typed views.
        this(androidx_databinding_DataBindingComponent, view, mapBindings(androidx_databinding_DataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsBindingImpl(androidx.databinding.DataBindingComponent androidx_databinding_DataBindingComponent, View view, Object[] objArr) {
        // The 1 passed to super is the number of observed fields; slot 0 is the model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(androidx_databinding_DataBindingComponent, view, 1
            , (ImageButton) objArr[10]
            , (ImageButton) objArr[9]
            , (Guideline) objArr[12]
            , (ImageView) objArr[1]
            , (ImageView) objArr[3]
            , (ImageView) objArr[4]
            , (ImageView) objArr[2]
            , (ProgressBar) objArr[8]
            , (TextView) objArr[6]
            , (TextView) objArr[7]
            , (TextView) objArr[5]
            );
        // Each bound view has its tag cleared after lookup, and setRootTag then attaches this
        // binding to the root view.
        this.btnDeleteDevice.setTag(null);
        this.btnRename.setTag(null);
        this.ivDeviceIcon.setTag(null);
        this.ivDeviceOverlayIcon.setTag(null);
        this.ivDeviceTopLeftIcon.setTag(null);
        this.ivIconOverlayGeneral.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (ProgressBar) objArr[11];
        this.mboundView11.setTag(null);
        this.progressBar2.setTag(null);
        this.tvName.setTag(null);
        this.tvState.setTag(null);
        this.tvUnknownOverlay.setTag(null);
        setRootTag(view);
        // Requesting a full invalidation here makes the first executeBindings pass fill every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x1000 alone is part of every mask in
                // executeBindings, so any bits set earlier are already covered.
                m$DirtyFlags$ = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-invalidation bit left by the
            // constructor.
            if (m$DirtyFlags$ != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other ID returns false, which tells the caller that the
        // variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((DeviceCardContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DeviceCardContract Model) {
        // Moves the observed slot 0 to the new model, so its property changes arrive in
        // onFieldChange with localFieldId 0. Bit 0x1 then marks every model-derived view for
        // refresh, and requestRebind schedules executeBindings.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            m$DirtyFlags$ |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; callbacks for any other slot report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DeviceCardContract) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property ID into its dirty bit and returns true only for IDs it recognises, so
     * an unknown ID sets no bit and leads to no rebind. Example: BR.badgeColor sets 0x200, which
     * the 0x1201 mask in executeBindings picks up.
     */
    private boolean onChangeModel(DeviceCardContract Model, int fieldId) {
        long m$DirtyFlags = 0;
        // BR._all sets the same bit as a new model reference, which refreshes every model-derived
        // view.
        if (fieldId == BR._all) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x1L;
            }
        m$DirtyFlags = 1;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x2L;
            }
        m$DirtyFlags = 1;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x4L;
            }
        m$DirtyFlags = 1;
        }
        else if (fieldId == BR.elevation) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x8L;
            }
        m$DirtyFlags = 1;
        }
        else if (fieldId == BR.badgeIcon) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x10L;
            }
        m$DirtyFlags = 1;
        }
        else if (fieldId == BR.placeholderIcon) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x20L;
            }
        m$DirtyFlags = 1;
        }
        else if (fieldId == BR.statusColor) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x40L;
            }
        m$DirtyFlags = 1;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x80L;
            }
        m$DirtyFlags = 1;
        }
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x100L;
            }
        m$DirtyFlags = 1;
        }
        else if (fieldId == BR.badgeColor) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x200L;
            }
        m$DirtyFlags = 1;
        }
        else if (fieldId == BR.strokeWidth) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x400L;
            }
        m$DirtyFlags = 1;
        }
        else if (fieldId == BR.iconTint) {
            synchronized(this) {
                m$DirtyFlags$ |= 0x800L;
            }
        m$DirtyFlags = 1;
        }
        return m$DirtyFlags > 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int modelGetElevationAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int modelGetBadgeColorAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String modelGetAddress = null;
        android.graphics.drawable.Drawable modelGetBadgeIcon = null;
        android.graphics.drawable.Drawable modelGetPlaceholderIcon = null;
        int modelGetIconTint = 0;
        android.graphics.drawable.Drawable modelGetImage = null;
        int modelGetStatusColorAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        android.graphics.drawable.Drawable modelGetIcon = null;
        java.lang.String modelGetSubtitle = null;
        android.view.View.OnClickListener modelOnIconClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew = null;
        int modelGetStrokeWidthAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        android.view.View.OnClickListener modelOnStateLabelClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew = null;
        android.view.View.OnClickListener modelOnRenameClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew = null;
        android.view.View.OnClickListener modelOnDeleteClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew = null;

        // The flags are read and reset under the lock, so a change reported while views are being
        // updated sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = m$DirtyFlags$;
            m$DirtyFlags$ = 0;
        }
        DeviceCardContract model = mModel;
        // 0x1fff covers all thirteen bits in use, 0x1 through 0x1000.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each getter runs only when its own bit, 0x1 or 0x1000 is set; for example 0x1801 is
            // 0x800 (iconTint) plus 0x1000 plus 0x1. With a null model the locals keep their
            // defaults: null drawables and text, and 0 for the ints, which equals View.VISIBLE.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (model != null) {
                        modelGetIconTint = model.getIconTint();
                    }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                    if (model != null) {
                        modelGetPlaceholderIcon = model.getPlaceholderIcon();
                    }
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                    if (model != null) {
                        modelGetBadgeIcon = model.getBadgeIcon();
                    }
            }
            if ((dirtyFlags & 0x1003L) != 0) {
                    if (model != null) {
                        modelGetIcon = model.getIcon();
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                    if (model != null) {
                        modelGetAddress = model.getAddress();
                    }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                    if (model != null) {
                        modelGetStrokeWidthAndroidViewViewGONEAndroidViewViewVISIBLE = model.getStrokeWidth();
                    }
            }
            // The listeners depend only on the model reference, so their mask has no property bit.
            // A cached instance is reused, and setValue gives it the current model.
            if ((dirtyFlags & 0x1001L) != 0) {
                    if (model != null) {
                        // read Model::onIconClicked(View)()
                        modelOnIconClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew = (((mModelOnIconClickedAndroidViewViewOnClickListener == null) ? (mModelOnIconClickedAndroidViewViewOnClickListener = new FragmentDetailsBindingImpl.IconClickListener()) : mModelOnIconClickedAndroidViewViewOnClickListener).setValue(model));
                        // read Model::onStateLabelClicked(View)()
                        modelOnStateLabelClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew = (((mModelOnStateLabelClickedAndroidViewViewOnClickListener == null) ? (mModelOnStateLabelClickedAndroidViewViewOnClickListener = new FragmentDetailsBindingImpl.StateLabelClickListener()) : mModelOnStateLabelClickedAndroidViewViewOnClickListener).setValue(model));
                        // read Model::onDeleteClicked(View)()
                        modelOnDeleteClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew = (((mModelOnDeleteClickedAndroidViewViewOnClickListener == null) ? (mModelOnDeleteClickedAndroidViewViewOnClickListener = new FragmentDetailsBindingImpl.DeleteClickListener()) : mModelOnDeleteClickedAndroidViewViewOnClickListener).setValue(model));
                        // read Model::onRenameClicked(View)()
                        modelOnRenameClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew = (((mModelOnRenameClickedAndroidViewViewOnClickListener == null) ? (mModelOnRenameClickedAndroidViewViewOnClickListener = new FragmentDetailsBindingImpl.RenameClickListener()) : mModelOnRenameClickedAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                    if (model != null) {
                        modelGetSubtitle = model.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                    if (model != null) {
                        modelGetImage = model.getImage();
                    }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                    if (model != null) {
                        modelGetElevationAndroidViewViewGONEAndroidViewViewVISIBLE = model.getElevation();
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                    if (model != null) {
                        modelGetBadgeColorAndroidViewViewGONEAndroidViewViewVISIBLE = model.getBadgeColor();
                    }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                    if (model != null) {
                        modelGetStatusColorAndroidViewViewGONEAndroidViewViewVISIBLE = model.getStatusColor();
                    }
            }
        }
        // With a null model every listener local stays null, so these calls remove click handling
        // from the four views.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.btnDeleteDevice.setOnClickListener(modelOnDeleteClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew);
            this.btnRename.setOnClickListener(modelOnRenameClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew);
            this.ivDeviceIcon.setOnClickListener(modelOnIconClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew);
            this.tvState.setOnClickListener(modelOnStateLabelClickedAndroidViewViewOnClickListenerGetAndroidViewViewOnClickListenerAndNew);
        }
        // The int returned by getIconTint is passed straight to setVisibility on btnDeleteDevice.
        if ((dirtyFlags & 0x1801L) != 0) {
                this.btnDeleteDevice.setVisibility(modelGetIconTint);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
                // Likewise, the int returned by getStrokeWidth sets btnRename's visibility.
                this.btnRename.setVisibility(modelGetStrokeWidthAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
                // Trace: a BR.icon change sets only 0x2. 0x1003 & 0x2 is nonzero, so ivDeviceIcon
                // is updated, while 0x1005 & 0x2 is zero, so ivIconOverlayGeneral is left
                // untouched.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceIcon, modelGetIcon);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceOverlayIcon, modelGetBadgeIcon);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceTopLeftIcon, modelGetPlaceholderIcon);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIconOverlayGeneral, modelGetImage);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
                // The int returned by getElevation controls ivIconOverlayGeneral's visibility; its
                // drawable is updated separately under 0x1005.
                this.ivIconOverlayGeneral.setVisibility(modelGetElevationAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
                // One getBadgeColor value sets the visibility of both progress bars.
                this.mboundView11.setVisibility(modelGetBadgeColorAndroidViewViewGONEAndroidViewViewVISIBLE);
                this.progressBar2.setVisibility(modelGetBadgeColorAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
                // tvName shows getAddress and tvState shows getSubtitle, each refreshed only under
                // its own bit.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelGetAddress);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, modelGetSubtitle);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
                // tvUnknownOverlay's visibility comes from the int returned by getStatusColor.
                this.tvUnknownOverlay.setVisibility(modelGetStatusColorAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class StateLabelClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model between binds; it is replaced on every setValue call.
         */
        private DeviceCardContract value;
        /**
         * Returns null for a null model, so the view gets no listener; otherwise it returns this,
         * so the result can go straight to setOnClickListener.
         */
        public FragmentDetailsBindingImpl.StateLabelClickListener setValue(DeviceCardContract value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Clicks on tvState call the model's onSettingsClicked.
            this.value.onSettingsClicked(view); 
        }
    }
    public static class IconClickListener implements android.view.View.OnClickListener{
        private DeviceCardContract value;
        public FragmentDetailsBindingImpl.IconClickListener setValue(DeviceCardContract value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Clicks on ivDeviceIcon call the model's onCardClicked.
            this.value.onCardClicked(view); 
        }
    }
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private DeviceCardContract value;
        public FragmentDetailsBindingImpl.DeleteClickListener setValue(DeviceCardContract value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Clicks on btnDeleteDevice call the model's onLongClicked.
            this.value.onLongClicked(view); 
        }
    }
    public static class RenameClickListener implements android.view.View.OnClickListener{
        private DeviceCardContract value;
        public FragmentDetailsBindingImpl.RenameClickListener setValue(DeviceCardContract value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Clicks on btnRename call the model's onDetailsClicked.
            this.value.onDetailsClicked(view); 
        }
    }
}
