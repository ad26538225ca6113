/*
 * Keeps a layout with a scene name text and an edit image button in step with an
 * ItemViewModelWithContext: tvSceneName shows the model's name and btnGoToScene clicks reach the
 * model's onEditClicked. setModel and onChangeModel record changes as bits in the shared
 * mDirtyFlags mask and request a rebind. executeBindings later takes and clears the mask and
 * updates just the views whose bits are set. The constructor ends with invalidateAll, so the first
 * pass writes both views.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.resources.BR;
import com.daldalix.ui.session.client.functions.ItemViewModelWithContext;

public class IncludeDeviceDetailsSceneBindingImpl extends IncludeDeviceDetailsSceneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // listeners
    private EditClickListener mModelOnEditClickedAndroidViewViewOnClickListener;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x4, so hasPendingBindings
     * is true from the start.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // constructors
    public IncludeDeviceDetailsSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {

        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The _all id marks 0x1, the same bit a new model sets, so the text and the listener both
     * refresh. The name id marks only 0x2. Any other property returns false and schedules nothing.
     */
    private boolean onChangeModel(ItemViewModelWithContext model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.name) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so a change that arrives during the pass sets new bits
        // and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String tviewModelGetName = null;
        com.daldalix.ui.session.client.functions.ItemViewModelWithContext viewModel = mModel;
        com.daldalix.core.databinding.IncludeDeviceDetailsSceneBindingImpl.EditClickListener viewModelOnEditClickedAndroidViewViewOnClickListener = null;

        // 0x7 spans all three bits, so the name is reread on any change. With a null model it
        // stays null and the text is cleared.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    tviewModelGetName = viewModel.getName();
                }
        }
        // 0x5 leaves out the name bit: a name-only change (0x2 & 0x5 = 0) keeps the current click
        // listener and updates just the text.
        if ((dirtyFlags & 0x5L) != 0) {

            // One cached EditClickListener is reused and pointed at the current model. With a null
            // model the local stays null and the button gets a null listener.
            if (viewModel != null) {
                // read viewModel::onEditClicked
                viewModelOnEditClickedAndroidViewViewOnClickListener = (((mModelOnEditClickedAndroidViewViewOnClickListener == null) ? (mModelOnEditClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.IncludeDeviceDetailsSceneBindingImpl.EditClickListener()) : mModelOnEditClickedAndroidViewViewOnClickListener).bind(viewModel));
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.btnGoToScene.setOnClickListener(viewModelOnEditClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvSceneName, tviewModelGetName);
        }
    }
    // Listener Stub Implementations
    // callbacks
    public static class EditClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.ItemViewModelWithContext value;

        /**
         * Returns null for a null model, so the caller installs no listener rather than one with
         * nothing to call.
         */
        public com.daldalix.core.databinding.IncludeDeviceDetailsSceneBindingImpl.EditClickListener bind(com.daldalix.ui.session.client.functions.ItemViewModelWithContext value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onEditClicked(view);
        }
    }
    // Instance Methods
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 lies inside both the 0x7 and 0x5 masks, so the next
                // pass rewrites both the text and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.functions.ItemViewModelWithContext) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.client.functions.ItemViewModelWithContext Model) {
        // Observation moves to the new model before it is stored, so its property changes arrive
        // through onFieldChange slot 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.functions.ItemViewModelWithContext) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.name
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    private IncludeDeviceDetailsSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three mapped slots are 0 for the root ConstraintLayout, 1 for the text view and 2
        // for the image button. The 1 passed up is the count of observed local fields, matching
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnGoToScene.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSceneName.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass finds every view field assigned.
        invalidateAll();
    }

}
