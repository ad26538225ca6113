/*
 * Binds a UserMessageConfigEditor to the message configuration detail screen. Text, icon, tint,
 * visibility and enabled state flow from the editor to the views, and the message EditText flows
 * back into the editor through etMessageAttrChanged. Each observed editor property owns one bit in
 * mDirtyFlags: 0x1 stands for the model or all properties, 0x2 through 0x400 stand for icon,
 * configuration name, editable, type label, rule name, recipients, message text, icon color,
 * active label and unsaved visibility, and 0x800 means full invalidation. setModel and
 * onChangeModel set bits, and executeBindings then reads only the matching editor values and
 * updates only those views, while seven small listener classes forward clicks to editor methods.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.client.usermessages.UserMessageConfigEditor;

public class FragmentUserMessageConfigDetailBindingImpl extends FragmentUserMessageConfigDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The three headline TextViews are found by id into slots 14 to 16 and are only passed to
        // the superclass; no value is bound to them.
        sViewsWithIds.put(R.id.tv_triggers_headline, 14);
        sViewsWithIds.put(R.id.tv_message_action_headline, 15);
        sViewsWithIds.put(R.id.tv_content_headline, 16);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private DeleteClickListener deleteClickListener;
    /**
     * Each listener is created on first use in executeBindings and then reused, retargeted at the
     * current editor whenever the model changes or everything is invalidated.
     */
    private SaveClickListener saveClickListener;
    private EditMessageClickListener editMessageClickListener;
    private EditRuleClickListener editRuleClickListener;
    private ActiveClickListener activeClickListener;
    private SelectUserClickListener selectUserClickListener;
    private SelectTypeClickListener selectTypeClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etMessageAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes, through the watcher installed in executeBindings,
        // and copies the current text into the editor. With no editor bound, the typed text is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of Model.messageText
            //         is Model.setMessageText((String) messageTextGet)
            String messageTextGet = TextViewBindingAdapter.getTextString(etMessage);
            // Model != null
            boolean ModelJavaLangObjectNull = false;
            // Model
            UserMessageConfigEditor Model = mModel;


            ModelJavaLangObjectNull = (Model) != (null);
            if (ModelJavaLangObjectNull) {




                Model.setMessageText(messageTextGet);
            }
        }
    };
    
    // State
    private long mDirtyFlags = -1L;

    public FragmentUserMessageConfigDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 17 slots: indices 0 to 13 hold the views set up for binding, and 14 to 16 come
        // from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentUserMessageConfigDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the single editor registered at index 0.
        // Argument order must match the superclass constructor's view parameters.
        super(bindingComponent, root, 1
            , (Button) bindings[11]
            , (Button) bindings[13]
            , (Button) bindings[12]
            , (EditText) bindings[9]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            );
        // Clears tags on the bound views, including the root ScrollView assigned below, before
        // tagging the root so the binding can be found from it.
        this.btnActive.setTag(null);
        this.btnDelete.setTag(null);
        this.btnSave.setTag(null);
        this.etMessage.setTag(null);
        this.ivEditContent.setTag(null);
        this.ivEditMessage.setTag(null);
        this.ivEditRule.setTag(null);
        this.ivMessageIcon.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageDetailsHeadline.setTag(null);
        this.tvMessageHeadline.setTag(null);
        this.tvSelectRule.setTag(null);
        this.tvSelectType.setTag(null);
        this.tvSelectUser.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which is also the pass that installs the EditText
        // watcher, since only bit 0x800 does that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask in executeBindings, so this one bit refreshes each
                // bound view and reattaches the text watcher.
                mDirtyFlags =  0x800L;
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
        // was not handled here.
        if (BR.model == variableId) {
            setModel((UserMessageConfigEditor) variable);
        }
        else { 
            variableSet = false; 
        } 
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UserMessageConfigEditor Model) {
        // Moves observation to the new editor so its property changes reach onFieldChange with
        // local id 0. Bit 0x1 is in every per-view mask, so replacing the editor rebinds all views
        // and all listeners.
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
                return onChangeModel((UserMessageConfigEditor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(UserMessageConfigEditor Model, int fieldId) {
        // Each known property id sets its own bit and returns true so a rebind is scheduled, and
        // BR._all reuses 0x1, the bit that covers every view. An id not listed returns false and
        // sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.configurationName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.editable) {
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
        else if (fieldId == BR.ruleName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.recipientsText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.messageText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.iconColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.activeLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.unsavedVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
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
            // Snapshots and clears the flags under the lock, so notifications arriving during the
            // pass set bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxModelUnsavedVisibility = 0;
        UserMessageConfigEditor Model = mModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelIconColor = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelConfigurationName = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsEditable = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelActiveLabel = null;
        ActiveClickListener androidxDatabindingViewDataBindingSafeUnboxModelOnActiveIconClickAndroidViewView = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxModelIcon = null;
        EditMessageClickListener androidxDatabindingViewDataBindingSafeUnboxModelShowRenameDialogAndroidViewView = null;
        SelectTypeClickListener androidxDatabindingViewDataBindingSafeUnboxModelOnMessageTypeClickAndroidViewView = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelMessageText = null;
        EditRuleClickListener androidxDatabindingViewDataBindingSafeUnboxModelOnSelectRuleClickAndroidViewView = null;
        SaveClickListener androidxDatabindingViewDataBindingSafeUnboxModelOnSaveClickAndroidViewView = null;
        SelectUserClickListener androidxDatabindingViewDataBindingSafeUnboxModelOnRecipientsClickAndroidViewView = null;
        java.lang.String modelRuleName = null;
        java.lang.String modelTypeLabel = null;
        DeleteClickListener androidxDatabindingViewDataBindingSafeUnboxModelOnDeleteClickAndroidViewView = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelRecipientsText = null;

        // Each read is guarded by its view's mask and a null check, so with no editor every value
        // keeps its default: null texts, a null icon, and 0 for icon color, save-button visibility
        // and the editable flag.
        if (((dirtyFlags & 0xfffL) != 0)) {
            // Example: a typeLabel change leaves only 0x10. Since 0x10 & 0x811 is non-zero, the
            // label is read here and later set on tvSelectType, while every other mask gives zero
            // and no other view is touched.
            if (((dirtyFlags & 0x811L) != 0)
                    && (Model != null)) {
                // read Model.typeLabel
                modelTypeLabel = Model.getTypeLabel();
            }
            if (((dirtyFlags & 0x803L) != 0)
                    && (Model != null)) {
                // read Model.icon
                androidxDatabindingViewDataBindingSafeUnboxModelIcon = Model.getIcon();
            }
            // Listeners depend only on which editor is bound, not on any of its properties, so
            // they are refreshed only when bit 0x1 or 0x800 is set.
            if (((dirtyFlags & 0x801L) != 0)
                    && (Model != null)) {
                // read Model::onSaveClick
                if (saveClickListener == null) {
                    saveClickListener = new SaveClickListener();
                }
                androidxDatabindingViewDataBindingSafeUnboxModelOnSaveClickAndroidViewView = saveClickListener.setValue(Model);
                // read Model::onSelectRuleClick
                if (editRuleClickListener == null) {
                    editRuleClickListener = new EditRuleClickListener();
                }
                androidxDatabindingViewDataBindingSafeUnboxModelOnSelectRuleClickAndroidViewView = editRuleClickListener.setValue(Model);
                // read Model::onDeleteClick
                if (deleteClickListener == null) {
                    deleteClickListener = new DeleteClickListener();
                }
                androidxDatabindingViewDataBindingSafeUnboxModelOnDeleteClickAndroidViewView = deleteClickListener.setValue(Model);
                // read Model::onActiveIconClick
                if (activeClickListener == null) {
                    activeClickListener = new ActiveClickListener();
                }
                androidxDatabindingViewDataBindingSafeUnboxModelOnActiveIconClickAndroidViewView = activeClickListener.setValue(Model);
                // read Model::showRenameDialog
                if (editMessageClickListener == null) {
                    editMessageClickListener = new EditMessageClickListener();
                }
                androidxDatabindingViewDataBindingSafeUnboxModelShowRenameDialogAndroidViewView = editMessageClickListener.setValue(Model);
                // read Model::onRecipientsClick
                if (selectUserClickListener == null) {
                    selectUserClickListener = new SelectUserClickListener();
                }
                androidxDatabindingViewDataBindingSafeUnboxModelOnRecipientsClickAndroidViewView = selectUserClickListener.setValue(Model);
                // read Model::onMessageTypeClick
                if (selectTypeClickListener == null) {
                    selectTypeClickListener = new SelectTypeClickListener();
                }
                androidxDatabindingViewDataBindingSafeUnboxModelOnMessageTypeClickAndroidViewView = selectTypeClickListener.setValue(Model);
            }
            if (((dirtyFlags & 0x821L) != 0)
                    && (Model != null)) {
                // read Model.ruleName
                modelRuleName = Model.getRuleName();
            }
            if (((dirtyFlags & 0x901L) != 0)
                    && (Model != null)) {
                // read Model.iconColor
                androidxDatabindingViewDataBindingSafeUnboxModelIconColor = Model.getIconColor();
            }
            if (((dirtyFlags & 0x805L) != 0)
                    && (Model != null)) {
                // read Model.configurationName
                androidxDatabindingViewDataBindingSafeUnboxModelConfigurationName = Model.configurationName;
            }
            if (((dirtyFlags & 0xc01L) != 0)
                    && (Model != null)) {
                // read Model.unsavedVisibility
                androidxDatabindingViewDataBindingSafeUnboxModelUnsavedVisibility = Model.getUnsavedVisibility();
            }
            if (((dirtyFlags & 0x809L) != 0)
                    && (Model != null)) {
                // read Model.isEditable
                androidxDatabindingViewDataBindingSafeUnboxModelIsEditable = ((Model.isEditable()) ? (1) : (0));
            }
            if (((dirtyFlags & 0x841L) != 0)
                    && (Model != null)) {
                // read Model.recipientsText
                androidxDatabindingViewDataBindingSafeUnboxModelRecipientsText = Model.getRecipientsText();
            }
            if (((dirtyFlags & 0x881L) != 0)
                    && (Model != null)) {
                // read Model.messageText
                androidxDatabindingViewDataBindingSafeUnboxModelMessageText = Model.getMessageText();
            }
            if (((dirtyFlags & 0xa01L) != 0)
                    && (Model != null)) {
                // read Model.activeLabel
                androidxDatabindingViewDataBindingSafeUnboxModelActiveLabel = Model.getActiveLabel();
            }
        }
        // The tint is applied only when the build SDK is Lollipop (21) or newer, so on older
        // versions the icon color has no effect. Converters turns the single color int into a
        // ColorStateList for the background tint.
        if ((dirtyFlags & 0x901L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.btnActive.setBackgroundTintList(Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxModelIconColor));
            }
        }
        // The recipients listener is shared, so ivEditContent and tvSelectUser both call
        // onRecipientsClick.
        if ((dirtyFlags & 0x801L) != 0) {
            this.btnActive.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxModelOnActiveIconClickAndroidViewView);
            this.btnDelete.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxModelOnDeleteClickAndroidViewView);
            this.btnSave.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxModelOnSaveClickAndroidViewView);
            this.ivEditContent.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxModelOnRecipientsClickAndroidViewView);
            this.ivEditMessage.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxModelShowRenameDialogAndroidViewView);
            this.ivEditRule.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxModelOnSelectRuleClickAndroidViewView);
            this.tvSelectType.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxModelOnMessageTypeClickAndroidViewView);
            this.tvSelectUser.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxModelOnRecipientsClickAndroidViewView);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // The active label becomes the text of btnActive, whose tint and click handler are
            // bound above under their own masks.
            TextViewBindingAdapter.setText(this.btnActive, androidxDatabindingViewDataBindingSafeUnboxModelActiveLabel);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The editor's unsaved-visibility int is passed straight to setVisibility, so the save
            // button shows or hides with it.
            this.btnSave.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelUnsavedVisibility);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // One editable flag drives six views together: the message field, two edit icons, the
            // details headline and both selectors.
            this.etMessage.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelIsEditable != 0);
            this.ivEditContent.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelIsEditable != 0);
            this.ivEditRule.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelIsEditable != 0);
            this.tvMessageDetailsHeadline.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelIsEditable != 0);
            this.tvSelectType.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelIsEditable != 0);
            this.tvSelectUser.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelIsEditable != 0);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // Pushes the editor's message text into the field; user edits travel the other way
            // through the watcher attached below.
            TextViewBindingAdapter.setText(this.etMessage, androidxDatabindingViewDataBindingSafeUnboxModelMessageText);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Only a full invalidation reaches this, so the watcher is attached on the first pass
            // and again after invalidateAll, not on model or property changes. The null before, on
            // and after callbacks leave those events unhandled.
            TextViewBindingAdapter.setTextWatcher(this.etMessage, null, null, null, etMessageAttrChanged);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // The icon is rebound when the icon property changes or when the editor is replaced,
            // through mask 0x803.
            ImageViewBindingAdapter.setImageDrawable(this.ivMessageIcon, androidxDatabindingViewDataBindingSafeUnboxModelIcon);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.tvMessageHeadline, androidxDatabindingViewDataBindingSafeUnboxModelConfigurationName);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectRule, modelRuleName);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectType, modelTypeLabel);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectUser, androidxDatabindingViewDataBindingSafeUnboxModelRecipientsText);
        }
    }

    /**
     * Each listener holds one editor and forwards its click to it. setValue returns null for a
     * null editor, so the caller clears the view's click handler instead of installing one with no
     * target, and the six classes below follow the same pattern with other editor methods.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private UserMessageConfigEditor value;
        public DeleteClickListener setValue(UserMessageConfigEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDeleteClick(view); 
        }
    }
    /**
     * Forwards to onMessageTypeClick and is bound to tvSelectType.
     */
    public static class SelectTypeClickListener implements android.view.View.OnClickListener{
        private UserMessageConfigEditor value;
        public SelectTypeClickListener setValue(UserMessageConfigEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onMessageTypeClick(view); 
        }
    }
    /**
     * Forwards to showRenameDialog and is bound to ivEditMessage.
     */
    public static class EditMessageClickListener implements android.view.View.OnClickListener{
        private UserMessageConfigEditor value;
        public EditMessageClickListener setValue(UserMessageConfigEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showRenameDialog(view); 
        }
    }
    /**
     * Forwards to onSelectRuleClick and is bound to ivEditRule.
     */
    public static class EditRuleClickListener implements android.view.View.OnClickListener{
        private UserMessageConfigEditor value;
        public EditRuleClickListener setValue(UserMessageConfigEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSelectRuleClick(view); 
        }
    }
    /**
     * Forwards to onActiveIconClick and is bound to btnActive.
     */
    public static class ActiveClickListener implements android.view.View.OnClickListener{
        private UserMessageConfigEditor value;
        public ActiveClickListener setValue(UserMessageConfigEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onActiveIconClick(view); 
        }
    }
    /**
     * Forwards to onSaveClick and is bound to btnSave.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private UserMessageConfigEditor value;
        public SaveClickListener setValue(UserMessageConfigEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSaveClick(view); 
        }
    }
    /**
     * Forwards to onRecipientsClick; the same instance is set on both ivEditContent and
     * tvSelectUser.
     */
    public static class SelectUserClickListener implements android.view.View.OnClickListener{
        private UserMessageConfigEditor value;
        public SelectUserClickListener setValue(UserMessageConfigEditor value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRecipientsClick(view); 
        }
    }
}
