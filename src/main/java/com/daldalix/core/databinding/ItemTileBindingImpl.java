/*
 * Binds a ProfileTileViewModel to a card tile layout. The constructor maps 17 views from the
 * inflated root, and setModel registers the model so that its property changes arrive through
 * onFieldChange as bits in mDirtyFlags. executeBindings later consumes those bits and pushes only
 * the affected values into the views. Bit 0 (a new model) and bit 14 (invalidateAll) are part of
 * every mask, so either one refreshes every view, while a single property bit refreshes only its
 * own view. Every method here reads or writes mDirtyFlags under the instance lock, and
 * TileModelClickListener forwards clicks on the card to the model.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.daldalix.ui.session.client.ProfileTileViewModel;

/**
 * Each model property maps to one bit in mDirtyFlags, and each view update is guarded by a mask
 * built from that bit plus bits 0 and 14.
 */
public class ItemTileBindingImpl extends TileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Places the views that carry only an id at fixed slots 11 to 16 of the bindings array
        // built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_info, 11);
        sViewsWithIds.put(R.id.guide_vertical_25, 12);
        sViewsWithIds.put(R.id.guide_vertical_75, 13);
        sViewsWithIds.put(R.id.guide_horizontal_center, 14);
        sViewsWithIds.put(R.id.guide_vertical_50, 15);
        sViewsWithIds.put(R.id.guide_horizontal_top, 16);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.daldalix.ui.base.SquareLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    /**
     * Single click-listener instance, created lazily in executeBindings and rebound to each new
     * model instead of being reallocated.
     */
    private TileModelClickListener mModelOnClickAndroidViewViewOnClickListener;

    public ItemTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots, indices 0 to 16, which matches the highest slot used in
        // sViewsWithIds and in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the model, at local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags the inflated layout used to locate these views.
        this.ivDeviceIcon.setTag(null);
        this.ivDeviceOverlay.setTag(null);
        this.ivDeviceStateIcon.setTag(null);
        this.ivDeviceTopLeftIcon.setTag(null);
        this.ivDragHandle.setTag(null);
        this.ivIconOverlayGeneral.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.daldalix.ui.base.SquareLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        // setRootTag links this binding to its root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 14 alone rather than OR-ing it in; every guard in
                // executeBindings includes 0x4000, so the next pass reads every getter and sets
                // every view. This also overwrites the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work that has not run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((ProfileTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ProfileTileViewModel Model) {
        // Registration comes first so the new model reports its property changes through
        // onFieldChange with local id 0. A null model is stored as it is, and the next pass then
        // gives every view its default value.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 is in every mask, so a new model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field; any other id returns false, and nothing is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ProfileTileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ProfileTileViewModel Model, int fieldId) {
        // BR._all marks bit 0, exactly as a new model does. Each other branch sets only its
        // property's bit. For example, a textColor change sets 0x2; the only mask in
        // executeBindings that contains 0x2 is 0x4003, so only mboundView1's background is
        // rebuilt. Unknown ids return false.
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
        else if (fieldId == BR.placeholder) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.previewIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.alertVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.background) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.enabledVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.badgeCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.disabledVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.overlayColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside one lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0, and these are the values views receive when the model is
        // null; a visibility of 0 is View.VISIBLE.
        java.lang.String modelAddress = null;
        android.graphics.drawable.Drawable modelPreviewIcon = null;
        android.graphics.drawable.Drawable modelResourceDrawable = null;
        com.daldalix.ui.session.client.ProfileTileViewModel model = mModel;
        android.graphics.drawable.Drawable modelBackground = null;
        android.graphics.drawable.Drawable modelPlaceholder = null;
        java.lang.String modelSubtitle = null;
        TileModelClickListener modelOnClickAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable modelIcon = null;
        int modelOnlineVisibility = 0;
        int modelAlertVisibility = 0;
        int modelBadgeCount = 0;
        int modelDisabledVisibility = 0;
        int modelTextColor = 0;
        int modelOverlayColor = 0;
        int modelEnabledVisibility = 0;
        int modelVisibility = 0;

        // 0x7fff covers all 15 flags; the reads below call only the getters whose mask overlaps
        // the dirty bits.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Each mask is bit 14 plus bit 0 plus one property bit; here 0x800 is the address bit.
            if ((dirtyFlags & 0x4801L) != 0) {
                if (model != null) {
                    // read model.address
                    modelAddress = model.getAddress();
                }
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                if (model != null) {
                    // read model.previewIcon
                    modelPreviewIcon = model.getPreviewIcon();
                }
            }
            // 0x4001 has no property bit, so resourceDrawable, onlineVisibility and the listener
            // refresh only on a new model, BR._all or invalidateAll, and never on a
            // single-property notification.
            if ((dirtyFlags & 0x4001L) != 0) {
                if (model != null) {
                    // read model.resourceDrawable
                    modelResourceDrawable = model.getResourceDrawable();
                    // read model.onlineVisibility
                    modelOnlineVisibility = model.getOnlineVisibility();

                    // the click listener instance is created once and rebound to the current model
                    if (mModelOnClickAndroidViewViewOnClickListener == null) {
                        mModelOnClickAndroidViewViewOnClickListener = new TileModelClickListener();
                    }
                    // bindModel stores the model in the same instance and returns it, so the card
                    // keeps pointing at one listener object.
                    modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.bindModel(model);
                }
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                if (model != null) {
                    // read model.background
                    modelBackground = model.getBackground();
                }
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                if (model != null) {
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                if (model != null) {
                    // read model.alertVisibility
                    modelAlertVisibility = model.getAlertVisibility();
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                if (model != null) {
                    // read model.placeholder
                    modelPlaceholder = model.getPlaceholder();
                }
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                if (model != null) {
                    // read model.icon
                    modelIcon = model.getIcon();
                }
            }
            // 0x6001 carries bit 13 (0x2000), the visibility property.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (model != null) {
                    // read model.visibility
                    modelVisibility = model.getVisibility();
                }
            }
            if ((dirtyFlags & 0x4003L) != 0) {
                if (model != null) {
                    // read model.textColor
                    modelTextColor = model.getTextColor();
                }
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                if (model != null) {
                    // read model.badgeCount
                    modelBadgeCount = model.getBadgeCount();
                }
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                if (model != null) {
                    // read model.disabledVisibility
                    modelDisabledVisibility = model.getDisabledVisibility();
                }
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                if (model != null) {
                    // read model.enabledVisibility
                    modelEnabledVisibility = model.getEnabledVisibility();
                }
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                if (model != null) {
                    // read model.overlayColor
                    modelOverlayColor = model.getOverlayColor();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5001L) != 0) {

            // overlayColor (bit 12) becomes tvName's text color, while address (bit 11) sets
            // tvName's text further down.
            this.tvName.setTextColor(modelOverlayColor);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivDeviceIcon, modelIcon);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivDeviceOverlay, modelPlaceholder);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivDeviceStateIcon, modelPreviewIcon);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            // ivDeviceStateIcon takes its drawable from previewIcon and its visibility from
            // alertVisibility under separate masks, so either one can change without touching the
            // other.
            this.ivDeviceStateIcon.setVisibility(modelAlertVisibility);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivDeviceTopLeftIcon, modelBackground);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.ivDragHandle.setVisibility(modelVisibility);
        }
        if ((dirtyFlags & 0x4001L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivIconOverlayGeneral, modelResourceDrawable);
            this.ivIconOverlayGeneral.setVisibility(modelOnlineVisibility);
            // With a null model the local listener stays null, so this call clears the card's
            // click listener.
            this.mboundView0.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            // convertColorToDrawable wraps the textColor int in a ColorDrawable for mboundView1's
            // background; with a null model the color is 0, which is fully transparent.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(modelTextColor));
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            this.tvStatus.setVisibility(modelEnabledVisibility);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, modelAddress);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            TextViewBindingAdapter.setText(this.tvStatus, modelSubtitle);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            // badgeCount (bit 9) is applied as tvStatus's text color, while subtitle (bit 8)
            // supplies its text.
            this.tvStatus.setTextColor(modelBadgeCount);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            this.mboundView7.setVisibility(modelDisabledVisibility);
        }
    }
    // Listener Stub Implementations
    public static class TileModelClickListener implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; bindModel replaces it.
         */
        private ProfileTileViewModel value;
        public TileModelClickListener bindModel(ProfileTileViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener holding a null value is handed to
            // the view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the model's onClick.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.textColor
        flag 2 (0x4L): model.icon
        flag 3 (0x8L): model.placeholder
        flag 4 (0x10L): model.previewIcon
        flag 5 (0x20L): model.alertVisibility
        flag 6 (0x40L): model.background
        flag 7 (0x80L): model.enabledVisibility
        flag 8 (0x100L): model.subtitle
        flag 9 (0x200L): model.badgeCount
        flag 10 (0x400L): model.disabledVisibility
        flag 11 (0x800L): model.address
        flag 12 (0x1000L): model.overlayColor
        flag 13 (0x2000L): model.visibility
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
