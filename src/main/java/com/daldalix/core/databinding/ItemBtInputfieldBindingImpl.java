/*
 * Binds a text-entry row to a TextEntryPageModel. The model is stored and observed, and its
 * property-change callbacks set bits in a shared dirty mask. executeBindings later reads only the
 * properties whose bits are set and writes them into the name and description labels, the
 * EditText, the save ImageButton and the root ConstraintLayout. Every write to the mask inside a
 * method happens under the instance lock, and requestRebind schedules the pass that consumes the
 * mask. The model may be null, so each read falls back to a default: clearing the model nulls the
 * texts, disables the views and detaches the click listener.
 */
package com.daldalix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.BR;
import com.daldalix.resources.CodeTable;
import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.TextEntryPageModel;

public class ItemBtInputfieldBindingImpl extends BtInputFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.daldalix.core.databinding.ItemBtInputfieldBindingImpl.SaveClickListener mModelOnSaveClickedAndroidViewViewOnClickListener;

    public ItemBtInputfieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array, which the private
        // constructor unpacks by index: 0 is the root, 1 and 2 are the two labels, 3 is the save
        // button and 4 is the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBtInputfieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the superclass's count of observed fields. Only the model is observed, under
        // local id 0, which is why setModel registers at 0 and onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.btInputField.setTag(null);
        this.btInputFieldSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the single bit 0x80, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the flag the mapping leaves unnamed. Every update mask in
                // executeBindings includes it, so this one bit forces a full rebind without
                // marking each property.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a change that arrived after the
            // last executeBindings cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id CodeTable.UpperGSeries5 is accepted. Any other id returns false and leaves
        // the binding unchanged, and a value of another type fails the cast with a
        // ClassCastException.
        if (CodeTable.UpperGSeries5 == variableId) {
            setModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.TextEntryPageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.TextEntryPageModel Model) {
        // Registering at local id 0 moves the change listener from the previous model to this one,
        // or drops it for null. Bit 0x1 then marks every property stale, because each read mask
        // includes it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that its model variable changed, then schedules
        // the rebind.
        notifyPropertyChanged(CodeTable.UpperGSeries5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.TextEntryPageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.TextEntryPageModel Model, int fieldId) {
        // Each property id recognised on the model maps to one dirty bit, as in the flag mapping
        // below. For example, a BR.visibility change sets 0x20, and only mask 0xa1 covers that
        // bit, so only tvDescription's visibility is refreshed. CodeTable.LowerASeries0 sets 0x1,
        // the same bit as replacing the model, so every property is reread. An unlisted id returns
        // false, meaning the change was not handled.
        if (fieldId == CodeTable.LowerASeries0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == CodeTable.UpperMSeries5) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.interactive) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == CodeTable.LowerHSeries2) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == CodeTable.LowerASeries10) {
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
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. A change that arrives while the
            // views are being written therefore sets a fresh bit and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The views receive these defaults when the model is null: null text, disabled views,
        // visibility 0, background color 0 and no click listener.
        int modelVisibility = 0;
        java.lang.String modelText = null;
        java.lang.String modelDescription = null;
        boolean modelIsInteractive = false;
        com.daldalix.core.databinding.ItemBtInputfieldBindingImpl.SaveClickListener modelOnSaveClickedAndroidViewViewOnClickListener = null;
        com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.TextEntryPageModel model = mModel;
        int modelTextColor = 0;
        java.lang.String modelName = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the property's own bit plus 0x1 (model replaced) and 0x80 (full
            // invalidation). For example, 0xa1 = 0x80 | 0x20 | 0x1, so visibility is reread after
            // invalidateAll, after setModel, or when only visibility changed.
            if (((dirtyFlags & 0xa1L) != 0)) {
                    if (model != null) {
                        // read model.visibility
                        modelVisibility = model.getVisibility();
                    }
            }
            if (((dirtyFlags & 0xc1L) != 0)) {
                    if (model != null) {
                        // read model.text
                        modelText = model.getText();
                    }
            }
            if (((dirtyFlags & 0x81L) != 0)) {



                    // The listener object is created once and reused. setValue points it at the
                    // current model and returns it, or returns null for a null model.
                    if (model != null) {
                        // read model::onCancelClick
                        modelOnSaveClickedAndroidViewViewOnClickListener = (((mModelOnSaveClickedAndroidViewViewOnClickListener == null) ? (mModelOnSaveClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.ItemBtInputfieldBindingImpl.SaveClickListener()) : mModelOnSaveClickedAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            if (((dirtyFlags & 0x89L) != 0)) {
                    if (model != null) {
                        // read model.isInteractive
                        modelIsInteractive = model.isInteractive();
                    }
            }
            if (((dirtyFlags & 0x91L) != 0)) {
                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
            }
            if (((dirtyFlags & 0x83L) != 0)) {
                    if (model != null) {
                        // read model.textColor
                        modelTextColor = model.getTextColor();
                    }
            }
            if (((dirtyFlags & 0x85L) != 0)) {
                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x89L) != 0) {

            // isInteractive enables or disables the EditText and both labels together. The save
            // button's enabled state is not set here.
            this.btInputField.setEnabled(modelIsInteractive);
            this.tvDescription.setEnabled(modelIsInteractive);
            this.tvName.setEnabled(modelIsInteractive);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btInputField, modelText);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Clicking the save button calls onCancelClick on the bound model.
            this.btInputFieldSave.setOnClickListener(modelOnSaveClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The model's textColor is converted to a drawable and set as the root layout's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTextColor));
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelDescription);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.tvDescription.setVisibility(modelVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // Listener Stub Implementations
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private TextEntryPageModel value;
        public SaveClickListener setValue(TextEntryPageModel value) {
            this.value = value;
            // Returning null for a null model makes the binding attach a null listener, which
            // removes the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Through this binding, the listener is attached only after setValue received a
            // non-null model.
            this.value.onCancelClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.textColor
        flag 2 (0x4L): model.name
        flag 3 (0x8L): model.isInteractive
        flag 4 (0x10L): model.description
        flag 5 (0x20L): model.visibility
        flag 6 (0x40L): model.text
        flag 7 (0x80L): null
    flag mapping end*/
}
