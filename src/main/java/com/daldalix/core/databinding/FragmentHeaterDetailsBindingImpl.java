/*
 * Binds a heater detail screen to a HeatingControlItem. Three buttons show sensor labels and open
 * sensor assignment, two containers follow the item's heating-on and heating-off visibility
 * values, and a SeekBar two-way binds the item's textSize. Each observable property has its own
 * dirty bit from 0x2 to 0x80; 0x1 stands for the whole model and 0x100 for a full invalidate.
 * setModel and onChangeModel set these bits. executeBindings snapshots and clears them, reads only
 * the getters whose masks match, and pushes the values to the views. Moving the SeekBar writes
 * back through mboundView7androidProgressAttrChanged into setTextSize.
 */
package com.daldalix.core.databinding;

public class FragmentHeaterDetailsBindingImpl extends com.daldalix.core.databinding.HeaterDetailsFragmentBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views, which have no expressions, take slots 8 to 14. Slots 0 to 7 hold the
        // tagged views.
        sViewsWithIds.put(com.daldalix.resources.R.id.ll_detail_header, 8);
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_temp_sensor, 9);
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_setpoint_sensor, 10);
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_relais_actor, 11);
        sViewsWithIds.put(com.daldalix.resources.R.id.ll_sensors, 12);
        sViewsWithIds.put(com.daldalix.resources.R.id.tv_settings_header, 13);
        sViewsWithIds.put(com.daldalix.resources.R.id.ll_device_settings, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Plain view whose visibility is set from Model.getTextColor in executeBindings.
     */
    @androidx.annotation.NonNull
    private final android.view.View mboundView1;
    /**
     * Shown or hidden by getHeatingOffVisibility, bit 0x2.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Shown or hidden by getHeatingOnVisibility, bit 0x20.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * SeekBar whose max comes from getProgressMax and whose progress is two-way bound to textSize.
     */
    @androidx.annotation.NonNull
    private final android.widget.SeekBar mboundView7;
    // variables
    private FragmentHeaterDetailsBindingImpl.OnAssignOnOffSensorClickListener mModelOnAssignOnOffSensorClickedAndroidViewViewOnClickListener;
    private FragmentHeaterDetailsBindingImpl.OnAssignSetPointSensorClickListener mModelOnAssignSetPointSensorClickedAndroidViewViewOnClickListener;
    private FragmentHeaterDetailsBindingImpl.OnAssignTemperatureSensorClickListener mModelOnAssignTemperatureSensorClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView7androidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: Model.getTextSize
            int progress = mboundView7.getProgress();
            // localize variables for thread safety
            com.daldalix.ui.session.client.myhome.HeatingControlItem Model = mModel;
            boolean modelJavaLangObjectNull = false;

            // With no model there is nowhere to write the progress, so the change is dropped.
            modelJavaLangObjectNull = (Model) != (null);
            if (modelJavaLangObjectNull) {


                Model.setTextSize(progress);
            }
        }
    };

    /**
     * Each of the three adapters forwards a click to one HeatingControlItem handler. setValue
     * returns null for a null item, so no handler is attached.
     */
    public static class OnAssignSetPointSensorClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.myhome.HeatingControlItem value;
        public OnAssignSetPointSensorClickListener setValue(com.daldalix.ui.session.client.myhome.HeatingControlItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings attaches the adapter only after setValue has stored a non-null item.
            this.value.onSetPointSensorClick(view);
        }
    }
    /**
     * Sends clicks to onOnOffSensorClick; executeBindings attaches it to btnRelaisActor.
     */
    public static class OnAssignOnOffSensorClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.myhome.HeatingControlItem value;
        public OnAssignOnOffSensorClickListener setValue(com.daldalix.ui.session.client.myhome.HeatingControlItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onOnOffSensorClick(view);
        }
    }
    /**
     * Sends clicks to onTemperatureSensorClick; executeBindings attaches it to btnTempSensor.
     */
    public static class OnAssignTemperatureSensorClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.client.myhome.HeatingControlItem value;
        public OnAssignTemperatureSensorClickListener setValue(com.daldalix.ui.session.client.myhome.HeatingControlItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTemperatureSensorClick(view);
        }
    }
    /**
     * Holds bits 0x1 to 0x100 as listed in the flag mapping. The value -1 marks everything dirty
     * until invalidateAll sets 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentHeaterDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 15 slots: eight tagged views (0 to 7) plus seven id-only views (8 to 14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHeaterDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base fields receive slots 5, 4 and 3 for the buttons, then 8, 14, 12, 11, 10, 13 and
        // 9. The order follows the base constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        this.btnRelaisActor.setTag(null);
        this.btnSetpointSensor.setTag(null);
        this.btnTempSensor.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.SeekBar) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x100. Setting it alone therefore rebinds
                // the whole screen and attaches the SeekBar listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.client.myhome.HeatingControlItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.client.myhome.HeatingControlItem Model) {
        // Registration at slot 0 sends the item's property callbacks to onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Every getter mask includes 0x1, so a new item rereads all of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.client.myhome.HeatingControlItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observable property id to its own bit, so only the views that depend on that
     * property are refreshed. BR._all maps to 0x1. Unknown ids return false and mark nothing.
     */
    private boolean onChangeModel(com.daldalix.ui.session.client.myhome.HeatingControlItem Model, int fieldId) {
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.heatingOffVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.temperatureSensorLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.setPointSensorLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.onOffSensorLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.heatingOnVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.progressMax) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.textSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so flags raised during binding
            // wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetSetPointSensorLabel = null;
        int modelGetTextColor = 0;
        int modelGetProgressMax = 0;
        int modelGetHeatingOnVisibility = 0;
        com.daldalix.ui.session.client.myhome.HeatingControlItem Model = mModel;
        int modelGetTextSize = 0;
        int modelGetHeatingOffVisibility = 0;
        FragmentHeaterDetailsBindingImpl.OnAssignOnOffSensorClickListener modelOnAssignOnOffSensorClickedAndroidViewViewOnClickListener = null;
        java.lang.String modelGetTemperatureSensorLabel = null;
        FragmentHeaterDetailsBindingImpl.OnAssignTemperatureSensorClickListener modelOnAssignTemperatureSensorClickedAndroidViewViewOnClickListener = null;
        FragmentHeaterDetailsBindingImpl.OnAssignSetPointSensorClickListener modelOnAssignSetPointSensorClickedAndroidViewViewOnClickListener = null;
        java.lang.String modelGetOnOffSensorLabel = null;
        // Mask 0x1ff is the union of all nine bits. If none is set, no getter runs and every local
        // keeps its default of 0 or null.
        if ((dirtyFlags & 0x1ff) != 0) {

            // Reading the masks: 0x141 = 0x100 | 0x40 | 0x1. getProgressMax is therefore reread on
            // an invalidate, a progressMax notification, or a model change, but not when only a
            // label changes.
            if ((dirtyFlags & 0x141) != 0) {

                    if (Model != null) {
                        // read Model.getProgressMax
                        modelGetProgressMax = Model.getProgressMax();
                    }
                }
            if ((dirtyFlags & 0x121) != 0) {


                    if (Model != null) {
                        // read Model.getHeatingOnVisibility
                        modelGetHeatingOnVisibility = Model.getHeatingOnVisibility();
                    }
                }
            if ((dirtyFlags & 0x103) != 0) {


                    if (Model != null) {
                        // read Model.getHeatingOffVisibility
                        modelGetHeatingOffVisibility = Model.getHeatingOffVisibility();
                    }
                }
            // Mask 0x101 has no property bit. textColor and the three click adapters refresh only
            // when the item is replaced or fully changed, or on an invalidate.
            if ((dirtyFlags & 0x101) != 0) {



                    if (Model != null) {
                        // read Model.getTextColor
                        modelGetTextColor = Model.getTextColor();
                    }
                }
                if((dirtyFlags & 0x101) != 0) {
                    if(Model != null) {
                        // The adapter is created once and then re-pointed. setValue returns the
                        // adapter itself because Model is non-null here.
                        modelOnAssignTemperatureSensorClickedAndroidViewViewOnClickListener = mModelOnAssignTemperatureSensorClickedAndroidViewViewOnClickListener;
                        if(modelOnAssignTemperatureSensorClickedAndroidViewViewOnClickListener == null) {
                            modelOnAssignTemperatureSensorClickedAndroidViewViewOnClickListener = new FragmentHeaterDetailsBindingImpl.OnAssignTemperatureSensorClickListener();
                            mModelOnAssignTemperatureSensorClickedAndroidViewViewOnClickListener = modelOnAssignTemperatureSensorClickedAndroidViewViewOnClickListener;
                        }
                        modelOnAssignTemperatureSensorClickedAndroidViewViewOnClickListener = modelOnAssignTemperatureSensorClickedAndroidViewViewOnClickListener.setValue(Model);
                    }
                }
                // Each label has its own bit: 0x10 for the on/off label, 0x8 for the set point
                // label, and 0x4 for the temperature label.
                if((dirtyFlags & 0x111) != 0) {
                    if(Model != null) {
                        // read Model.getOnOffSensorLabel
                        modelGetOnOffSensorLabel = Model.getOnOffSensorLabel();
                    }
                }
                if((dirtyFlags & 0x101) != 0) {
                    if(Model != null) {
                        modelOnAssignOnOffSensorClickedAndroidViewViewOnClickListener = mModelOnAssignOnOffSensorClickedAndroidViewViewOnClickListener;
                        if(modelOnAssignOnOffSensorClickedAndroidViewViewOnClickListener == null) {
                            modelOnAssignOnOffSensorClickedAndroidViewViewOnClickListener = new FragmentHeaterDetailsBindingImpl.OnAssignOnOffSensorClickListener();
                            mModelOnAssignOnOffSensorClickedAndroidViewViewOnClickListener = modelOnAssignOnOffSensorClickedAndroidViewViewOnClickListener;
                        }
                        modelOnAssignOnOffSensorClickedAndroidViewViewOnClickListener = modelOnAssignOnOffSensorClickedAndroidViewViewOnClickListener.setValue(Model);
                    }
                }
                if((dirtyFlags & 0x109) != 0) {
                    if(Model != null) {
                        // read Model.getSetPointSensorLabel
                        modelGetSetPointSensorLabel = Model.getSetPointSensorLabel();
                    }
                }
                if((dirtyFlags & 0x101) != 0) {
                    if(Model != null) {
                        modelOnAssignSetPointSensorClickedAndroidViewViewOnClickListener = mModelOnAssignSetPointSensorClickedAndroidViewViewOnClickListener;
                        if(modelOnAssignSetPointSensorClickedAndroidViewViewOnClickListener == null) {
                            modelOnAssignSetPointSensorClickedAndroidViewViewOnClickListener = new FragmentHeaterDetailsBindingImpl.OnAssignSetPointSensorClickListener();
                            mModelOnAssignSetPointSensorClickedAndroidViewViewOnClickListener = modelOnAssignSetPointSensorClickedAndroidViewViewOnClickListener;
                        }
                        modelOnAssignSetPointSensorClickedAndroidViewViewOnClickListener = modelOnAssignSetPointSensorClickedAndroidViewViewOnClickListener.setValue(Model);
                    }
                }
                if((dirtyFlags & 0x105) != 0) {
                    if(Model != null) {
                        // read Model.getTemperatureSensorLabel
                        modelGetTemperatureSensorLabel = Model.getTemperatureSensorLabel();
                    }
                }
            // Mask 0x181 adds 0x80, so a textSize notification refreshes the SeekBar progress.
            if ((dirtyFlags & 0x181) != 0) {

                    if (Model != null) {
                        // read Model.getTextSize
                        modelGetTextSize = Model.getTextSize();
                    }
                }
            }
        // With a null model all three listeners are null, which removes click handling, and
        // mboundView1.setVisibility receives the int default 0.
        if ((dirtyFlags & 0x101) != 0) {

            // The relay actor button runs the on/off sensor handler, and its text comes from
            // getOnOffSensorLabel below.
            this.btnRelaisActor.setOnClickListener(modelOnAssignOnOffSensorClickedAndroidViewViewOnClickListener);
            this.btnSetpointSensor.setOnClickListener(modelOnAssignSetPointSensorClickedAndroidViewViewOnClickListener);
            this.btnTempSensor.setOnClickListener(modelOnAssignTemperatureSensorClickedAndroidViewViewOnClickListener);
            this.mboundView1.setVisibility(modelGetTextColor);
        }
        if ((dirtyFlags & 0x111) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRelaisActor, modelGetOnOffSensorLabel);
        }
        if ((dirtyFlags & 0x109) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSetpointSensor, modelGetSetPointSensorLabel);
        }
        if ((dirtyFlags & 0x105) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTempSensor, modelGetTemperatureSensorLabel);
        }
        // Mask 0x103 = invalidate | heatingOffVisibility | model.
        if ((dirtyFlags & 0x103) != 0) {

            this.mboundView2.setVisibility(modelGetHeatingOffVisibility);
        }
        if ((dirtyFlags & 0x121) != 0) {

            this.mboundView6.setVisibility(modelGetHeatingOnVisibility);
        }
        // setMax runs before setProgress, so a new progress above the old max is not clamped to
        // the old range.
        if ((dirtyFlags & 0x141) != 0) {

            this.mboundView7.setMax(modelGetProgressMax);
        }
        if ((dirtyFlags & 0x181) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView7, modelGetTextSize);
        }
        if ((dirtyFlags & 0x100) != 0) {

            // The three null callbacks leave start, stop and progress notifications unhandled;
            // only the attr-changed listener is wired. In the first pass the listener is attached
            // after setMax and setProgress, so those initial values are not written back to the
            // model.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView7, null, null, null, mboundView7androidProgressAttrChanged);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Model.getHeatingOffVisibility
        flag 2 (0x4L): Model.getTemperatureSensorLabel
        flag 3 (0x8L): Model.getSetPointSensorLabel
        flag 4 (0x10L): Model.getOnOffSensorLabel
        flag 5 (0x20L): Model.getHeatingOnVisibility
        flag 6 (0x40L): Model.getProgressMax
        flag 7 (0x80L): Model.getTextSize
        flag 8 (0x100L): null
    flag mapping end*/
}
