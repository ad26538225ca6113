/*
 * Binds a DeviceNameViewModel to a device-name prompt screen. The model's name fills the text
 * field, and its save-enabled state enables the continue button. A click on that button is passed
 * on to the model's onContinueClicked. Updates reach the views in two steps: setModel, or a
 * property-change event from the model, sets bits in mDirtyFlags and asks for a rebind;
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * Text typed into the field flows the other way, through etNameInputAttrChanged into
 * model.setName.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.pairing.DeviceNameViewModel;

public class FragmentPromptDeviceNameBindingImpl extends FragmentPromptDeviceNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by ID rather than by binding tag; the numbers are their slots in
        // the array that mapBindings returns, and the constructor casts slots 3 to 5 to the
        // header, linear layout and image view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.iv_device, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private ContinueClickListener continueClickListener;

    // Writes the text typed into etNameInput back to the model
    private InverseBindingListener etNameInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getName()
            //         is model.setName(text)
            String text = TextViewBindingAdapter.getTextString(etNameInput);
            // Reads mModel when the text changes, so text typed while no model is set is dropped
            // rather than stored.
            DeviceNameViewModel model = mModel;
            boolean modelNameJavaLangObjectNull = false;
            modelNameJavaLangObjectNull = (model) != (null);
            if (modelNameJavaLangObjectNull) {
                model.setName(text);
            }
        }
    };

    /**
     * Reused click handler: bind stores the model and returns null for a null model, so the caller
     * can pass the result straight to setOnClickListener and clear the button's click handler.
     */
    public static class ContinueClickListener implements View.OnClickListener{
        private DeviceNameViewModel value;

        public ContinueClickListener bind(DeviceNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onContinueClicked(view);
        }
    }
    // 0x1: model, 0x2: model.name, 0x4: model.saveEnabled, 0x8: initial binding
    private long mDirtyFlags = -1L;


    public FragmentPromptDeviceNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-slot array: slot 0 is the root, slots 1
        // and 2 are the tagged input field and button, and the rest come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPromptDeviceNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, which setModel fills with the model through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            );
        // The binding tags are cleared once the views are mapped, and setRootTag then ties this
        // binding to the root view.
        this.btnContinue.setTag(null);
        this.etNameInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field's starting value of all bits is overwritten here before any binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough to redo everything, because every view mask in
                // executeBindings contains that bit; it also makes the next pass attach the text
                // watcher again.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known; any other ID leaves this binding unchanged and returns
        // false.
        if (BR.model == variableId) {
            setModel((DeviceNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DeviceNameViewModel Model) {
        // Moves the property-change listener from any previous model to this one, or drops it for
        // null, so later property changes arrive in onFieldChange with local ID 0.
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
                return onChangeModel((DeviceNameViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property to its dirty bit and returns true so that a rebind is scheduled.
     * BR._all (every property changed) sets the same bit as a new model, which refreshes all
     * views, and other property IDs return false and cause no work.
     */
    private boolean onChangeModel(DeviceNameViewModel Model, int fieldId) {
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
        else if (fieldId == BR.saveEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being set leaves new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelName = null;
        boolean modelIsSaveEnabled = false;
        DeviceNameViewModel model = mModel;
        ContinueClickListener modelContinueClickListenerAndroid = null;

        // Example: after the model reports only name, dirtyFlags is 0x2; 0xb matches and the text
        // is set, while 0xd and 0x9 do not, so the button's enabled state and click handler stay
        // as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0 && model != null) {
                // read model.isSaveEnabled
                modelIsSaveEnabled = model.isSaveEnabled();
            }
            if ((dirtyFlags & 0xbL) != 0 && model != null) {
                // read model.name
                modelName = model.getName();
            }
            if ((dirtyFlags & 0x9L) != 0 && model != null) {
                // The listener is created once and the same instance is rebound to the current
                // model on each pass.
                modelContinueClickListenerAndroid = ((continueClickListener == null) ? (continueClickListener = new ContinueClickListener()) : continueClickListener).bind(model);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnContinue.setEnabled(modelIsSaveEnabled);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.btnContinue.setOnClickListener(modelContinueClickListenerAndroid);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.etNameInput, modelName);
        }
        // The watcher is attached only on a full rebind (bit 0x8), not on each model change; its
        // change event calls etNameInputAttrChanged.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etNameInput, null, null, null, etNameInputAttrChanged);
        }
    }
}
