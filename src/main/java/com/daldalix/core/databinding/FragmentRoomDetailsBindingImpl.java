/*
 * Binds a RoomDetailModel to the room details screen. It copies the model's visibility, editable
 * and header-image values onto the app bar, buttons, overlay and header image, and routes five
 * buttons' clicks to model methods. setModel and the model's property-change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under a lock, reads only the getters whose bits are set, and pushes the values onto the matching
 * views. Bit 0x1 marks a new model reference, 0x2 to 0x40 mark single properties and 0x80 marks a
 * full refresh, so each view's mask is 0x81 plus its own property bit.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.BR;

/**
 * The base class holds the typed view fields and mModel; this class decides when and how each view
 * is refreshed from that model.
 */
public class FragmentRoomDetailsBindingImpl extends FragmentRoomDetailsBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by id rather than by binding tag to slots 10 to 12 of the bindings array,
     * after slots 0 to 9 taken by tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.collapsing_toolbar, 10);
        sViewsWithIds.put(R.id.ll_button_container, 11);
        sViewsWithIds.put(R.id.rv_devices, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    private com.daldalix.core.databinding.FragmentRoomDetailsBindingImpl.SaveChangesClickListener mModelOnSaveChangesClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener instances, one per button, created on the first bind that has a model and
     * afterwards repointed to the current model with setValue instead of being recreated.
     */
    private com.daldalix.core.databinding.FragmentRoomDetailsBindingImpl.ChangeImageClickListener mModelOnChangeImageClickedAndroidViewViewOnClickListener;
    private com.daldalix.core.databinding.FragmentRoomDetailsBindingImpl.RenameClickListener mModelOnRenameClickedAndroidViewViewOnClickListener;
    private com.daldalix.core.databinding.FragmentRoomDetailsBindingImpl.DeleteRoomClickListener mModelOnDeleteRoomClickedAndroidViewViewOnClickListener;
    private com.daldalix.core.databinding.FragmentRoomDetailsBindingImpl.AddDeviceClickListener mModelOnAddDeviceClickedAndroidViewViewOnClickListener;

    public FragmentRoomDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into an array of 13 slots, which the private
        // constructor casts into the typed view fields of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRoomDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange. The array indices passed here
        // must line up with the layout's tag numbers and with sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (com.getbase.floatingactionbutton.AddFloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that marked these views for mapBindings, now that they are held in
        // fields.
        this.appbar.setTag(null);
        this.btnChangeImage.setTag(null);
        this.btnDeleteRoom.setTag(null);
        this.btnRoomEdit.setTag(null);
        this.button2.setTag(null);
        this.fabAdd.setTag(null);
        this.ivHeader.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmptyOverlay.setTag(null);
        this.upwardsShadow.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind even before a model is set; with no model every getter is
        // skipped and the default values are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any other bits, which loses nothing: 0x80 is
                // in every mask checked in executeBindings, e.g. 0x80 & 0x89 is nonzero, so every
                // view refreshes.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known here; any other id returns false so the caller can tell
        // the variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.myhome.RoomDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.client.myhome.RoomDetailModel Model) {
        // Moves the property-change registration in local field slot 0 from the old model to the
        // new one, so later property changes arrive in onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes every branch in executeBindings re-read, because each mask includes
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered local field, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.myhome.RoomDetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.myhome.RoomDetailModel Model, int fieldId) {
        // BR._all means the model reported all of its properties as changed, which is handled like
        // a new model reference through bit 0x1. Returning true lets the base class schedule a
        // rebind; unknown field ids return false and cause no work.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.editable) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.headerImage) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.editButtonsVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.emptyOverlayVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.addButtonVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.saveButtonVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of 0, false and null apply when the model is null; 0 equals View.VISIBLE, so
        // those views are shown, the app bar is collapsed, the image loader gets a null Uri and
        // the click listeners are removed.
        int modelADeviceEmptyAndroidViewVisibleAndroidViewGONE = 0;
        int modelAvailableViewGONEAndroidViewVISIBLE = 0;
        boolean modelIsEditable = false;
        int modelSaveButtonVisibility = 0;
        int modelEmptyOverlayVisibility = 0;
        android.net.Uri modelImageUri = null;
        com.daldalix.ui.session.client.myhome.RoomDetailModel Model = mModel;
        android.view.View.OnClickListener ModelOnSaveChangesClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ModelOnChangeImageClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ModelOnRenameClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ModelOnDeleteRoomClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ModelOnAddDeviceClickedAndroidViewViewOnClickListener = null;

        // 0xff covers the seven property bits and the full-refresh bit.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: an editButtonsVisibility change sets 0x8; 0x8 & 0x89 is nonzero, so this
            // getter is read, while 0x8 & 0xa1 is zero and addButtonVisibility is not read again.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (Model != null) {
                        // read model.editButtonsVisibility
                        modelAvailableViewGONEAndroidViewVISIBLE = Model.getEditButtonsVisibility();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {


                    if (Model != null) {
                        // read model.addButtonVisibility
                        modelADeviceEmptyAndroidViewVisibleAndroidViewGONE = Model.getAddButtonVisibility();
                    }
            }
            // Listeners depend only on the model reference, so they are rebuilt only for bits 0x1
            // or 0x80. Each ternary creates the cached instance on first use, then setValue points
            // it at the current model.
            if ((dirtyFlags & 0x81L) != 0) {


                    if (Model != null) {
                        // read () -> Model.onDialogDismissed(v)
                        ModelOnSaveChangesClickedAndroidViewViewOnClickListener = (((mModelOnSaveChangesClickedAndroidViewViewOnClickListener == null) ? (mModelOnSaveChangesClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentRoomDetailsBindingImpl.SaveChangesClickListener()) : mModelOnSaveChangesClickedAndroidViewViewOnClickListener).setValue(Model));
                    }
                    if (Model != null) {
                        // read () -> Model.onAddImageClick(v)
                        ModelOnChangeImageClickedAndroidViewViewOnClickListener = (((mModelOnChangeImageClickedAndroidViewViewOnClickListener == null) ? (mModelOnChangeImageClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentRoomDetailsBindingImpl.ChangeImageClickListener()) : mModelOnChangeImageClickedAndroidViewViewOnClickListener).setValue(Model));
                    }
                    if (Model != null) {
                        // read () -> Model.onRenameClick(v)
                        ModelOnRenameClickedAndroidViewViewOnClickListener = (((mModelOnRenameClickedAndroidViewViewOnClickListener == null) ? (mModelOnRenameClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentRoomDetailsBindingImpl.RenameClickListener()) : mModelOnRenameClickedAndroidViewViewOnClickListener).setValue(Model));
                    }
                    if (Model != null) {
                        // read () -> Model.onDeleteClick(v)
                        ModelOnDeleteRoomClickedAndroidViewViewOnClickListener = (((mModelOnDeleteRoomClickedAndroidViewViewOnClickListener == null) ? (mModelOnDeleteRoomClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentRoomDetailsBindingImpl.DeleteRoomClickListener()) : mModelOnDeleteRoomClickedAndroidViewViewOnClickListener).setValue(Model));
                    }
                    if (Model != null) {
                        // read () -> Model.onRoomClick(v)
                        ModelOnAddDeviceClickedAndroidViewViewOnClickListener = (((mModelOnAddDeviceClickedAndroidViewViewOnClickListener == null) ? (mModelOnAddDeviceClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.FragmentRoomDetailsBindingImpl.AddDeviceClickListener()) : mModelOnAddDeviceClickedAndroidViewViewOnClickListener).setValue(Model));
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (Model != null) {
                        // read model.saveButtonVisibility
                        modelSaveButtonVisibility = Model.getSaveButtonVisibility();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {


                    if (Model != null) {
                        // read model.headerImage
                        modelImageUri = Model.getHeaderImage();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {


                    if (Model != null) {
                        // read model.emptyOverlayVisibility
                        modelEmptyOverlayVisibility = Model.getEmptyOverlayVisibility();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {


                    if (Model != null) {
                        // read model.isEditable
                        modelIsEditable = Model.isEditable();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {
            // api target 1

            this.appbar.setExpanded(modelIsEditable);
        }
        // All five click handlers are replaced together; because the instances are cached,
        // rebinding the same model attaches the same objects again.
        if ((dirtyFlags & 0x81L) != 0) {
            // api target 1

            this.btnChangeImage.setOnClickListener(ModelOnChangeImageClickedAndroidViewViewOnClickListener);
            this.btnDeleteRoom.setOnClickListener(ModelOnDeleteRoomClickedAndroidViewViewOnClickListener);
            this.btnRoomEdit.setOnClickListener(ModelOnRenameClickedAndroidViewViewOnClickListener);
            this.button2.setOnClickListener(ModelOnSaveChangesClickedAndroidViewViewOnClickListener);
            this.fabAdd.setOnClickListener(ModelOnAddDeviceClickedAndroidViewViewOnClickListener);
        }
        // The delete and rename buttons share the one value from getEditButtonsVisibility.
        if ((dirtyFlags & 0x89L) != 0) {
            // api target 1

            this.btnDeleteRoom.setVisibility(modelAvailableViewGONEAndroidViewVISIBLE);
            this.btnRoomEdit.setVisibility(modelAvailableViewGONEAndroidViewVISIBLE);
        }
        // button2 and the upward shadow view share the save-button visibility, so they appear and
        // disappear together.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.button2.setVisibility(modelSaveButtonVisibility);
            this.upwardsShadow.setVisibility(modelSaveButtonVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // api target 1

            this.fabAdd.setVisibility(modelADeviceEmptyAndroidViewVisibleAndroidViewGONE);
        }
        // Header loading goes to the model's static loadImageUri, which receives null when there
        // is no model.
        if ((dirtyFlags & 0x85L) != 0) {
            // api target 1

            com.daldalix.ui.session.client.myhome.RoomDetailModel.loadImageUri(this.ivHeader, modelImageUri);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // api target 1

            this.tvEmptyOverlay.setVisibility(modelEmptyOverlayVisibility);
        }
    }
    // Listener Stub Implementations
    public static class SaveChangesClickListener implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards clicks to; it is replaced on each rebind through
         * setValue.
         */
        private com.daldalix.ui.session.client.myhome.RoomDetailModel value;
        /**
         * Returns null for a null model so the caller's expression yields no listener; otherwise
         * returns this so creation and assignment fit in one expression.
         */
        public SaveChangesClickListener setValue(com.daldalix.ui.session.client.myhome.RoomDetailModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // A click on button2 calls onDialogDismissed; value is non-null here because the
            // listener is attached only after setValue returned this.
            this.value.onDialogDismissed(view); 
        }
    }
    public static class ChangeImageClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.myhome.RoomDetailModel value;
        public ChangeImageClickListener setValue(com.daldalix.ui.session.client.myhome.RoomDetailModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // A click on the change-image button calls onAddImageClick.
            this.value.onAddImageClick(view); 
        }
    }
    public static class RenameClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.myhome.RoomDetailModel value;
        public RenameClickListener setValue(com.daldalix.ui.session.client.myhome.RoomDetailModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // A click on the room edit button calls onRenameClick.
            this.value.onRenameClick(view); 
        }
    }
    public static class DeleteRoomClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.myhome.RoomDetailModel value;
        public DeleteRoomClickListener setValue(com.daldalix.ui.session.client.myhome.RoomDetailModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // A click on the delete button calls onDeleteClick.
            this.value.onDeleteClick(view); 
        }
    }
    public static class AddDeviceClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.myhome.RoomDetailModel value;
        public AddDeviceClickListener setValue(com.daldalix.ui.session.client.myhome.RoomDetailModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // A click on the floating add button calls onRoomClick.
            this.value.onRoomClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
