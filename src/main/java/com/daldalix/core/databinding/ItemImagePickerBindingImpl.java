/*
 * Binds one image-picker card to an observable UriViewModel. The label goes into tvName, and a
 * click on the card is forwarded to the model's onActionClicked. setModel and the model's property
 * notifications only set dirty bits and request a rebind. executeBindings then takes the bits
 * under the lock and updates the label and the click listener. The image view is only looked up by
 * id and is never written here.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daldalix.app.R;

public class ItemImagePickerBindingImpl extends ItemImagePickerBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_image has no binding expression, so it is found by id and placed in slot 2 of the
        // three-slot bindings array.
        sViewsWithIds.put(R.id.iv_image, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private ItemImagePickerBindingImpl.ImagePickerClickListener mModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemImagePickerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root card, which later receives the click listener.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and both masks in executeBindings include it,
                // so the first pass sets label and listener.
                mDirtyFlags = 0x4L;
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

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.UriViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * _all sets 0x1 and label sets 0x2; any other property returns false, so no rebind is
     * scheduled.
     */
    private boolean onChangeModel(com.daldalix.ui.session.client.UriViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.UriViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.UriViewModel Model) {
        // Slot 0 matches the localFieldId handled in onFieldChange, so the model's label
        // notifications reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a notification that arrives during this pass start a
            // new pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelLabel = null;
        ItemImagePickerBindingImpl.ImagePickerClickListener modelOnItemClickedAndroidViewViewOnClickListener = null;
        com.daldalix.ui.session.client.UriViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // 0x5 covers only a new model or a full invalidation, so a label-only change (0x2)
                // leaves the listener untouched.
                if ((dirtyFlags & 0x5L) != 0) {


                        // The listener object is created once and rebound on later passes; a null
                        // model leaves the local null, which clears the card's click listener.
                        if (model != null) {
                            // read (model::onActionClicked)::bind
                            if (mModelOnItemClickedAndroidViewViewOnClickListener == null) {
                                mModelOnItemClickedAndroidViewViewOnClickListener = new ItemImagePickerBindingImpl.ImagePickerClickListener();
                            }
                            modelOnItemClickedAndroidViewViewOnClickListener = mModelOnItemClickedAndroidViewViewOnClickListener.bind(model);
                        }

                }
                // read model.getLabel()
                modelLabel = ((model != null) ? model.getLabel() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(modelOnItemClickedAndroidViewViewOnClickListener);
        }
        // Unlike the listener, the label is read and set for any dirty bit, because 0x7 covers all
        // three: a label-only change gives 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelLabel);
        }
    }
    // Listener Stub Implementations
    public static class ImagePickerClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.UriViewModel value;
        @Override
        public void onClick(android.view.View view) { 
            // value is set by bind, and the instance is only attached to the card when bind
            // received a non-null model.
            this.value.onActionClicked(view);
        }
        public ItemImagePickerBindingImpl.ImagePickerClickListener bind(com.daldalix.ui.session.client.UriViewModel value) {
            this.value = value;
            // Returning null for a null model hands setOnClickListener a null, so clicks are
            // removed rather than routed to a missing model.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
