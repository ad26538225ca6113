/*
 * Binds one user-list row to a UserItemViewModel by mirroring its name, role text, colors and icon
 * visibility into the row's views and by routing the row and delete clicks back to the model.
 * setModel and the model's property-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the lock, calls only the getters
 * whose bits are set, and writes only the matching views. Two cached listener stubs are re-pointed
 * at each new model, so clicks always reach the model bound most recently.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.client.usermanagement.UserItemViewModel;

public class ItemUserManagementBindingImpl extends UserManagementItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    };

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemUserManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the six tagged views of the inflated layout into an array in which
        // index 0 is the root ConstraintLayout and indexes 1 to 5 are the child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUserManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setModel fills through
        // updateRegistration(0, Model). The order of the casts must match the parameter order of
        // the superclass constructor, or the wrong view is assigned to each field.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ClickOverlay.setTag(null);
        this.btnDelete.setTag(null);
        this.ivAlexaIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvUserRole.setTag(null);
        setRootTag(root);
        // Runs once the views are wired, so the first frame gets a full bind even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 model, 0x2 name, 0x4 iconColor, 0x8 alexaTokenIcon, 0x10 typeLabel,
                // 0x20 actionColor. 0x40 is part of every mask in executeBindings, so setting it
                // alone rebinds every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 set at construction, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than BR.model, which tells the caller that this
        // binding does not accept that variable.
        if (BR.model == variableId) {
            setModel((UserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UserItemViewModel Model) {
        // Moves the observer from the previous model to the new one, so the new model's property
        // changes arrive in onFieldChange as slot 0. Passing null only unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 appears in every read mask, so a new model refreshes every view and both
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((UserItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(UserItemViewModel Model, int fieldId) {
        // Each known property sets its own bit and returns true to ask for a rebind. Any other
        // field id returns false and is ignored. For example, BR.name sets 0x2, and
        // executeBindings then re-reads only getUserName and rewrites only tvName.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.iconColor) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.alexaTokenIcon) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.typeLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.actionColor) {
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
            // Copying the flags and clearing them inside the lock means a change that arrives
            // during binding sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelActionColor = 0;
        String modelUserName = null;
        int modelBlueColor = 0;
        UserItemViewModel Model = this.mModel;
        java.lang.String modelUserType = null;
        int modelAlexaTokenIcon = 0;
        DeleteUserClickListener deleteUserListener = null;
        UserItemClickListener userItemListener = null;

        // 0x7f is the union of all bits. Without a model, every local keeps its default: null for
        // strings and 0 for ints.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The stubs are created once and rebound, so a rebind does not allocate new listeners.
            // With a null model both listeners stay null.
            if ((dirtyFlags & 0x41L) != 0 && Model != null) {
                // reuse the cached listener stubs and point them at the current model
                if (mModelOnDeleteUserClickedAndroidViewViewOnClickListener == null) {
                    mModelOnDeleteUserClickedAndroidViewViewOnClickListener = new DeleteUserClickListener();
                }
                deleteUserListener = mModelOnDeleteUserClickedAndroidViewViewOnClickListener.bind(Model);
                if (mModelOnUserItemClickedAndroidViewViewOnClickListener == null) {
                    mModelOnUserItemClickedAndroidViewViewOnClickListener = new UserItemClickListener();
                }
                userItemListener = mModelOnUserItemClickedAndroidViewViewOnClickListener.bind(Model);
            }
            // Example: dirtyFlags 0x2 gives 0x43 & 0x2 = 0x2, so the name is read. 0x45 & 0x2 = 0,
            // so blueColor is skipped.
            if ((dirtyFlags & 0x43L) != 0 && Model != null) {
                // read Model.userName
                modelUserName = Model.getUserName();
            }
            if ((dirtyFlags & 0x51L) != 0 && Model != null) {
                // read Model.userType
                modelUserType = Model.getUserType();
            }
            if ((dirtyFlags & 0x45L) != 0 && Model != null) {
                // read Model.blueColor
                modelBlueColor = Model.getBlueColor();
            }
            if ((dirtyFlags & 0x61L) != 0 && Model != null) {
                // read Model.actionColor
                modelActionColor = Model.getActionColor();
            }
            if ((dirtyFlags & 0x49L) != 0 && Model != null) {
                // read Model.alexaTokenIcon
                modelAlexaTokenIcon = Model.getAlexaTokenIcon();
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // A null listener here removes any earlier click handler, so a row with no model does
            // not react to clicks.
            this.ClickOverlay.setOnClickListener(userItemListener);
            this.btnDelete.setOnClickListener(deleteUserListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 21

            if(getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) { this.btnDelete.setImageTintList(Converters.convertColorToColorStateList(modelActionColor)); }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 21

            if(getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) { this.ivAlexaIcon.setImageTintList(Converters.convertColorToColorStateList(modelBlueColor)); }
            // The icon tint and the role text color share the 0x45 mask and the same blueColor
            // value, so both change together when bit 0x4 is set.
            this.tvUserRole.setTextColor(modelBlueColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The int is passed straight to setVisibility. With no model it is 0, which is
            // View.VISIBLE.
            this.ivAlexaIcon.setVisibility(modelAlexaTokenIcon);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, modelUserName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserRole, modelUserType);
        }
    }
    // Listener Stub Implementations
    public static class DeleteUserClickListener implements android.view.View.OnClickListener{
        private UserItemViewModel viewModel;
        /**
         * Returns null when the model is null, so callers get no listener instead of one that
         * points at nothing.
         */
        public DeleteUserClickListener bind(UserItemViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to whichever model was bound last.
            this.viewModel.onDeleteClick(view); 
        }
    }
    public static class UserItemClickListener implements android.view.View.OnClickListener{
        private UserItemViewModel viewModel;
        public UserItemClickListener bind(UserItemViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onOptionsClick(view); 
        }
    }
    // cached listener stubs
    private  DeleteUserClickListener mModelOnDeleteUserClickedAndroidViewViewOnClickListener;
    /**
     * Both stub fields live as long as the binding and are lazily created in executeBindings.
     */
    private  UserItemClickListener mModelOnUserItemClickedAndroidViewViewOnClickListener;
}
