/*
 * Binds a user-messages list screen to a UserMessageListViewModel. The constructor maps the
 * layout's views, clears their tags and schedules a first full pass through invalidateAll.
 * setModel, and the model's property callbacks routed through onFieldChange to onChangeModel, set
 * bits in mDirtyFlags. executeBindings later takes those bits under the object lock and pushes
 * only the affected values to the views. Bit 0x1 means a new model or all properties changed, 0x2
 * editableVisibility, 0x4 title, 0x8 highlightColor and 0x10 a full invalidation, while two nested
 * listener classes forward button clicks to the current model and are reused across passes.
 */
package com.daldalix.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentUserMessagesOverviewBindingImpl extends FragmentUserMessagesOverviewBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view is looked up by id, into slot 5 of the bindings array; the
        // private constructor takes the other views from slots 0 to 4.
        sViewsWithIds.put(com.daldalix.resources.R.id.rv_user_messages, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    private com.daldalix.core.databinding.FragmentUserMessagesOverviewBindingImpl.AcknowledgeAllClickListener mModelOnAcknowledgeAllClickedAndroidViewViewOnClickListener;
    private com.daldalix.core.databinding.FragmentUserMessagesOverviewBindingImpl.DeleteAllClickListener mModelOnDeleteAllClickedAndroidViewViewOnClickListener;

    public FragmentUserMessagesOverviewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the size of the bindings array that mapBindings fills, one slot per view index 0 to
        // 5 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUserMessagesOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observable slot; index 0 is the slot setModel registers the model into
        // and the one onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; the recycler
        // view, found by id, is not touched here.
        this.btnAcknowledgeAll.setTag(null);
        this.btnDeleteAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlNoUseMessages.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is scheduled; it also
        // replaces the all-ones field initializer with just the 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: 0x10 alone satisfies every mask in
                // executeBindings, so other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout has no included bindings
            // (sIncludes is null).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.usermessages.UserMessageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.usermessages.UserMessageListViewModel Model) {
        // Registering at slot 0 makes the model's property notifications arrive at onFieldChange;
        // a null model leaves nothing observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 lies in every mask of executeBindings, so a new model refreshes listeners,
            // title, visibility and tint together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.usermessages.UserMessageListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.client.usermessages.UserMessageListViewModel Model, int fieldId) {
        // Each recognised property sets only its own bit and returns true so a rebind is
        // requested; an unknown field id returns false and schedules nothing.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.editableVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.highlightColor) {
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
            // The flags are copied and reset inside the lock, so a change arriving while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        int modelEditableVisibility = 0;
        com.daldalix.core.databinding.FragmentUserMessagesOverviewBindingImpl.AcknowledgeAllClickListener ModelOnAcknowledgeAllClickedAndroidViewViewOnClickListener = null;
        com.daldalix.ui.session.client.usermessages.UserMessageListViewModel model = mModel;
        int modelHighlightColor = 0;
        com.daldalix.core.databinding.FragmentUserMessagesOverviewBindingImpl.DeleteAllClickListener ModelOnDeleteAllClickedAndroidViewViewOnClickListener = null;

        // 0x1f is the union of all five bits. Example: a title change alone gives 0x4; 0x4 & 0x15
        // is nonzero so the title is read and set, while 0x4 & 0x11, 0x4 & 0x13 and 0x4 & 0x19 are
        // zero, so listeners, visibility and tint stay as they are.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Listener objects are created once and reused, with setValue pointing them at the
            // current model; when the model is null the locals stay null and the later
            // setOnClickListener calls remove both click handlers.
            if (((dirtyFlags & 0x11L) != 0) && (model != null)) {
                    // read Model::onAcknowledgeAllClicked(android.view.View)
                ModelOnAcknowledgeAllClickedAndroidViewViewOnClickListener = (((mModelOnAcknowledgeAllClickedAndroidViewViewOnClickListener == null) ? (mModelOnAcknowledgeAllClickedAndroidViewViewOnClickListener = new AcknowledgeAllClickListener()) : mModelOnAcknowledgeAllClickedAndroidViewViewOnClickListener).setValue(model));
                    // read Model::onDeleteAllClicked(android.view.View)
                ModelOnDeleteAllClickedAndroidViewViewOnClickListener = (((mModelOnDeleteAllClickedAndroidViewViewOnClickListener == null) ? (mModelOnDeleteAllClickedAndroidViewViewOnClickListener = new DeleteAllClickListener()) : mModelOnDeleteAllClickedAndroidViewViewOnClickListener).setValue(model));

            }

                if (((dirtyFlags & 0x15L) != 0) && (model != null)) {
                    // read Model.title
                    modelTitle = model.getTitle();
                }

                if (((dirtyFlags & 0x13L) != 0) && (model != null)) {
                    // read Model.editableVisibility
                    modelEditableVisibility = model.getEditableVisibility();
                }

                if (((dirtyFlags & 0x19L) != 0) && (model != null)) {
                    // read Model.highlightColor
                    modelHighlightColor = model.getHighlightColor();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // setBackgroundTintList exists only from API 21, so on older devices the buttons
                // keep their untinted background.
                if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {

                    // With a null model the color stays 0 and is still applied to both buttons.
                    this.btnAcknowledgeAll.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelHighlightColor));
                    this.btnDeleteAll.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelHighlightColor));
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.btnAcknowledgeAll.setOnClickListener(ModelOnAcknowledgeAllClickedAndroidViewViewOnClickListener);
            this.btnDeleteAll.setOnClickListener(ModelOnDeleteAllClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The model's int goes straight to setVisibility, and stays 0 when the model is null.
            this.rlNoUseMessages.setVisibility(modelEditableVisibility);
        }
    }
    // Listener Stub Implementations
    public static class AcknowledgeAllClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.usermessages.UserMessageListViewModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener, which then clears the handler.
         */
        public AcknowledgeAllClickListener setValue(com.daldalix.ui.session.client.usermessages.UserMessageListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to whichever model the last setValue call stored.
            this.value.onAcknowledgeAllClicked(view); 
        }
    }
    public static class DeleteAllClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.usermessages.UserMessageListViewModel value;
        public DeleteAllClickListener setValue(com.daldalix.ui.session.client.usermessages.UserMessageListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDeleteAllClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
