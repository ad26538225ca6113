/*
 * Keeps the bundle confirmation screen in step with an observable ConfirmBundleViewModel. setModel
 * registers the model in observable slot 0, and the model's property notifications go through
 * onFieldChange to onChangeModel, which turns them into dirty bits: 0x1 for the model or all of
 * its fields, 0x2 for thankYouText, and 0x4 for a full invalidate. executeBindings takes and
 * clears these bits under the lock, then reads the model and updates only the views whose mask
 * overlaps the taken bits. One BeginClickListener is created lazily and reused for each model.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the bundle confirmation screen: the title shows the model's thank-you text and the button
 * calls the model's onStart.
 */
public class FragmentConfirmBundleBindingImpl extends com.daldalix.core.databinding.FragmentConfirmBundleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image needs an id lookup. The button in slot 2 and the title in slot 1 are
        // bound views found without ids, and slot 0 is the root, giving four slots.
        sViewsWithIds.put(com.daldalix.resources.R.id.iv_image, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private BeginClickListener mModelOnBeginClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConfirmBundleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmBundleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // Tags on the bound views are cleared once mapBindings has located them.
        this.btnConnect.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate-all bit, which falls inside both the 0x7 text mask and the
            // 0x5 click mask, so the next pass refreshes both views.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.addbundle.ConfirmBundleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.addbundle.ConfirmBundleViewModel Model) {
        // Registering before the field is stored makes later notifications from this model reach
        // onFieldChange; passing null drops the previous registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // The model bit overlaps both masks, so swapping the model rebinds the title text and
            // the click listener together.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its model variable changed, and then schedules
        // the rebind.
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    private boolean onChangeModel(com.daldalix.ui.session.addbundle.ConfirmBundleViewModel model, int fieldId) {
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.thankYouText) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.addbundle.ConfirmBundleViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and zeroed inside the lock, so a change arriving during the view updates
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalix.ui.session.addbundle.ConfirmBundleViewModel model = mModel;
        java.lang.String modelThankYouText = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.getThankYouText()
                    modelThankYouText = model.getThankYouText();
                }
            // Example: after setModel the bits are 0x1, and 0x1 & 0x5 is nonzero, so the listener
            // is rebound to the new model. After a thankYouText change the bits are 0x2, and 0x2 &
            // 0x5 is 0, so this block is skipped.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (model != null) {
                        // read model::onBeginClicked
                        androidViewViewOnClickListener = (((mModelOnBeginClickedAndroidViewViewOnClickListener == null) ? (mModelOnBeginClickedAndroidViewViewOnClickListener = new BeginClickListener()) : mModelOnBeginClickedAndroidViewViewOnClickListener).setValue(model));
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model the listener stays null, which removes any click handler from the
            // button.
            this.btnConnect.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model leaves the text null, and that null is passed on to the title.
            TextViewBindingAdapter.setText(this.tvTitle, modelThankYouText);
        }
    }
    /**
     * Holds one model and forwards clicks to its onStart.
     */
    public static class BeginClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.addbundle.ConfirmBundleViewModel value;
        public BeginClickListener setValue(com.daldalix.ui.session.addbundle.ConfirmBundleViewModel value) {
            this.value = value;
            // Returns null for a null model so the button gets no listener, and returns itself
            // otherwise so it can be handed straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onStart(view);
        }
    }
}
