/*
 * Binds the onboarding countdown screen to an observable CountdownViewModel: its progress in
 * permille, its countdown text and four visibility values drive a ProgressBar and three TextViews.
 * setModel registers the model in slot 0, and each property notification maps to its own dirty
 * bit, with 0x1 for the model or all fields and 0x80 for a full invalidate. executeBindings takes
 * and clears the bits under the lock. It then reads only the getters whose mask overlaps them and
 * sets only those view properties, so a single property change touches one view attribute.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentCountdownTimerBindingImpl extends com.daldalix.core.databinding.FragmentCountdownTimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title needs an id lookup. The other five views are bound and found without ids,
        // and with the root in slot 0 this gives six slots.
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_title, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCountdownTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCountdownTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbTimer.setTag(null);
        // Tags are cleared from the four views that receive values from the model.
        this.tvConnectionReminder.setTag(null);
        this.tvExplanation.setTag(null);
        this.tvTimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 lies in every mask in executeBindings, so this one bit makes the next pass
            // refresh all six view properties.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.onboarding.CountdownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.onboarding.CountdownViewModel Model) {
        // Registration makes the model's property notifications reach onFieldChange; a null model
        // drops the previous one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // The model bit 0x1 is in every mask, so a new model refreshes every bound property at
            // once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    private boolean onChangeModel(com.daldalix.ui.session.onboarding.CountdownViewModel model, int fieldId) {
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.progressPermille) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.secondaryVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.countdownText) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.tertiaryVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.primaryVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.progressVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // An unknown field id sets no bit and reports that nothing changed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.onboarding.CountdownViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits inside the lock means a change arriving during the view
        // updates is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of 0 and null stay in place when the model is null; 0 is View.VISIBLE, so a
        // missing model shows every view with empty text and zero progress.
        int modelSecondaryVisibility = 0;
        int modelProgressPermille = 0;
        int modelProgressVisibility = 0;
        com.daldalix.ui.session.onboarding.CountdownViewModel model = mModel;
        int modelPrimaryVisibility = 0;
        int modelTertiaryVisibility = 0;
        java.lang.String modelCountdownText = null;

        // 0xff covers all eight bits, so this block is entered whenever any flag is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the model bit 0x1, the invalidate bit 0x80 and the property's own bit.
            // For example, 0x83 is 0x1 | 0x2 | 0x80 for progressPermille.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (model != null) {
                        // read model.getProgressPermille()
                        modelProgressPermille = model.getProgressPermille();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (model != null) {
                        // read model.getProgressVisibility()
                        modelProgressVisibility = model.getProgressVisibility();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (model != null) {
                        // read model.getTertiaryVisibility()
                        modelTertiaryVisibility = model.getTertiaryVisibility();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (model != null) {
                        // read model.getSecondaryVisibility()
                        modelSecondaryVisibility = model.getSecondaryVisibility();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (model != null) {
                        // read model.getCountdownText()
                        modelCountdownText = model.getCountdownText();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (model != null) {
                        // read model.getPrimaryVisibility()
                        modelPrimaryVisibility = model.getPrimaryVisibility();
                    }
            }
        }
        // Example: a progressPermille notification leaves the bits at 0x2. Here 0x2 & 0x83 is
        // nonzero, so the progress is set, but 0x2 & 0x85 is 0, so the bar's visibility is left as
        // it is.
        if ((dirtyFlags & 0x83L) != 0) {

            this.pbTimer.setProgress(modelProgressPermille);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The bar's visibility comes from secondaryVisibility, not from progressVisibility.
            this.pbTimer.setVisibility(modelSecondaryVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The reminder text follows progressVisibility.
            this.tvConnectionReminder.setVisibility(modelProgressVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.tvExplanation.setVisibility(modelPrimaryVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The timer text and its visibility use separate bits, 0x8 and 0x10, so a text change
            // does not reapply the visibility.
            TextViewBindingAdapter.setText(this.tvTimer, modelCountdownText);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.tvTimer.setVisibility(modelTertiaryVisibility);
        }
    }
}
