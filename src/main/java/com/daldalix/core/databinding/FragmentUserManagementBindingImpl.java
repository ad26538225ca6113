/*
 * Binds a UserListViewModel to the user management layout by writing the title text, two
 * visibilities and the add button's click handler onto five mapped views. setModel and
 * onChangeModel record changes as bits in mDirtyFlags: 0x1 for the model or all of its properties,
 * 0x2 for header text, 0x4 for loading, 0x8 for searching and 0x10 for full invalidation.
 * executeBindings later consumes those bits and updates only the views whose masks match. The
 * model is observed as local field 0, so onFieldChange passes only id 0 on to onChangeModel.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.session.client.usermanagement.UserListViewModel;
import com.getbase.floatingactionbutton.AddFloatingActionButton;

public class FragmentUserManagementBindingImpl extends UserManagementFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the RecyclerView is found by id, into slot 4 of the five-slot bindings array, and
        // executeBindings binds no value to it.
        sViewsWithIds.put(R.id.rv_users, 4);
    }
    // listeners
    private AddUserClickListener addUserClickListener;
    
    // State
    private long mDirtyFlags = -1L;

    public FragmentUserManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUserManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single model registered
        // at index 0 in setModel. Slot order here must match the view parameters of the superclass
        // constructor.
        super(bindingComponent, root, 1
            , (AddFloatingActionButton) bindings[2]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tags on the bound views and then tags the root, so the binding can be looked
        // up from the root view.
        this.fabAdd.setTag(null);
        this.rlProgress.setTag(null);
        this.rlUsers.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every bound view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask in executeBindings (0x1f,
                // 0x13, 0x19, 0x15 and 0x11), so this bit alone refreshes all four bound outputs.
                mDirtyFlags =  0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains set, which includes the initial -1 before invalidateAll runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false, telling the caller it
        // was not set here.
        if (BR.model == variableId) {
            setModel((UserListViewModel) variable);
        }
        else { 
            variableSet = false; 
        } 
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UserListViewModel Model) {
        // Moves observation from any previous model to the new one before storing it, so later
        // property changes reach onFieldChange with local id 0. Bit 0x1 is in every per-view mask,
        // so a new model rebinds everything.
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
                return onChangeModel((UserListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(UserListViewModel Model, int fieldId) {
        // BR._all means any property may have changed, so it reuses bit 0x1, the same bit a new
        // model sets. An id not listed returns false, and no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.headerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.searching) {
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
            // Copies and clears the flags under the lock, so changes that arrive while views are
            // being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelLoadingVisibility = 0;
        int modelSearchingVisibility = 0;
        String modelHeaderText = null;
        FragmentUserManagementBindingImpl.AddUserClickListener androidxDatabindingViewDataBindingSafeUnboxModelOnAddUserClickAndroidViewView = null;
        UserListViewModel Model = mModel;

        // Example: a headerText change leaves only 0x2. Since 0x2 & 0x13 is non-zero, only the
        // title is read and set, while 0x19, 0x15 and 0x11 all give zero and the other views are
        // left alone. With a null model the defaults stay, so the title is set to null and both
        // views get visibility 0.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (((dirtyFlags & 0x13L) != 0)
                    && (Model != null)) {
                // read Model.headerText
                modelHeaderText = Model.getHeaderText();
            }
            if (((dirtyFlags & 0x19L) != 0)
                    && (Model != null)) {
                // read Model.searching
                modelSearchingVisibility = Model.getSearching();
            }
            if (((dirtyFlags & 0x15L) != 0)
                    && (Model != null)) {
                // read Model.loading
                modelLoadingVisibility = Model.getLoading();
            }
            if (((dirtyFlags & 0x11L) != 0)
                    && (Model != null)) {
                // read Model::onAddUserClick
                if (addUserClickListener == null) {
                    addUserClickListener = new AddUserClickListener();
                }
                androidxDatabindingViewDataBindingSafeUnboxModelOnAddUserClickAndroidViewView = addUserClickListener.setValue(Model);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.fabAdd.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxModelOnAddUserClickAndroidViewView);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The loading value goes to the add button's visibility and the searching value to the
            // progress container below; both are ints passed straight to setVisibility.
            this.fabAdd.setVisibility(modelLoadingVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.rlProgress.setVisibility(modelSearchingVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, modelHeaderText);
        }
    }

    public static class AddUserClickListener implements android.view.View.OnClickListener{
        private UserListViewModel value;
        public AddUserClickListener setValue(UserListViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's click handler
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAddUserClick(view); 
        }
    }
}
