/*
 * Binds a BtMscGeneralPageViewModel to a scroll layout that holds one device-name text, four
 * switches and six buttons. It copies model values into those views and sends their clicks back to
 * model methods. Changes are tracked in the mDirtyFlags bitmask: setModel and onChangeModel set
 * one bit for the whole model or for a single property, and invalidateAll sets bit 12 for the
 * fixed labels. executeBindings then reads and clears the mask under the lock and refreshes only
 * the views whose bits are set. Click listeners are reusable holder objects that are pointed at
 * the current model each time the model bit is processed.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.app.R;
import com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel;

/**
 * Binding for the general config page; the six button fields (btnChangePin, btnFactoryReset and
 * the others) live in BtGeneralConfigFragmentBinding and are filled through its constructor.
 */
public class FragmentBtGeneralconfigBindingImpl extends BtGeneralConfigFragmentBinding  {

    /**
     * Kept null because the layout binds no included layouts, so mapBindings has no include slots
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Kept null, so mapBindings only picks up views that carry binding tags and adds no id-only
     * lookups.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Device-name label; its text is the prefix string, a space, then model.getDeviceName().
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Pairing switch: checked comes from getTfModeActive, enabled from getModeKnown, its text from
     * getPairingStatusText, and clicks call onTfPairingToggled.
     */
    @NonNull
    private final android.widget.Switch mboundView2;
    /**
     * Pin-mode switch: checked comes from getEnOceanPinMode, enabled from getTelegramLoaded, its
     * text from getPinModeText, and clicks call onPinModeToggled.
     */
    @NonNull
    private final android.widget.Switch mboundView3;
    /**
     * Add-id switch with a fixed label: checked comes from getBr61ModeActive, enabled from
     * getReady, and clicks call onAddIdClicked.
     */
    @NonNull
    private final android.widget.Switch mboundView4;
    /**
     * Delete-id switch with a fixed label: checked comes from getBr61Enabled, enabled from
     * getPinModeSwitchOn, and clicks call onBr61ToggleClicked.
     */
    @NonNull
    private final android.widget.Switch mboundView5;
    // listeners
    private OnChangeDeviceStateClickListener mModelChangeDeviceStateAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null and is created on the first bind that has a model. Later
     * binds reuse the same object and only swap the model it forwards to, so a new model causes no
     * new allocations.
     */
    private OnDeleteIdClickListener mModelOnBR61DeleteIdClickedAndroidViewViewOnClickListener;
    private OnDeleteLastInsertedIdClickListener mModelOnBR61DeleteLastInsertedIdClickedAndroidViewViewOnClickListener;
    private OnWipeStorageClickListener mModelOnBR61WipeStorageClickedAndroidViewViewOnClickListener;
    private OnChangePinClickListener mModelOnChangePinClickedAndroidViewViewOnClickListener;
    private OnFactoryResetClickListener mModelOnFactoryResetClickedAndroidViewViewOnClickListener;
    private OnPinModeToggledClickListener mModelOnPinModeToggledAndroidViewViewOnClickListener;
    private OnTriggerEepTelegramClickListener mModelOnTriggerEepTelegramClickedAndroidViewViewOnClickListener;
    private OnTriggerMscTelegramClickListener mModelOnTriggerMscTelegramClickedAndroidViewViewOnClickListener;
    private OnRunAddIdBr61ClickListener mModelRunAddIDBR61AndroidViewViewOnClickListener;

    /**
     * Public entry point. mapBindings walks the root's tagged views and returns them in an array
     * that the private constructor unpacks by index.
     */
    public FragmentBtGeneralconfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the array size: slots 0 to 11 hold the scroll root, the text, four switches
        // and six buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 5 become the local view fields, and slots 6 to 11 go to the superclass button
     * fields in the order that constructor expects.
     */
    private FragmentBtGeneralconfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields. Only local id 0 (the model) is ever
        // registered, which matches updateRegistration(0, ...) in setModel and case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            );
        // Each view's tag is cleared once mapBindings has used it to find the view, so the
        // layout's binding markers are not left on the live views.
        this.btnBr61DeleteLastInsertedId.setTag(null);
        this.btnBr61WipeStorage.setTag(null);
        this.btnChangePin.setTag(null);
        this.btnFactoryReset.setTag(null);
        this.btnTriggerEepTelegram.setTag(null);
        this.btnTriggerMscTelegram.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Switch) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Switch) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Switch) bindings[5];
        this.mboundView5.setTag(null);
        // Links this binding object to the root view so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // Schedules the first full bind before any model is set, so the fixed button labels and
        // the null-model defaults are applied right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value from the field initializer with just bit
                // 12. Every mask that executeBindings tests contains 0x1000, so one pass refreshes
                // every view.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; this binding has no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted. Any other id returns false so the caller can tell the variable
     * does not belong to this layout. A non-null object of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel Model) {
        // Moves property-change observation under local id 0 to the new model before the field is
        // stored, so later notifications from it arrive through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 appears in every model-dependent mask, so setting it makes the next pass
            // re-read every getter and rebuild every listener against the new model.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that its model variable changed; the view refresh
        // itself comes from the rebind request that follows.
        notifyPropertyChanged(BR.model);
        // Calls the superclass requestRebind directly, which queues executeBindings instead of
        // running it inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 is ever registered, so any other id is ignored and returns false,
        // which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to a single dirty bit and returns true so a rebind is queued. For
     * example, a pinModeLabel notification sets 0x80. In the next pass only the masks containing
     * 0x80 match (0x1fff, 0x1081), so only getPinModeText is read and only mboundView3's text is
     * set. Property ids not listed here return false and change nothing.
     */
    private boolean onChangeModel(com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel Model, int fieldId) {
        // A whole-object change sets bit 0, which refreshes everything that depends on the model,
        // the same as calling setModel again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.deviceName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.devicePairingToggled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.devicePairingEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.devicePairingStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.pinModeToggled) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.pinModeToggleEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.pinModeLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.addIdToggled) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.addIdEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.deleteIdToggled) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.deleteIdEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the same lock the setters use. A change that arrives
        // while the views are being updated sets a fresh bit for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so a concurrent setModel cannot change it partway
        // through this pass.
        BtMscGeneralPageViewModel model = mModel;
        // Every derived value starts at null or false. With no model these defaults are what the
        // views receive, so the switches end up unchecked and disabled.
        java.lang.String modelDeviceName = null;
        java.lang.String deviceNameText = null;
        java.lang.Boolean modelDevicePairingToggled = null;
        boolean tfpairingSwitchChecked = false;
        java.lang.Boolean modelDevicePairingEnabled = null;
        boolean tfpairingSwitchEnabled = false;
        java.lang.String modelDevicePairingStatus = null;
        java.lang.String devicePairingStatusText = null;
        java.lang.Boolean modelPinModeToggled = null;
        boolean pinModeSwitchChecked = false;
        java.lang.Boolean modelPinModeToggleEnabled = null;
        boolean pinModeSwitchEnabled = false;
        java.lang.String modelPinModeLabel = null;
        java.lang.Boolean modelAddIdToggled = null;
        boolean addIdSwitchChecked = false;
        java.lang.Boolean modelAddIdEnabled = null;
        boolean addIdSwitchEnabled = false;
        java.lang.Boolean modelDeleteIdToggled = null;
        boolean deleteIdSwitchChecked = false;
        java.lang.Boolean modelDeleteIdEnabled = null;
        boolean deleteIdSwitchEnabled = false;
        OnPinModeToggledClickListener modelOnPinModeToggledListener = null;
        OnTriggerMscTelegramClickListener modelOnTriggerMscTelegramClickedListener = null;
        OnDeleteIdClickListener modelOnBR61DeleteIdClickedListener = null;
        OnWipeStorageClickListener modelOnBR61WipeStorageClickedListener = null;
        OnRunAddIdBr61ClickListener modelRunAddIDBR61Listener = null;
        OnChangeDeviceStateClickListener modelChangeDeviceStateListener = null;
        OnDeleteLastInsertedIdClickListener modelOnBR61DeleteLastInsertedIdClickedListener = null;
        OnChangePinClickListener modelOnChangePinClickedListener = null;
        OnFactoryResetClickListener modelOnFactoryResetClickedListener = null;
        OnTriggerEepTelegramClickListener modelOnTriggerEepTelegramClickedListener = null;

        // The mask 0x1fff covers bits 0 to 12; if none are set, nothing is read from the model.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Listeners are rebuilt only for a new model or a full invalidate. With a null model
            // they stay null, and the setOnClickListener calls below then detach every click
            // handler.
            if ((dirtyFlags & 0x1001L) != 0) {

                if (model != null) {
                    // read model::onPinModeToggled
                    modelOnPinModeToggledListener = (((mModelOnPinModeToggledAndroidViewViewOnClickListener) == (null)) ? (mModelOnPinModeToggledAndroidViewViewOnClickListener = new OnPinModeToggledClickListener()) : mModelOnPinModeToggledAndroidViewViewOnClickListener).setValue(model);
                    // read model::onTriggerMscTelegramClicked
                    modelOnTriggerMscTelegramClickedListener = (((mModelOnTriggerMscTelegramClickedAndroidViewViewOnClickListener) == (null)) ? (mModelOnTriggerMscTelegramClickedAndroidViewViewOnClickListener = new OnTriggerMscTelegramClickListener()) : mModelOnTriggerMscTelegramClickedAndroidViewViewOnClickListener).setValue(model);
                    // read model::onBR61DeleteIdClicked
                    modelOnBR61DeleteIdClickedListener = (((mModelOnBR61DeleteIdClickedAndroidViewViewOnClickListener) == (null)) ? (mModelOnBR61DeleteIdClickedAndroidViewViewOnClickListener = new OnDeleteIdClickListener()) : mModelOnBR61DeleteIdClickedAndroidViewViewOnClickListener).setValue(model);
                    // read model::onBR61WipeStorageClicked
                    modelOnBR61WipeStorageClickedListener = (((mModelOnBR61WipeStorageClickedAndroidViewViewOnClickListener) == (null)) ? (mModelOnBR61WipeStorageClickedAndroidViewViewOnClickListener = new OnWipeStorageClickListener()) : mModelOnBR61WipeStorageClickedAndroidViewViewOnClickListener).setValue(model);
                    // read model::runAddIDBR61
                    modelRunAddIDBR61Listener = (((mModelRunAddIDBR61AndroidViewViewOnClickListener) == (null)) ? (mModelRunAddIDBR61AndroidViewViewOnClickListener = new OnRunAddIdBr61ClickListener()) : mModelRunAddIDBR61AndroidViewViewOnClickListener).setValue(model);
                    // read model::changeDeviceState
                    modelChangeDeviceStateListener = (((mModelChangeDeviceStateAndroidViewViewOnClickListener) == (null)) ? (mModelChangeDeviceStateAndroidViewViewOnClickListener = new OnChangeDeviceStateClickListener()) : mModelChangeDeviceStateAndroidViewViewOnClickListener).setValue(model);
                    // read model::onBR61DeleteLastInsertedIdClicked
                    modelOnBR61DeleteLastInsertedIdClickedListener = (((mModelOnBR61DeleteLastInsertedIdClickedAndroidViewViewOnClickListener) == (null)) ? (mModelOnBR61DeleteLastInsertedIdClickedAndroidViewViewOnClickListener = new OnDeleteLastInsertedIdClickListener()) : mModelOnBR61DeleteLastInsertedIdClickedAndroidViewViewOnClickListener).setValue(model);
                    // read model::onChangePinClicked
                    modelOnChangePinClickedListener = (((mModelOnChangePinClickedAndroidViewViewOnClickListener) == (null)) ? (mModelOnChangePinClickedAndroidViewViewOnClickListener = new OnChangePinClickListener()) : mModelOnChangePinClickedAndroidViewViewOnClickListener).setValue(model);
                    // read model::onFactoryResetClicked
                    modelOnFactoryResetClickedListener = (((mModelOnFactoryResetClickedAndroidViewViewOnClickListener) == (null)) ? (mModelOnFactoryResetClickedAndroidViewViewOnClickListener = new OnFactoryResetClickListener()) : mModelOnFactoryResetClickedAndroidViewViewOnClickListener).setValue(model);
                    // read model::onTriggerEepTelegramClicked
                    modelOnTriggerEepTelegramClickedListener = (((mModelOnTriggerEepTelegramClickedAndroidViewViewOnClickListener) == (null)) ? (mModelOnTriggerEepTelegramClickedAndroidViewViewOnClickListener = new OnTriggerEepTelegramClickListener()) : mModelOnTriggerEepTelegramClickedAndroidViewViewOnClickListener).setValue(model);
                }
            }
            if ((dirtyFlags & 0x1005L) != 0) {

                if (model != null) {
                    // read model.devicePairingToggled
                    modelDevicePairingToggled = model.getTfModeActive();
                }
                // safeUnbox turns a null Boolean into false. For example, no model or a getter
                // returning null leaves the pairing switch unchecked.
                tfpairingSwitchChecked = ViewDataBinding.safeUnbox(modelDevicePairingToggled);
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                if (model != null) {
                    // read model.pinModeLabel
                    modelPinModeLabel = model.getPinModeText();
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                if (model != null) {
                    // read model.pinModeToggleEnabled
                    modelPinModeToggleEnabled = model.getTelegramLoaded();
                }
                // A null result from getTelegramLoaded becomes false, so the pin-mode switch stays
                // disabled until that value is true.
                pinModeSwitchEnabled = ViewDataBinding.safeUnbox(modelPinModeToggleEnabled);
            }
            if ((dirtyFlags & 0x1009L) != 0) {

                if (model != null) {
                    // read model.devicePairingEnabled
                    modelDevicePairingEnabled = model.getModeKnown();
                }
                tfpairingSwitchEnabled = ViewDataBinding.safeUnbox(modelDevicePairingEnabled);
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                if (model != null) {
                    // read model.deleteIdToggled
                    modelDeleteIdToggled = model.getBr61Enabled();
                }
                deleteIdSwitchChecked = ViewDataBinding.safeUnbox(modelDeleteIdToggled);
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                if (model != null) {
                    // read model.addIdEnabled
                    modelAddIdEnabled = model.getReady();
                }
                addIdSwitchEnabled = ViewDataBinding.safeUnbox(modelAddIdEnabled);
            }
            if ((dirtyFlags & 0x1003L) != 0) {

                if (model != null) {
                    // read model.deviceName
                    modelDeviceName = model.getDeviceName();
                }
                // String concatenation turns a null name into the text "null". With no model the
                // label reads as the prefix resource, a space, then "null".
                deviceNameText = mboundView1.getResources().getString(R.string.bt_prefix_device_name) + " " + modelDeviceName;
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                if (model != null) {
                    // read model.deleteIdEnabled
                    modelDeleteIdEnabled = model.getPinModeSwitchOn();
                }
                deleteIdSwitchEnabled = ViewDataBinding.safeUnbox(modelDeleteIdEnabled);
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                if (model != null) {
                    // read model.pinModeToggled
                    modelPinModeToggled = model.getEnOceanPinMode();
                }
                pinModeSwitchChecked = ViewDataBinding.safeUnbox(modelPinModeToggled);
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                if (model != null) {
                    // read model.devicePairingStatus
                    modelDevicePairingStatus = model.getPairingStatusText();
                }
                // The status label is built from mboundView2's resources and is then set as that
                // switch's own text, not as a separate label.
                devicePairingStatusText = mboundView2.getResources().getString(R.string.bt_pairing_status_label_tap_radio) + " " + modelDevicePairingStatus;
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                if (model != null) {
                    // read model.addIdToggled
                    modelAddIdToggled = model.getBr61ModeActive();
                }
                addIdSwitchChecked = ViewDataBinding.safeUnbox(modelAddIdToggled);
            }
        }

        // All ten click listeners are attached together and only for bits 0 or 12, so a change to
        // one property never re-attaches them.
        if ((dirtyFlags & 0x1001L) != 0) {

                this.btnBr61DeleteLastInsertedId.setOnClickListener(modelOnBR61DeleteLastInsertedIdClickedListener);
                this.btnBr61WipeStorage.setOnClickListener(modelOnBR61WipeStorageClickedListener);
                this.btnChangePin.setOnClickListener(modelOnChangePinClickedListener);
                this.btnFactoryReset.setOnClickListener(modelOnFactoryResetClickedListener);
                this.btnTriggerEepTelegram.setOnClickListener(modelOnTriggerEepTelegramClickedListener);
                this.btnTriggerMscTelegram.setOnClickListener(modelOnTriggerMscTelegramClickedListener);
                this.mboundView2.setOnClickListener(modelChangeDeviceStateListener);
                this.mboundView3.setOnClickListener(modelOnPinModeToggledListener);
                this.mboundView4.setOnClickListener(modelRunAddIDBR61Listener);
                this.mboundView5.setOnClickListener(modelOnBR61DeleteIdClickedListener);
        }
        // Bit 12 is set only by invalidateAll, so these fixed labels are written once at creation
        // and after full invalidations, never on model changes.
        if ((dirtyFlags & 0x1000L) != 0) {

                TextViewBindingAdapter.setText(this.btnBr61DeleteLastInsertedId, this.btnBr61DeleteLastInsertedId.getResources().getString(R.string.bt_remove_last_inseted_id_br_61));
                TextViewBindingAdapter.setText(this.btnBr61WipeStorage, this.btnBr61WipeStorage.getResources().getString(R.string.bt_wipe_storage_br_61));
                TextViewBindingAdapter.setText(this.btnTriggerEepTelegram, this.btnTriggerEepTelegram.getResources().getString(R.string.bt_trigger_eep_telegram));
                TextViewBindingAdapter.setText(this.btnTriggerMscTelegram, this.btnTriggerMscTelegram.getResources().getString(R.string.bt_trigger_msc_telegram));
                TextViewBindingAdapter.setText(this.mboundView4, this.mboundView4.getResources().getString(R.string.bt_add_new_id_br_61));
                TextViewBindingAdapter.setText(this.mboundView5, this.mboundView5.getResources().getString(R.string.bt_remove_id_br_61));
        }
        // Each apply block below uses the same mask as the block that computed its value, so a
        // view is touched only when its own source changed.
        if ((dirtyFlags & 0x1003L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, deviceNameText);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            // setChecked only updates the switch's checked state; any change the user makes
            // reaches the model through the click listener attached above.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, tfpairingSwitchChecked);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            // Pairing status changes (bit 4) rewrite this switch's text without touching its
            // checked or enabled state.
            TextViewBindingAdapter.setText(this.mboundView2, devicePairingStatusText);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // Enabled follows getModeKnown; while that value is false or null the switch cannot be
            // tapped, so onTfPairingToggled is not reached through it.
            this.mboundView2.setEnabled(tfpairingSwitchEnabled);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView3, pinModeSwitchChecked);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // The pin-mode label is passed straight through, so a null from getPinModeText is
            // handed to the adapter as null.
            TextViewBindingAdapter.setText(this.mboundView3, modelPinModeLabel);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            this.mboundView3.setEnabled(pinModeSwitchEnabled);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView4, addIdSwitchChecked);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            // The add-id switch is enabled only when getReady returns true.
            this.mboundView4.setEnabled(addIdSwitchEnabled);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView5, deleteIdSwitchChecked);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The delete-id switch's enabled state is read from getPinModeSwitchOn, not from any
            // value named after the delete action.
            this.mboundView5.setEnabled(deleteIdSwitchEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnTriggerMscTelegramClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards btnTriggerMscTelegram clicks to the model's triggerMscTelegram, passing along
         * the clicked view.
         */
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value;
        /**
         * Stores the model and returns null for a null model, so the result can be passed straight
         * to setOnClickListener to clear the handler.
         */
        public OnTriggerMscTelegramClickListener setValue(com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.triggerMscTelegram(view);
        }
    }
    /**
     * Listener attached to btnFactoryReset; it forwards the clicked view to onFactoryResetClicked.
     */
    public static class OnFactoryResetClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value;
        public OnFactoryResetClickListener setValue(com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onFactoryResetClicked(view);
        }
    }
    /**
     * Listener attached to btnBr61WipeStorage; it forwards the clicked view to
     * onWipeStorageClicked.
     */
    public static class OnWipeStorageClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value;
        public OnWipeStorageClickListener setValue(com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onWipeStorageClicked(view);
        }
    }
    /**
     * Listener attached to the delete-id switch mboundView5; it forwards to onBr61ToggleClicked.
     */
    public static class OnDeleteIdClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value;
        public OnDeleteIdClickListener setValue(com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBr61ToggleClicked(view);
        }
    }
    /**
     * Listener attached to btnChangePin; it forwards the clicked view to onResetPinClicked.
     */
    public static class OnChangePinClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value;
        public OnChangePinClickListener setValue(com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onResetPinClicked(view);
        }
    }
    /**
     * Listener attached to btnTriggerEepTelegram; it forwards the clicked view to
     * triggerEepTelegram.
     */
    public static class OnTriggerEepTelegramClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value;
        public OnTriggerEepTelegramClickListener setValue(com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.triggerEepTelegram(view);
        }
    }
    /**
     * Listener attached to the pin-mode switch mboundView3; it forwards the clicked view to
     * onPinModeToggled.
     */
    public static class OnPinModeToggledClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value;
        public OnPinModeToggledClickListener setValue(com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPinModeToggled(view);
        }
    }
    /**
     * Listener attached to btnBr61DeleteLastInsertedId; it forwards the clicked view to
     * onDeleteLastIdClicked.
     */
    public static class OnDeleteLastInsertedIdClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value;
        public OnDeleteLastInsertedIdClickListener setValue(com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDeleteLastIdClicked(view);
        }
    }
    /**
     * Listener attached to the pairing switch mboundView2; it forwards the clicked view to
     * onTfPairingToggled.
     */
    public static class OnChangeDeviceStateClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value;
        public OnChangeDeviceStateClickListener setValue(com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTfPairingToggled(view);
        }
    }
    /**
     * Listener attached to the add-id switch mboundView4; it forwards the clicked view to
     * onAddIdClicked.
     */
    public static class OnRunAddIdBr61ClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value;
        public OnRunAddIdBr61ClickListener setValue(com.daldalix.ui.session.bluetooth.presentation.mscconfig.general.BtMscGeneralPageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The model receives the clicked view itself, so it can read that switch's current
            // checked state after the click.
            this.value.onAddIdClicked(view);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): model.deviceName
        flag 2 (0x4L): model.devicePairingToggled
        flag 3 (0x8L): model.devicePairingEnabled
        flag 4 (0x10L): model.devicePairingStatus
        flag 5 (0x20L): model.pinModeToggled
        flag 6 (0x40L): model.pinModeToggleEnabled
        flag 7 (0x80L): model.pinModeLabel
        flag 8 (0x100L): model.addIdToggled
        flag 9 (0x200L): model.addIdEnabled
        flag 10 (0x400L): model.deleteIdToggled
        flag 11 (0x800L): model.deleteIdEnabled
        flag 12 (0x1000L): null
    flag mapping end*/
}
