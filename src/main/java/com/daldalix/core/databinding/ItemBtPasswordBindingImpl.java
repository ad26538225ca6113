/*
 * Binds a password-entry row to a DefaultTextEntryPageModel, using the same five views as the
 * text-entry row: two labels, an EditText, a save ImageButton and a root ConstraintLayout.
 * setModel and the model's property callbacks set bits in a lock-guarded dirty mask and request a
 * rebind. executeBindings then snapshots the mask, reads only the stale properties and writes them
 * to the views. Here bit 0x4 tracks isInteractive and bit 0x8 tracks name, so the masks for those
 * two properties are 0x85 and 0x89. A null model leaves every read at its default, which blanks
 * and disables the row and detaches the click listener.
 */
package com.daldalix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.BR;
import com.daldalix.resources.CodeTable;
import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.DefaultTextEntryPageModel;

public class ItemBtPasswordBindingImpl extends ItemBtPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.daldalix.core.databinding.ItemBtPasswordBindingImpl.SaveClickListener mModelOnSaveClickedAndroidViewViewOnClickListener;

    public ItemBtPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views collected. Index 0 is the root, 1 and 2 are tvName and
        // tvDescription, 3 is the save button and 4 is the EditText, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBtPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives one observed field slot. The model occupies slot 0, used by both
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that mapBindings used to find the views are cleared once the views are held in
        // fields.
        this.btInputField.setTag(null);
        this.btInputFieldSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x80 and requests the first full binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 belongs to every update mask in executeBindings, so this single bit
                // refreshes all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is nonzero from any setModel, property change or invalidateAll until
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for CodeTable.UpperGSeries5. Any other id is ignored and reported as
        // false, and a value of another type fails the cast.
        if (CodeTable.UpperGSeries5 == variableId) {
            setModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.DefaultTextEntryPageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.DefaultTextEntryPageModel Model) {
        // The registration switches the observed object to the new model, or to none for null,
        // before the field changes. Setting 0x1 makes every read mask match on the next pass.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are told the variable changed before the rebind is requested.
        notifyPropertyChanged(CodeTable.UpperGSeries5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.DefaultTextEntryPageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.DefaultTextEntryPageModel Model, int fieldId) {
        // Property ids map to bits as in the flag mapping below. Unlike the text-entry binding,
        // BR.interactive sets 0x4 and CodeTable.UpperMSeries5 sets 0x8. For example, an
        // interactive change sets 0x4; only mask 0x85 covers it, so just the enabled states are
        // rewritten. CodeTable.LowerASeries0 sets 0x1 and refreshes everything. Unknown ids return
        // false.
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
        else if (fieldId == BR.interactive) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == CodeTable.UpperMSeries5) {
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
            // Reading and clearing the mask together under the lock keeps any bit set during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null, or when a property is not reread: visibility 0,
        // null strings, not interactive, color 0, no listener.
        int modelVisibility = 0;
        java.lang.String modelText = null;
        java.lang.String modelDescription = null;
        boolean modelIsInteractive = false;
        com.daldalix.core.databinding.ItemBtPasswordBindingImpl.SaveClickListener modelOnSaveClickedAndroidViewViewOnClickListener = null;
        com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.DefaultTextEntryPageModel model = mModel;
        int modelTextColor = 0;
        java.lang.String modelName = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each test combines the property bit with 0x1 and 0x80. For example, 0x85 = 0x80 |
            // 0x4 | 0x1 catches invalidateAll, a new model, or an isInteractive change.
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



                    // A single SaveClickListener is allocated lazily and retargeted on each pass.
                    // setValue yields null when there is no model, so no stale listener stays
                    // attached.
                    if (model != null) {
                        // read model::onCancelClick
                        modelOnSaveClickedAndroidViewViewOnClickListener = (((mModelOnSaveClickedAndroidViewViewOnClickListener == null) ? (mModelOnSaveClickedAndroidViewViewOnClickListener = new com.daldalix.core.databinding.ItemBtPasswordBindingImpl.SaveClickListener()) : mModelOnSaveClickedAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            if (((dirtyFlags & 0x85L) != 0)) {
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
            // Name uses bit 0x8 here, so its mask is 0x89 rather than the 0x85 that the text-entry
            // binding uses.
            if (((dirtyFlags & 0x89L) != 0)) {
                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
            }
            if (((dirtyFlags & 0x83L) != 0)) {
                    if (model != null) {
                        // read model.textColor
                        modelTextColor = model.getTextColor();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x85L) != 0) {

            // The EditText and both labels share one enabled state taken from isInteractive.
            this.btInputField.setEnabled(modelIsInteractive);
            this.tvDescription.setEnabled(modelIsInteractive);
            this.tvName.setEnabled(modelIsInteractive);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btInputField, modelText);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The save button's click is routed to the model's onCancelClick.
            this.btInputFieldSave.setOnClickListener(modelOnSaveClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // textColor becomes a color drawable on the root ConstraintLayout's background; for a
            // null model that color is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTextColor));
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelDescription);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.tvDescription.setVisibility(modelVisibility);
        }
        // Rewrites tvName when bit 0x8, 0x1 or 0x80 is set.
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // Listener Stub Implementations
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private DefaultTextEntryPageModel value;
        public SaveClickListener setValue(DefaultTextEntryPageModel value) {
            this.value = value;
            // The null return lets executeBindings attach a null listener for a null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Within this binding, onClick runs only while the listener is attached, which happens
            // only after setValue received a non-null model.
            this.value.onCancelClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.textColor
        flag 2 (0x4L): model.isInteractive
        flag 3 (0x8L): model.name
        flag 4 (0x10L): model.description
        flag 5 (0x20L): model.visibility
        flag 6 (0x40L): model.text
        flag 7 (0x80L): null
    flag mapping end*/
}
