/*
 * Binds a DeviceSceneModel to a device row with a name, an icon, an expand/collapse button, a
 * delete button, a manage-sensors button, a handle and a nested executor list. Calling setModel,
 * or a property change reported by the model, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, calls only the model getters
 * whose bits are set, and pushes the values to the views. Three reusable click listener holders
 * forward clicks from the buttons to the model. The constructor ends with invalidateAll so that
 * the first pass fills every view.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.view.View;

import com.daldalix.ui.session.client.functions.DeviceSceneModel;

public class ItemSceneDeviceBindingImpl extends SceneDeviceItemBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone, so mapBindings locates every view through its binding tag.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private ItemSceneDeviceBindingImpl.ExpandCollapseClickListener expandCollapseListener;
    /**
     * Each listener holder here and above is created on the first bind with a non-null model and
     * reused afterwards; later binds only swap the model it points to.
     */
    private ItemSceneDeviceBindingImpl.ManageSensorsClickListener manageSensorsListener;
    private DeleteClickListener deleteListener;

    public ItemSceneDeviceBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 8 slots: slot 0 is the root ConstraintLayout and slots 1 to 7 are the
        // tagged views that the private constructor casts and passes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSceneDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; the model uses slot 0, as registered in
        // setModel and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags are only needed to find the views, so they are cleared once the views
        // are held in fields.
        this.ivDelete.setTag(null);
        this.ivDeviceIcon.setTag(null);
        this.ivExpandCollapse.setTag(null);
        this.ivHandle.setTag(null);
        this.ivManageSensors.setTag(null);
        this.llExecutorItems.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 8 is set, replacing the initial all-ones value; every mask in
                // executeBindings includes 0x100, so the next pass refreshes all views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags stay non-zero from any change until executeBindings copies and zeroes
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only the model variable belongs to this layout; returning false for any other id
            // tells the caller it was not applied.
            if (BR.model == variableId) {
                setModel((DeviceSceneModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable DeviceSceneModel Model) {
        // The observer moves from the old model to the new one before the field changes, so
        // property events from a replaced model no longer reach onFieldChange.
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
                // Slot 0 is the only registered slot, so any other slot id is ignored and returns
                // false.
                return onChangeModel((DeviceSceneModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DeviceSceneModel Model, int fieldId) {
        // Each model property has its own bit: 0x2 expandIcon, 0x4 collapsedVisibility, 0x8 icon,
        // 0x10 name, 0x20 sensorActionVisibility, 0x40 handleVisibility, 0x80
        // sensorListVisibility. BR._all sets bit 0, which every view mask also includes, so all
        // properties are re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.expandIcon) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.collapsedVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.sensorActionVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.handleVisibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.sensorListVisibility) {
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
        // The flags are copied and cleared inside the lock, so a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ModelCollapsedVisibility = 0;
        android.graphics.drawable.Drawable ModelIcon = null;
        java.lang.String ModelName = null;
        ItemSceneDeviceBindingImpl.ExpandCollapseClickListener ModelOnExpandCollapseClickAndroidViewViewJavaLangObject = null;
        android.graphics.drawable.Drawable ModelExpandIcon = null;
        DeviceSceneModel Model = mModel;
        int ModelExecutorVisibility = 0;
        ItemSceneDeviceBindingImpl.ManageSensorsClickListener ModelOnManageSensorsClickAndroidViewViewJavaLangObject = null;
        int ModelSensorsVisibility = 0;
        int ModelHandleVisibility = 0;
        DeleteClickListener ModelOnRemoveClickAndroidViewViewJavaLangObject = null;

        // 0x1ff covers all nine bits. If it is zero, nothing changed and every value keeps its
        // default (0, or null for the model).
        if ((dirtyFlags & 0x1ffL) != 0) {
                    // Each mask joins bit 0 (model replaced), bit 8 (full rebind) and the
                    // property's own bit. For example, 0x105 means a new model, a full rebind, or
                    // a collapsedVisibility change.
                    if (((dirtyFlags & 0x105L) != 0)) {
                        if (Model != null) {
                            // read Model.collapsedVisibility
                            ModelCollapsedVisibility = Model.getCollapsedVisibility();
                        }
                    }
                    if (((dirtyFlags & 0x181L) != 0)) {
                        if (Model != null) {
                            // read Model.sensorListVisibility
                            ModelExecutorVisibility = Model.getSensorListVisibility();
                        }
                    }
                    if (((dirtyFlags & 0x109L) != 0)) {
                        if (Model != null) {
                            // read Model.icon
                            ModelIcon = Model.getIcon();
                        }
                    }
                    // The click listeners depend only on which model is bound, so they use only
                    // bits 0 and 8 (0x101).
                    if (((dirtyFlags & 0x101L) != 0)) {
                        if (Model != null) {
                            // read Model.onExpandClicked(android.view.View)
                            ModelOnExpandCollapseClickAndroidViewViewJavaLangObject = (expandCollapseListener == null) ? (expandCollapseListener = new ExpandCollapseClickListener()) : expandCollapseListener;
                            ModelOnExpandCollapseClickAndroidViewViewJavaLangObject = ModelOnExpandCollapseClickAndroidViewViewJavaLangObject.setValue( Model);
                        }
                    }
                    if (((dirtyFlags & 0x103L) != 0)) {
                        if (Model != null) {
                            // read Model.expandIcon
                            ModelExpandIcon = Model.getToggleIcon();
                        }
                    }
                    if (((dirtyFlags & 0x111L) != 0)) {
                        if (Model != null) {
                            // read Model.name
                            ModelName = Model.getName();
                        }
                    }
                    if (((dirtyFlags & 0x121L) != 0)) {
                        if (Model != null) {
                            // read Model.sensorActionVisibility
                            ModelSensorsVisibility = Model.getSensorActionVisibility();
                        }
                    }
                    // The handleVisibility bit, 0x40, gates a call to getExpandedVisibility.
                    if (((dirtyFlags & 0x141L) != 0)) {
                        if (Model != null) {
                            // read Model.handleVisibility
                            ModelHandleVisibility = Model.getExpandedVisibility();
                        }
                    }
                    if (((dirtyFlags & 0x101L) != 0)) {
                        if (Model != null) {
                            // read Model.onSelectSensorsClicked(android.view.View)
                            ModelOnManageSensorsClickAndroidViewViewJavaLangObject = (manageSensorsListener == null) ? (manageSensorsListener = new ManageSensorsClickListener()) : manageSensorsListener;
                            ModelOnManageSensorsClickAndroidViewViewJavaLangObject = ModelOnManageSensorsClickAndroidViewViewJavaLangObject.setValue( Model);
                        }
                    }
                    if (((dirtyFlags & 0x101L) != 0)) {
                        if (Model != null) {
                            // read Model.onRemoveClick(android.view.View)
                            ModelOnRemoveClickAndroidViewViewJavaLangObject = (deleteListener == null) ? (deleteListener = new DeleteClickListener()) : deleteListener;
                            ModelOnRemoveClickAndroidViewViewJavaLangObject = ModelOnRemoveClickAndroidViewViewJavaLangObject.setValue( Model);
                        }
                    }
        }
        // With a null model the three listener locals stay null, so the buttons lose their click
        // listeners.
        if ((dirtyFlags & 0x101L) != 0) {
            this.ivDelete.setOnClickListener(ModelOnRemoveClickAndroidViewViewJavaLangObject);
            this.ivExpandCollapse.setOnClickListener(ModelOnExpandCollapseClickAndroidViewViewJavaLangObject);
            this.ivManageSensors.setOnClickListener(ModelOnManageSensorsClickAndroidViewViewJavaLangObject);
        }
        // Example: if only the name changes, mDirtyFlags becomes 0x10. Of the checks below, only
        // 0x111 matches, so only tvName is rewritten.
        if ((dirtyFlags & 0x105L) != 0) {
            // The delete and expand/collapse buttons share one value, so they are always shown or
            // hidden together. With a null model the value is 0, which is View.VISIBLE.
            this.ivDelete.setVisibility(ModelCollapsedVisibility);
            this.ivExpandCollapse.setVisibility(ModelCollapsedVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // With a null model, ModelIcon is null and the icon's drawable is set to null.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceIcon, ModelIcon);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivExpandCollapse, ModelExpandIcon);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.ivHandle.setVisibility(ModelHandleVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.ivManageSensors.setVisibility(ModelSensorsVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The executor list container takes its visibility from getSensorListVisibility, gated
            // by bit 0x80.
            this.llExecutorItems.setVisibility(ModelExecutorVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ModelName);
        }
    }
    // Listener Stub Implementations

    public static class ExpandCollapseClickListener implements android.view.View.OnClickListener{
        private DeviceSceneModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * remove the listener.
         */
        public ExpandCollapseClickListener setValue(DeviceSceneModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The listener is attached only after setValue received a non-null model, so value is
            // set when a click arrives through a bound view.
            this.value.onExpandClicked(view);
        }
    }
    public static class ManageSensorsClickListener implements android.view.View.OnClickListener{
        private DeviceSceneModel value;
        /**
         * Same contract as ExpandCollapseClickListener.setValue: a null model gives a null result.
         */
        public ManageSensorsClickListener setValue(DeviceSceneModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the model bound by the last setValue call.
            this.value.onSelectSensorsClicked(view);
        }
    }
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private DeviceSceneModel value;
        /**
         * A null model gives a null result, so the delete button loses its listener.
         */
        public DeleteClickListener setValue(DeviceSceneModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the delete click to the model bound by the last setValue call.
            this.value.onRemoveClick(view);
        }
    }
    // dirty flag: bit 0 for the model, bits 1-7 for its properties, bit 8 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
