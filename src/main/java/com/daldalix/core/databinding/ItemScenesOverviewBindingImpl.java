/*
 * Binds an ActorContainerViewModel to an overview row with a name, a status text, a
 * status-coloured icon and a handle. It follows the same dirty-bit cycle as a data-binding row:
 * setModel or a reported property change sets bits, and executeBindings takes and clears them
 * under the lock, reads only the affected getters and updates the views. One listener sends clicks
 * on the whole row to the model's onClick, and another sends icon clicks to onStartClicked. The
 * constructor's final invalidateAll fills every view on the first pass.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.view.View;

import com.daldalix.ui.session.client.functions.ActorContainerViewModel;

public class ItemScenesOverviewBindingImpl extends SceneOverviewItemBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline has an id but no binding tag, so it is found by id and stored in slot 5.
        // That is why it gets no setTag(null) call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.guideline_72, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private ItemScenesOverviewBindingImpl.IconClickListener iconClickListener;
    /**
     * Both listener holders are created on the first bind with a non-null model and reused, with
     * only their model reference replaced.
     */
    private ItemScenesOverviewBindingImpl.RowClickListener rowClickListener;

    public ItemScenesOverviewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 6 slots hold the root in slot 0, the tagged views in slots 1 to 4 and the guideline
        // in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemScenesOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; the model is registered in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivHandle.setTag(null);
        this.ivItemIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Requests the first full pass after all view fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) is in every mask in executeBindings, so the next pass refreshes all
                // views.
                mDirtyFlags = 0x20L;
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
            // BR.model is the only variable this layout accepts; any other id returns false.
            if (BR.model == variableId) {
                setModel((ActorContainerViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable ActorContainerViewModel Model) {
        // The observer moves to the new model before the field is replaced, so the old model's
        // events stop arriving.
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
                return onChangeModel((ActorContainerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ActorContainerViewModel Model, int fieldId) {
        // The bits are 0x2 statusResId, 0x4 address, 0x8 statusText and 0x10 handleVisibility.
        // BR._all sets bit 0, which every view mask includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.statusResId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.statusText) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.handleVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock; changes that arrive during the pass
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelTitle = null;
        int ModelBlockedFlag = 0;
        int ModelStatusResId = 0;
        java.lang.String ModelLabel = null;
        ActorContainerViewModel Model = mModel;
        ItemScenesOverviewBindingImpl.IconClickListener ModelOnStartClickedAndroidViewViewJavaLangObject = null;
        ItemScenesOverviewBindingImpl.RowClickListener ModelOnClickAndroidViewViewJavaLangObject = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                    // Mask 0x25 is model, address bit or full rebind; the value comes from
                    // getAddress and goes to tvName.
                    if (((dirtyFlags & 0x25L) != 0)) {
                        if (Model != null) {
                            // read Model.title
                            ModelTitle = Model.getAddress();
                        }
                    }
                    // The handleVisibility bit (0x10) gates getBlockedFlag, whose int is used
                    // directly as the handle's visibility.
                    if (((dirtyFlags & 0x31L) != 0)) {
                        if (Model != null) {
                            // read Model.blockedFlag
                            ModelBlockedFlag = Model.getBlockedFlag();
                        }
                    }
                    // Example: a statusResId change sets 0x2, so only the 0x23 check below passes
                    // and only the icon tint and status text colour change.
                    if (((dirtyFlags & 0x23L) != 0)) {
                        if (Model != null) {
                            // read Model.statusResId
                            ModelStatusResId = Model.getStatusResId();
                        }
                    }
                    if (((dirtyFlags & 0x29L) != 0)) {
                        if (Model != null) {
                            // read Model.label
                            ModelLabel = Model.getLabel();
                        }
                    }
                    // Both listeners depend only on model identity, so they use only bits 0 and 5
                    // (0x21).
                    if (((dirtyFlags & 0x21L) != 0)) {
                        if (Model != null) {
                            // read Model.onStartClicked(android.view.View)
                            ModelOnStartClickedAndroidViewViewJavaLangObject = (iconClickListener == null) ? (iconClickListener = new IconClickListener()) : iconClickListener;
                            ModelOnStartClickedAndroidViewViewJavaLangObject = ModelOnStartClickedAndroidViewViewJavaLangObject.setValue( Model);
                        }
                    }
                    if (((dirtyFlags & 0x21L) != 0)) {
                        if (Model != null) {
                            // read Model.onClick(android.view.View)
                            ModelOnClickAndroidViewViewJavaLangObject = (rowClickListener == null) ? (rowClickListener = new RowClickListener()) : rowClickListener;
                            ModelOnClickAndroidViewViewJavaLangObject = ModelOnClickAndroidViewViewJavaLangObject.setValue( Model);
                        }
                    }
        }
        // With a null model both locals stay null, so the icon and the row lose their click
        // listeners.
        if ((dirtyFlags & 0x21L) != 0) {
            this.ivItemIcon.setOnClickListener(ModelOnStartClickedAndroidViewViewJavaLangObject);
            this.rootLayout.setOnClickListener(ModelOnClickAndroidViewViewJavaLangObject);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.ivHandle.setVisibility(ModelBlockedFlag);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The int is used as a colour in two places: as a tint for the icon and as the text
            // colour of the status. setImageTintList is only available from API 21, so older
            // devices get only the text colour.
            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) { this.ivItemIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ModelStatusResId)); }
            this.tvStatus.setTextColor(ModelStatusResId);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ModelTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // tvStatus takes its text from getLabel, gated by the statusText bit (0x8).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, ModelLabel);
        }
    }
    // Listener Stub Implementations

    public static class IconClickListener implements android.view.View.OnClickListener{
        private ActorContainerViewModel value;
        /**
         * Returns null for a null model, so the icon's listener can be cleared directly with the
         * result.
         */
        public IconClickListener setValue(ActorContainerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The listener is attached only after a non-null model was set, so value is present
            // for clicks from the bound icon.
            this.value.onStartClicked(view);
        }
    }
    public static class RowClickListener implements android.view.View.OnClickListener{
        private ActorContainerViewModel value;
        /**
         * A null model gives a null result, which removes the row's click listener.
         */
        public RowClickListener setValue(ActorContainerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Handles clicks on the root layout and forwards them to the bound model's onClick.
            this.value.onClick(view);
        }
    }
    // dirty flag: bit 0 for the model, bits 1-4 for its properties, bit 5 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
