/*
 * Binds a SendPairingController to a screen with a connect button, and the only bound behavior is
 * that a click calls the controller's onContinueClicked. setModel, or a full-change event from the
 * controller, sets a dirty bit and requests a rebind. executeBindings then clears the bits and,
 * when any were set, attaches the click handler again for the current controller.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.pairing.SendPairingController;

public class FragmentRequireFksPreparationsBindingImpl extends FragmentRequireFksPreparationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 of the array from mapBindings hold these views found by ID; slot 1 is the
        // tagged button and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_instructions, 2);
        sViewsWithIds.put(R.id.iv_device, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private ContinueClickListener continueClickListener;

    public static class ContinueClickListener implements View.OnClickListener{
        private SendPairingController value;

        /**
         * Returns null for a null controller so the result can clear a button's click handler;
         * otherwise it returns this same instance, now pointing at the new controller.
         */
        public ContinueClickListener bind(SendPairingController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onContinueClicked(view);
        }
    }
    // 0x1: model, 0x2: initial binding
    private long mDirtyFlags = -1L;


    public FragmentRequireFksPreparationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: the root, the button, the instruction text and the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRequireFksPreparationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.btnConnect.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial-binding bit 0x2 is in the 0x3 mask that executeBindings checks, so
                // the first pass attaches the click handler.
                mDirtyFlags = 0x2L;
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
        if (BR.model == variableId) {
            setModel((SendPairingController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SendPairingController Model) {
        // Registers the controller in observable slot 0 so its change events reach onFieldChange;
        // a null controller just drops the old registration.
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
                return onChangeModel((SendPairingController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SendPairingController Model, int fieldId) {
        // Only BR._all is tracked, since no view here depends on a single property; any other
        // property change returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        SendPairingController model = mModel;
        ContinueClickListener modelContinueClickListenerAndroid = null;

        // With no controller the listener stays null, and the next step removes the button's click
        // handler instead of leaving one bound to an old controller.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            modelContinueClickListenerAndroid = ((continueClickListener == null) ? (continueClickListener = new ContinueClickListener()) : continueClickListener).bind(model);
        }
        if ((dirtyFlags & 0x3L) != 0) {
           this.btnConnect.setOnClickListener(modelContinueClickListenerAndroid);
        }
    }
}
