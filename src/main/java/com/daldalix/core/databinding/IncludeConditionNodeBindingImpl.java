/*
 * Binds a ConditionsFragment to a condition node row: the label's text, visibility and click
 * handler, and the visibility of a second text view. The model's property notifications arrive
 * through onFieldChange and set one of five bits in mDirtyFlags. executeBindings takes and clears
 * the bits under the lock, rereads only the values whose masks match and applies them. The click
 * handler is one cached listener rebound to each non-null model, which forwards clicks to
 * onOperatorClick.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class IncludeConditionNodeBindingImpl extends IncludeConditionNodeBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
            /**
             * Created on the first rebind with a non-null model, then reused.
             */
            private com.daldalix.core.databinding.IncludeConditionNodeBindingImpl.ConditionNodeLabelClickListener mModelOnLabelClickedAndroidViewViewOnClickListener;

    // 0x1: model, 0x2: model.conditionText, 0x4: model.multipleVisibility, 0x8: model.emptyVisibility, 0x10: rebind all
    private long mDirtyFlags = -1L;

    static {
        // Slots 3 and 4 are found by id and carry no expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_condition_header, 3);
        sViewsWithIds.put(com.daldalix.resources.R.id.rv_arguments, 4);
    }

    public IncludeConditionNodeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: 0 to 2 are found by binding tags, and 3 and 4 by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeConditionNodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching id 0 in setModel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.relativeLayout.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // Sets 0x10, which matches every mask, so the first pass applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches all the masks in executeBindings.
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
            setModel((com.daldalix.ui.session.client.functions.ConditionsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.functions.ConditionsFragment Model) {
        // Registers the model as observed field 0 so its notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every mask, so a new or null model rereads all four bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.functions.ConditionsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.functions.ConditionsFragment Model, int fieldId) {
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == com.daldalix.resources.BR.displayText) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == com.daldalix.resources.BR.multipleVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == com.daldalix.resources.BR.emptyVisibility) {
            // Example: an emptyVisibility notification sets 0x8. In executeBindings, 0x8 matches
            // only mask 0x19, so only mboundView2's visibility is reread and applied.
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
            // Snapshot and clear happen together under the lock, so changes during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
                java.lang.String modelConditionText = null;
                com.daldalix.ui.session.client.functions.ConditionsFragment Model = mModel;
        int modelMultipleVisibility = 0;
        int modelEmptyVisibility = 0;
            com.daldalix.core.databinding.IncludeConditionNodeBindingImpl.ConditionNodeLabelClickListener modelOnLabelClickedAndroidViewViewOnClickListener = null;

        // 0x1f covers all five bits; with a null model the values stay null or 0.
        if ((dirtyFlags & 0x1fL) != 0) {


                    // read model.conditionText
                    modelConditionText = ((dirtyFlags & 0x13L) != 0) ? ((Model != null) ? Model.getConditionText() : null) : (modelConditionText);
                    // read model.multipleVisibility
                    modelMultipleVisibility = ((dirtyFlags & 0x15L) != 0) ? ((Model != null) ? Model.getMultipleVisibility() : 0) : (modelMultipleVisibility);
                    // read model.emptyVisibility
                    modelEmptyVisibility = ((dirtyFlags & 0x19L) != 0) ? ((Model != null) ? Model.getEmptyVisibility() : 0) : (modelEmptyVisibility);
            // Only model-level bits with a non-null model produce a listener; with a null model it
            // stays null and the label loses its click handler.
            if ((dirtyFlags & 0x11L) != 0 && Model != null) {
                        // read (model::onLabelClicked)
                        modelOnLabelClickedAndroidViewViewOnClickListener = ((mModelOnLabelClickedAndroidViewViewOnClickListener == null) ? (mModelOnLabelClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.IncludeConditionNodeBindingImpl.ConditionNodeLabelClickListener()) : mModelOnLabelClickedAndroidViewViewOnClickListener).bind(Model);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(modelEmptyVisibility);
        }
        // tvLabel has three separate bindings: the handler under 0x11, the text under 0x13 and the
        // visibility under 0x15. A change to one does not reapply the others.
        if ((dirtyFlags & 0x11L) != 0) {

            this.tvLabel.setOnClickListener(modelOnLabelClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, modelConditionText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.tvLabel.setVisibility(modelMultipleVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ConditionNodeLabelClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.ConditionsFragment value;
        public ConditionNodeLabelClickListener bind(com.daldalix.ui.session.client.functions.ConditionsFragment value) {
            this.value = value;
            // A null model yields a null listener, so the view would get no handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        // Bound only with a non-null model, so value is set when a click arrives.
        this.value.onOperatorClick(view); 
        }
    }
}
