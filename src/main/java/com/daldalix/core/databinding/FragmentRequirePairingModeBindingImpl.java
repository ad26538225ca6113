/*
 * Binds a SensorPairingFragment2 to a pairing screen made of instruction text, a progress bar, a
 * send-pairing button and a continue button. Each observable value of the fragment has its own bit
 * in mDirtyFlags, and onChangeModel sets the bit for the property that changed. executeBindings
 * reads only the values whose own bit, the model bit 0x1 or the initial bit 0x80 is set, and
 * updates their views. The two buttons are tinted, enabled and shown from separate values, and
 * their clicks are passed to the fragment through two reusable listener classes.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.pairing.SensorPairingFragment2;

public class FragmentRequirePairingModeBindingImpl extends FragmentRequirePairingModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the image is found by ID (slot 5); slots 1 to 4 are the tagged instruction text,
        // send button, continue button and progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_device, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private ContinueClickListener continueClickListener;
    private SendPairingClickListener sendPairingClickListener;

    public static class ContinueClickListener implements View.OnClickListener{
        private SensorPairingFragment2 value;

        public ContinueClickListener bind(SensorPairingFragment2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onContinueClicked(view);
        }
    }
    /**
     * Passes clicks on the send button to onSendPairingSignalClicked; as with
     * ContinueClickListener, bind stores the fragment and returns null for null so the caller can
     * clear the handler.
     */
    public static class SendPairingClickListener implements View.OnClickListener{
        private SensorPairingFragment2 value;

        public SendPairingClickListener bind(SensorPairingFragment2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSendPairingSignalClicked(view);
        }
    }
    // 0x1: model, 0x2: instruction text, 0x4: can send, 0x8: sender visibility,
    // 0x10: pairing done, 0x20: content visibility, 0x40: loading visibility, 0x80: initial binding
    private long mDirtyFlags = -1L;


    public FragmentRequirePairingModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRequirePairingModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which setModel fills with the fragment.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (ImageView) bindings[5]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[1]
            );
        this.btnContinue.setTag(null);
        this.btnSendPairing.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pbBlocker.setTag(null);
        this.tvInstructions.setTag(null);
        setRootTag(root);
        // Replaces the all-bits starting value with 0x80, which is in every mask in
        // executeBindings, so the first pass sets every view and click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
            setModel((SensorPairingFragment2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SensorPairingFragment2 Model) {
        // Registers the fragment in observable slot 0 so its property events come back through
        // onFieldChange with local ID 0.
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
                return onChangeModel((SensorPairingFragment2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SensorPairingFragment2 Model, int fieldId) {
        // BR._all sets the model bit 0x1, which every view mask includes, so all views are
        // refreshed. Each named property sets only its own bit, and an unknown property returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.instructionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.canSend) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.senderVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.pairingDone) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.contentVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loadingVisibility) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes made during this pass set
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        SensorPairingFragment2 model = mModel;
        CharSequence modelInstructionText = null;
        int modelIsPairingDoneColor = 0;
        SendPairingClickListener modelSendPairingSignalClickedAndroid;
        ContinueClickListener modelContinueClickedAndroid;
        int ModelContentVisibility;
        int modelCanSendColor;
        int ModelLoadingVisibility;
        int ModelSenderVisibility;
        boolean modelCanSend;
        boolean modelIsPairingDone;

        // Each value is read only if a bit in its mask is set. Every mask combines 0x1 (new model
        // or all changed), 0x80 (initial) and the value's own bit; for example, 0x85 covers
        // canSend with its bit 0x4.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x81L) != 0 && model != null) {
                // Both listeners are created once and rebound to the current fragment; with a null
                // fragment both stay null, which clears the buttons' click handlers below.
                modelSendPairingSignalClickedAndroid = ((sendPairingClickListener == null) ? (sendPairingClickListener = new SendPairingClickListener()) : sendPairingClickListener).bind(model);
                modelContinueClickedAndroid = ((continueClickListener == null) ? (continueClickListener = new ContinueClickListener()) : continueClickListener).bind(model);
            }
            else {
                modelSendPairingSignalClickedAndroid = null;
                modelContinueClickedAndroid = null;
            }
            if ((dirtyFlags & 0x89L) != 0 && model != null) {
                ModelSenderVisibility = model.getSenderVisibility();
            }
            else {
                // Zero is View.VISIBLE, so with no fragment the send button is shown.
                ModelSenderVisibility = 0;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (model != null) {
                    modelCanSend = model.canSend();
                }
                else {
                    modelCanSend = false;
                }
                dirtyFlags |= modelCanSend ? 0x800L : 0x400L;
                // The color is resolved through the button's context: the blue resource when
                // sending is possible, and the disabled resource otherwise, including when no
                // fragment is set.
                modelCanSendColor = ViewDataBinding.getColorFromResource(btnSendPairing,
                        modelCanSend ? R.color.telnevex_blue : R.color.disabled);
            }
            else {
                modelCanSendColor = 0;
                modelCanSend = false;
            }
            if ((dirtyFlags & 0x83L) != 0 && model != null) {
                modelInstructionText = model.getInstructionText();
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (model != null) {
                    modelIsPairingDone = model.isPairingDone();
                }
                else {
                    modelIsPairingDone = false;
                }
                dirtyFlags |= modelIsPairingDone ? 0x200L : 0x100L;
                // The pairing state drives both the continue button's tint and its enabled state,
                // so both come from the same read.
                if (modelIsPairingDone) {
                    modelIsPairingDoneColor = ViewDataBinding.getColorFromResource(btnContinue, R.color.telnevex_blue);
                }
                else {
                    modelIsPairingDoneColor = ViewDataBinding.getColorFromResource(btnContinue, R.color.disabled);
                }
            }
            else {
                modelIsPairingDoneColor = 0;
                modelIsPairingDone = false;
            }
            // A null fragment gives 0 (View.VISIBLE) for the continue button.
            ModelContentVisibility = (dirtyFlags & 0xa1L) != 0 && model != null ? model.getContentVisibility() : 0;
            if ((dirtyFlags & 0xc1L) != 0 && model != null) {
                ModelLoadingVisibility = model.getLoadingVisibility();
            }
            else {
                ModelLoadingVisibility = 0;
            }
        }
        else {
            // Reached only when no bit in the low byte is set; every view step below then fails
            // its mask check, so no view is updated.
            modelInstructionText = null;
            modelSendPairingSignalClickedAndroid = null;
            modelContinueClickedAndroid = null;
            modelCanSend = false;
            ModelLoadingVisibility = 0;
            modelIsPairingDone = false;
            ModelContentVisibility = 0;
            ModelSenderVisibility = 0;
            modelCanSendColor = 0;
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // setBackgroundTintList exists on View only from API 21 (LOLLIPOP), so on older
            // devices the button keeps its background and only its enabled state follows pairing.
            if (ViewDataBinding.getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.btnContinue.setBackgroundTintList(Converters.convertColorToColorStateList(modelIsPairingDoneColor));
            }
            this.btnContinue.setEnabled(modelIsPairingDone);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.btnContinue.setOnClickListener(modelContinueClickedAndroid);
            this.btnSendPairing.setOnClickListener(modelSendPairingSignalClickedAndroid);
        }
        // Example: after only contentVisibility changes, dirtyFlags is 0x20; 0xa1 matches, so only
        // the continue button's visibility is set, and the tints, enabled states and listeners of
        // both buttons are left alone.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.btnContinue.setVisibility(ModelContentVisibility);
        }
        // Example: a canSend event sets 0x4; 0x85 matches, so canSend is read, the tint becomes
        // blue or the disabled color, and the enabled state follows the same boolean.
        if ((dirtyFlags & 0x85L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.btnSendPairing.setBackgroundTintList(Converters.convertColorToColorStateList(modelCanSendColor));
            }
            this.btnSendPairing.setEnabled(modelCanSend);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.btnSendPairing.setVisibility(ModelSenderVisibility);
        }
        // The progress bar's visibility comes from getLoadingVisibility alone, separately from the
        // content and sender visibility values.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.pbBlocker.setVisibility(ModelLoadingVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // The text is a CharSequence rather than a String, so whatever getInstructionText
            // returns is passed to the view; a null fragment gives null.
            TextViewBindingAdapter.setText(this.tvInstructions, modelInstructionText);
        }
    }
}
