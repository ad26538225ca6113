/*
 * Keeps a layout rooted at a LinearLayout in step with a SceneDetailsInfoViewModel. One TextView
 * shows the model's group label and forwards clicks to onPickRoomClicked, and a Switch shows
 * isKeepRegistered and writes user toggles back through setKeepRegistered. Model changes arrive
 * through setModel or through property callbacks that onFieldChange routes to onChangeModel; both
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits and touches only the views whose bits are set. After construction every read or write of
 * mDirtyFlags happens under the instance lock, so callbacks from other threads cannot lose bits.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalix.core.R;

public class FragmentSceneDetailsInfoTabBindingImpl extends FragmentSceneDetailsInfoTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are views reached by id for the base class fields and carry no bound
        // values; mapBindings fills slots 0 to 2 from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_name_label, 3);
        sViewsWithIds.put(R.id.divider_1, 4);
        sViewsWithIds.put(R.id.tv_on_dashboard_label, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    private SelectGroupClickListener mModelSelectGroupAndroidViewViewOnClickListener;

    public FragmentSceneDetailsInfoTabBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root, the label TextView and the Switch at 0 to 2, plus the three
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSceneDetailsInfoTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is how many observable objects this binding can track, matching the single local
        // id 0 used for the model.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are found, and setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.swDashboardToggle.setTag(null);
        setRootTag(root);
        // Starts with a full invalidate so the first executeBindings fills every view and installs
        // the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops other bits; 0x8 is part of every mask
                // tested in executeBindings (0xf, 0x9, 0xb, 0xd) and is the only bit for the
                // listener install, so this one flag redoes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this is true until the first executeBindings.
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
            setModel((com.daldalix.ui.session.client.functions.SceneDetailsInfoViewModel) variable);
        }
        else {
            // Any id other than BR.model is refused with false so the caller can tell it was not
            // taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.functions.SceneDetailsInfoViewModel Model) {
        // Moves observation from the old model to this one under local id 0, so its property
        // callbacks reach onFieldChange; a null model just drops observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in masks 0x9, 0xb and 0xd, so a new model rebinds the click listener, the
            // label text and the switch state, but not the switch listener, which needs 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.functions.SceneDetailsInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.functions.SceneDetailsInfoViewModel Model, int fieldId) {
        // BR._all means every property may have changed, so it is handled like a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.roomLabel) {
            // Example: a roomLabel change sets 0x2; in executeBindings 0x2 & 0xb is nonzero while
            // 0x2 & 0x9 and 0x2 & 0xd are zero, so only the label text is reapplied.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.onDashboard) {
            // Bit 0x4 lies only in mask 0xd, so just the switch's checked state is refreshed from
            // isKeepRegistered.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change that lands during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRoomLabel = null;
        // With no model these defaults reach the views: null label text, an unchecked switch and
        // no click listener.
        boolean modelOnDashboard = false;
        com.daldalix.ui.session.client.functions.SceneDetailsInfoViewModel Model = mModel;
        com.daldalix.core.databinding.FragmentSceneDetailsInfoTabBindingImpl.SelectGroupClickListener modelSelectGroupAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The click listener depends only on the model reference, so only the model bit or a
            // full invalidate touches it; the one holder instance is reused and repointed.
            if ((dirtyFlags & 0x9L) != 0) {
                if (Model != null) {
                    // read model::selectGroup
                    if (mModelSelectGroupAndroidViewViewOnClickListener == null) {
                    mModelSelectGroupAndroidViewViewOnClickListener = new SelectGroupClickListener();
                    }
                    modelSelectGroupAndroidViewViewOnClickListener = mModelSelectGroupAndroidViewViewOnClickListener.setValue(Model);
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (Model != null) {
                    // read model.onDashboard
                    modelOnDashboard = Model.isKeepRegistered();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (Model != null) {
                    // read model.roomLabel
                    modelRoomLabel = Model.getGroupLabel();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setOnClickListener(modelSelectGroupAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelRoomLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swDashboardToggle, modelOnDashboard);
        }
        // Installed only on a full invalidate, because the inverse listener reads mModel at the
        // moment it fires, so swapping models needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swDashboardToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, swDashboardToggleandroidCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class SelectGroupClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.functions.SceneDetailsInfoViewModel value;
        public SelectGroupClickListener setValue(com.daldalix.ui.session.client.functions.SceneDetailsInfoViewModel value) {
            this.value = value;
            // Returning null for a null model means the view's click listener is cleared rather
            // than set to a holder with no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the model most recently passed to setValue.
            this.value.onPickRoomClicked(view); 
        }
    }
    private androidx.databinding.InverseBindingListener swDashboardToggleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.onDashboard
            //         is model.onDashboard = checked
            boolean checked = swDashboardToggle.isChecked();
            // localize variables for thread safety
            // model
            com.daldalix.ui.session.client.functions.SceneDetailsInfoViewModel Model = mModel;

            // Takes the state the user just set on the switch and stores it as keepRegistered;
            // with no model bound the toggle is not stored anywhere.
            if (Model != null) {
                Model.setKeepRegistered(checked);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.roomLabel
        flag 2 (0x4L): model.onDashboard
        flag 3 (0x8L): invalidateAll
    flag mapping end*/

}
