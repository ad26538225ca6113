/*
 * Binds a BtDeviceDetailPresenter to the Bluetooth device details screen, filling the name,
 * address and id text views and wiring one button to the presenter. setModel registers the
 * presenter for change notices, and onChangeModel maps displayName, address and enoceanId notices
 * to bits 0x2, 0x4 and 0x8 of mDirtyFlags. executeBindings takes and clears those bits, reads the
 * matching getters and sets only the affected views. A single ParameterClickListener is kept and
 * pointed at the current presenter, and its clicks go to onOpenGroupClick.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.bluetooth.presentation.devicedetail.BtDeviceDetailPresenter;

public class FragmentBtDeviceDetailsBindingImpl extends FragmentBtDeviceDetailsBinding{

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no bound expression take slots 5 to 13, after the bound views at
        // 0 to 4.
        sViewsWithIds.put(R.id.ll_detail_header, 5);
        sViewsWithIds.put(R.id.iv_device_pic, 6);
        sViewsWithIds.put(R.id.tv_name_label, 7);
        sViewsWithIds.put(R.id.tv_address_label, 8);
        sViewsWithIds.put(R.id.tv_enocean_id_label, 9);
        sViewsWithIds.put(R.id.ll_config, 10);
        sViewsWithIds.put(R.id.ll_options, 11);
        sViewsWithIds.put(R.id.tv_info_header, 12);
        sViewsWithIds.put(R.id.ll_button_group, 13);
    }
    // views
    @androidx.annotation.NonNull
    private final ScrollView mboundView0;
    @androidx.annotation.NonNull
    private final Button mboundView4;
    // listeners
    private ParameterClickListener mModelOnParameterClickedAndroidViewViewOnClickListener;

    // bit 0x1 is the model itself, the next bits its properties; 0x10 forces a full rebind
    private long mDirtyFlags = -1L;

    public FragmentBtDeviceDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Maps the inflated tree into 14 slots, indexes 0 to 13, which the private constructor
        // casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBtDeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the presenter is observed, in local field 0, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            );
        // Bound views have their tags reset to null once they are held in fields, since the tags
        // were only needed to locate them.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAddressHolder.setTag(null);
        this.tvEnoceanIdHolder.setTag(null);
        this.tvNameHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, the full-rebind bit, which is included in every mask in executeBindings.
            mDirtyFlags = 16L;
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
        if (BR.model == variableId) {
            setModel((BtDeviceDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable BtDeviceDetailPresenter Model) {
        // Registering in slot 0 sends the presenter's property notices back through onFieldChange
        // with localFieldId 0.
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
                return onChangeModel((BtDeviceDetailPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Unknown property ids return false, so changes to other presenter properties do not schedule
     * a rebind.
     */
    private boolean onChangeModel(BtDeviceDetailPresenter Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.displayName) {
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
        else if (fieldId == BR.enoceanId) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step keeps a notice that arrives mid-pass from being
        // lost; it sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalix.ui.session.bluetooth.presentation.devicedetail.BtDeviceDetailPresenter Model = mModel;
        java.lang.String modelAddress = null;
        java.lang.String modelDisplayName = null;
        ParameterClickListener ModelOnParameterClickedAndroidViewViewOnClickListener = null;
        java.lang.String modelEnoceanId = null;

        // 0x1f covers all five bits, so the inner checks run only when something is dirty; each
        // inner mask is one property bit plus 0x1 and 0x10. Example: an address notice sets 0x4,
        // 0x4 & 0x15 is non-zero, so only getAddress is read and only tvAddressHolder is set.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x11L) != 0) {
                    // The listener depends only on which presenter is bound, so it is refreshed
                    // only when the model is replaced or on a full rebind.
                    if (Model != null) {
                        // read Model::onParameterClicked
                        ModelOnParameterClickedAndroidViewViewOnClickListener = (((mModelOnParameterClickedAndroidViewViewOnClickListener == null) ? (mModelOnParameterClickedAndroidViewViewOnClickListener = new ParameterClickListener()) : mModelOnParameterClickedAndroidViewViewOnClickListener).setValue(Model));
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (Model != null) {
                        // read Model.address
                        modelAddress = Model.getAddress();
                    }
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (Model != null) {
                        // read Model.displayName
                        modelDisplayName = Model.getDisplayName();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // The enoceanId property is read through getDeviceId.
                    if (Model != null) {
                        // read Model.enoceanId
                        modelEnoceanId = Model.getDeviceId();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // With a null presenter the local is still null here, so the button's click listener
            // is cleared.
            this.mboundView4.setOnClickListener(ModelOnParameterClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tvAddressHolder, modelAddress);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvEnoceanIdHolder, modelEnoceanId);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.tvNameHolder, modelDisplayName);
        }
    }
    // Listener Stub Implementations
    public static class ParameterClickListener implements View.OnClickListener{
        private BtDeviceDetailPresenter value;
        public ParameterClickListener setValue(BtDeviceDetailPresenter value) {
            this.value = value;
            // A null presenter yields null, so the button gets no listener instead of one that
            // calls into nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click, with the clicked view, to the presenter's onOpenGroupClick.
            this.value.onOpenGroupClick(view);
        }
    }
}
