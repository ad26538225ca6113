/*
 * Binds one MscConfigPage2 model to an item layout made of a root ConstraintLayout, a name text, a
 * description text and sixteen rows, each row holding a RelativeLayout container, a title TextView
 * and a Switch. Model property changes come in through onFieldChange and onChangeModel, which set
 * one bit per property in mDirtyFlags. setModel sets bit 0 and invalidateAll sets bit 53, and
 * every update mask in executeBindings includes both bits. executeBindings copies and clears the
 * flags under the object lock, reads from the model only the properties whose bits are set, and
 * then writes those values into the matching views. One reusable ModelClickListener forwards
 * clicks from every container to the model.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Concrete binding for the bitmask item layout. The view fields (swToggleN, switchContainerN,
 * tvTitleN, tvName, tvDescription) and mModel that this class writes to are not declared here, so
 * they come from BitmaskItemBinding.
 */
public class ItemBtBitmaskBindingImpl extends BitmaskItemBinding  {

    /**
     * Both static tables are set to null in the static block. mapBindings therefore gets no
     * included-layout table and no extra view-id table, and it fills the bindings array from the
     * inflated views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.daldalix.core.databinding.ItemBtBitmaskBindingImpl.ModelClickListener mModelOnClickAndroidViewViewOnClickListener;

    /**
     * Public entry point. mapBindings walks the inflated root and returns an array of 51 slots,
     * indices 0 to 50. The private constructor then casts each slot to its view type.
     */
    public ItemBtBitmaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the raw slot array. Slot 0 is the root ConstraintLayout, slot 1 is tvName and slot
     * 2 is tvDescription. Row n then takes slots 3n+3, 3n+4 and 3n+5 for its container, title and
     * switch. For example, row 0 uses 3, 4 and 5, and row 15 uses 48, 49 and 50, the last slot.
     */
    private ItemBtBitmaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Only local field id 0, the model, is
        // used, which matches updateRegistration(0, ...) in setModel and case 0 in onFieldChange.
        // The view arguments follow the superclass parameter order, where names sort as 0, 1, 10
        // to 15, then 2 to 9. That is why switch 10 (slot 35) follows switch 1 (slot 8), and the
        // same order holds for containers and titles.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[35]
            , (android.widget.Switch) bindings[38]
            , (android.widget.Switch) bindings[41]
            , (android.widget.Switch) bindings[44]
            , (android.widget.Switch) bindings[47]
            , (android.widget.Switch) bindings[50]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[20]
            , (android.widget.Switch) bindings[23]
            , (android.widget.Switch) bindings[26]
            , (android.widget.Switch) bindings[29]
            , (android.widget.Switch) bindings[32]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            );
        // The root is the only view kept in a field of this class. Every view then has its layout
        // tag cleared, because mapBindings has already used those tags to find the views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swToggle0.setTag(null);
        this.swToggle1.setTag(null);
        this.swToggle10.setTag(null);
        this.swToggle11.setTag(null);
        this.swToggle12.setTag(null);
        this.swToggle13.setTag(null);
        this.swToggle14.setTag(null);
        this.swToggle15.setTag(null);
        this.swToggle2.setTag(null);
        this.swToggle3.setTag(null);
        this.swToggle4.setTag(null);
        this.swToggle5.setTag(null);
        this.swToggle6.setTag(null);
        this.swToggle7.setTag(null);
        this.swToggle8.setTag(null);
        this.swToggle9.setTag(null);
        this.switchContainer0.setTag(null);
        this.switchContainer1.setTag(null);
        this.switchContainer10.setTag(null);
        this.switchContainer11.setTag(null);
        this.switchContainer12.setTag(null);
        this.switchContainer13.setTag(null);
        this.switchContainer14.setTag(null);
        this.switchContainer15.setTag(null);
        this.switchContainer2.setTag(null);
        this.switchContainer3.setTag(null);
        this.switchContainer4.setTag(null);
        this.switchContainer5.setTag(null);
        this.switchContainer6.setTag(null);
        this.switchContainer7.setTag(null);
        this.switchContainer8.setTag(null);
        this.switchContainer9.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle0.setTag(null);
        this.tvTitle1.setTag(null);
        this.tvTitle10.setTag(null);
        this.tvTitle11.setTag(null);
        this.tvTitle12.setTag(null);
        this.tvTitle13.setTag(null);
        this.tvTitle14.setTag(null);
        this.tvTitle15.setTag(null);
        this.tvTitle2.setTag(null);
        this.tvTitle3.setTag(null);
        this.tvTitle4.setTag(null);
        this.tvTitle5.setTag(null);
        this.tvTitle6.setTag(null);
        this.tvTitle7.setTag(null);
        this.tvTitle8.setTag(null);
        this.tvTitle9.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every property into
        // every view. Until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Assigns bit 53 rather than OR-ing it in. Any pending property bits are dropped, but nothing
     * is lost: every read mask and every setter mask in executeBindings contains bit 53, so this
     * single bit refreshes all views.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written while holding this object's lock, so changes
        // reported from other threads are not lost between the copy and the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20000000000000L;
        }
        // Schedules a binding pass. The views are not touched here; they change only when
        // executeBindings runs.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is, between a change and the next
     * executeBindings, which resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by code that only knows BR ids. Only BR.model is accepted, and the
     * variable is cast to MscConfigPage2, so an object of another type fails at the cast. Any
     * other id leaves all state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPage2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model must refresh everything. Bit 0 appears in every mask of executeBindings,
     * including the one that rebuilds the click listener. If Model is null, every view gets the
     * default locals: null text, unchecked switches, visibility 0, colour 0 and no click listener.
     */
    @Override
    public void setModel(@Nullable com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPage2 Model) {
        // Registers the new model under local field id 0 before storing it. Its property callbacks
        // then arrive at onFieldChange with localFieldId 0 and reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its own model variable changed. The call to
        // requestRebind after it schedules the view update.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Routes a property callback by local field id. Only id 0 is registered, so any other id
     * returns false, which means no bit is set and no rebind is asked for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPage2) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each BR property id to one dirty bit and returns true so that a rebind is requested. An
     * unknown fieldId sets nothing and returns false. Bit numbers follow the flag mapping at the
     * end of the class, not the order of the BR constants.
     */
    private boolean onChangeModel(com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPage2 Model, int fieldId) {
        // BR._all means every property may have changed. It sets bit 0, which matches every mask
        // in executeBindings, so it has the same effect as a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundColor) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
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
        else if (fieldId == BR.description) {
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
        else if (fieldId == BR.container0Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.container0Title) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.container0Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.container1Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.container1Title) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.container1Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.container2Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.container2Title) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.container2Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.container3Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.container3Title) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.container3Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.container4Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.container4Title) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.container4Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.container5Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.container5Title) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.container5Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.container6Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.container6Title) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.container6Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.container7Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.container7Title) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.container7Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.container8Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.container8Title) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.container8Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.container9Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.container9Title) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == BR.container9Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == BR.container10Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container10Title) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container10Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container11Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container11Title) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container11Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container12Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container12Title) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container12Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container13Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container13Title) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container13Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container14Visibility) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container14Title) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container14Checked) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container15Visibility) {
            // Container 15 visibility still follows the pattern at bit 51. The next two container
            // 15 flags do not, because bit 53 is taken by invalidateAll.
            synchronized(this) {
                mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container15Title) {
            // Container 15 title uses bit 54 (0x40000000000000), not bit 52. The title15 masks
            // below are therefore 0x60000000000001, which is bits 54, 53 and 0.
            synchronized(this) {
                mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.container15Checked) {
            // Container 15 checked uses bit 52 (0x10000000000000). Its masks are 0x30000000000001,
            // which is bits 53, 52 and 0.
            synchronized(this) {
                mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one update pass. It copies the pending bits, reads the needed values from the model
     * into locals, and then writes them to the views. Each block tests its own mask, so a single
     * changed property touches only its own view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means any change reported while this pass runs sets
        // fresh bits, and those bits start the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses the same instance even if
        // setModel runs during it.
        com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPage2 Model = mModel;
        // Every local starts at its type default. The defaults are what a view receives whenever
        // the model is null: null strings, false for checked and enabled, 0 for visibility and
        // colour, and a null listener.
        java.lang.String ModelTitle13 = null;
        boolean ModelChecked4 = false;
        boolean ModelChecked5 = false;
        boolean ModelChecked6 = false;
        boolean ModelChecked9 = false;
        boolean ModelChecked8 = false;
        boolean ModelChecked1 = false;
        boolean ModelChecked2 = false;
        boolean ModelChecked3 = false;
        boolean ModelChecked7 = false;
        boolean ModelChecked15 = false;
        boolean ModelChecked11 = false;
        boolean ModelChecked13 = false;
        com.daldalix.core.databinding.ItemBtBitmaskBindingImpl.ModelClickListener ModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String ModelTitle2 = null;
        java.lang.String ModelTitle6 = null;
        int ModelDescriptionVisibility = 0;
        java.lang.String ModelTitle12 = null;
        java.lang.String ModelDescription = null;
        int ModelSwitchVisibility14 = 0;
        int ModelBackgroundColor = 0;
        int ModelSwitchVisibility15 = 0;
        boolean ModelChecked12 = false;
        java.lang.String ModelTitle3 = null;
        boolean ModelChecked0 = false;
        java.lang.String ModelTitle7 = null;
        int ModelSwitchVisibility0 = 0;
        int ModelSwitchVisibility1 = 0;
        int ModelSwitchVisibility5 = 0;
        int ModelSwitchVisibility6 = 0;
        java.lang.String ModelTitle11 = null;
        int ModelSwitchVisibility4 = 0;
        int ModelSwitchVisibility3 = 0;
        int ModelSwitchVisibility2 = 0;
        int ModelSwitchVisibility13 = 0;
        int ModelSwitchVisibility11 = 0;
        int ModelSwitchVisibility12 = 0;
        java.lang.String ModelTitle0 = null;
        int ModelSwitchVisibility8 = 0;
        int ModelSwitchVisibility10 = 0;
        java.lang.String ModelTitle4 = null;
        int ModelSwitchVisibility7 = 0;
        int ModelSwitchVisibility9 = 0;
        java.lang.String ModelTitle8 = null;
        java.lang.String ModelTitle14 = null;
        java.lang.String ModelTitle10 = null;
        boolean ModelIsEnabled = false;
        java.lang.String ModelName = null;
        boolean ModelChecked10 = false;
        boolean ModelChecked14 = false;
        java.lang.String ModelTitle1 = null;
        java.lang.String ModelTitle5 = null;
        java.lang.String ModelTitle9 = null;
        java.lang.String ModelTitle15 = null;

        // 0x7fffffffffffff is bits 0 to 54, the 55 flags listed in the mapping. When none of them
        // is set, all model reads are skipped and the locals keep their defaults.
        if ((dirtyFlags & 0x7fffffffffffffL) != 0) {


            // Each read mask is the property's own bit plus bit 0 and bit 53. For example,
            // 0x20400000000001 is bits 53, 46 and 0. If only BR.container13Title fired, the flags
            // hold 0x400000000000. This block matches, and so does the tvTitle13 setter with the
            // same mask, while blocks such as title12 (0x20080000000001) do not.
            if (((dirtyFlags & 0x20400000000001L) != 0)) {

                    // With a null model the getter is skipped and the local keeps its default. The
                    // matching setter below still runs and writes that default into the view.
                    if (Model != null) {
                        // read Model.title13
                        ModelTitle13 = Model.getContainer13Title();
                    }
            }
            if (((dirtyFlags & 0x20000000100001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked4
                        ModelChecked4 = Model.getContainer4Checked();
                    }
            }
            if (((dirtyFlags & 0x20000000800001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked5
                        ModelChecked5 = Model.getContainer5Checked();
                    }
            }
            if (((dirtyFlags & 0x20000004000001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked6
                        ModelChecked6 = Model.getContainer6Checked();
                    }
            }
            if (((dirtyFlags & 0x20000800000001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked9
                        ModelChecked9 = Model.getContainer9Checked();
                    }
            }
            if (((dirtyFlags & 0x20000100000001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked8
                        ModelChecked8 = Model.getContainer8Checked();
                    }
            }
            if (((dirtyFlags & 0x20000000000801L) != 0)) {

                    if (Model != null) {
                        // read Model.checked1
                        ModelChecked1 = Model.getContainer1Checked();
                    }
            }
            if (((dirtyFlags & 0x20000000004001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked2
                        ModelChecked2 = Model.getContainer2Checked();
                    }
            }
            if (((dirtyFlags & 0x20000000020001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked3
                        ModelChecked3 = Model.getContainer3Checked();
                    }
            }
            if (((dirtyFlags & 0x20000020000001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked7
                        ModelChecked7 = Model.getContainer7Checked();
                    }
            }
            // Container 15 checked is tested against bits 53, 52 and 0, because its flag is bit 52
            // rather than following the per-row pattern.
            if (((dirtyFlags & 0x30000000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked15
                        ModelChecked15 = Model.getContainer15Checked();
                    }
            }
            if (((dirtyFlags & 0x20020000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked11
                        ModelChecked11 = Model.getContainer11Checked();
                    }
            }
            if (((dirtyFlags & 0x20800000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked13
                        ModelChecked13 = Model.getContainer13Checked();
                    }
            }
            // The listener depends only on the model identity, bits 0 and 53, so property changes
            // never rebuild it. A single instance is created on first use and then reused, and
            // each pass points it at the current model. Here Model is non-null, so setValue always
            // returns the listener itself.
            if (((dirtyFlags & 0x20000000000001L) != 0)) {

                    if (Model != null) {
                        // read Model::onClick
                        ModelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new ModelClickListener()) : mModelOnClickAndroidViewViewOnClickListener).setValue(Model));
                    }
            }
            if (((dirtyFlags & 0x20000000002001L) != 0)) {

                    if (Model != null) {
                        // read Model.title2
                        ModelTitle2 = Model.getContainer2Title();
                    }
            }
            if (((dirtyFlags & 0x20000002000001L) != 0)) {

                    if (Model != null) {
                        // read Model.title6
                        ModelTitle6 = Model.getContainer6Title();
                    }
            }
            // The description-visibility local is filled from getVisibility, and its block matches
            // bit 5 together with bits 0 and 53.
            if (((dirtyFlags & 0x20000000000021L) != 0)) {

                    if (Model != null) {
                        // read Model.descriptionVisibility
                        ModelDescriptionVisibility = Model.getVisibility();
                    }
            }
            if (((dirtyFlags & 0x20080000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.title12
                        ModelTitle12 = Model.getContainer12Title();
                    }
            }
            if (((dirtyFlags & 0x20000000000011L) != 0)) {

                    if (Model != null) {
                        // read Model.description
                        ModelDescription = Model.getDescription();
                    }
            }
            // Container 14 visibility is bit 48, which gives the mask 0x21000000000001 (bits 53,
            // 48 and 0).
            if (((dirtyFlags & 0x21000000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility14
                        ModelSwitchVisibility14 = Model.getContainer14Visibility();
                    }
            }
            // Background colour is an int colour value; with a null model it stays 0.
            if (((dirtyFlags & 0x20000000000003L) != 0)) {

                    if (Model != null) {
                        // read Model.backgroundColor
                        ModelBackgroundColor = Model.getBackgroundColor();
                    }
            }
            if (((dirtyFlags & 0x28000000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility15
                        ModelSwitchVisibility15 = Model.getContainer15Visibility();
                    }
            }
            if (((dirtyFlags & 0x20100000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked12
                        ModelChecked12 = Model.getContainer12Checked();
                    }
            }
            if (((dirtyFlags & 0x20000000010001L) != 0)) {

                    if (Model != null) {
                        // read Model.title3
                        ModelTitle3 = Model.getContainer3Title();
                    }
            }
            if (((dirtyFlags & 0x20000000000101L) != 0)) {

                    if (Model != null) {
                        // read Model.checked0
                        ModelChecked0 = Model.getContainer0Checked();
                    }
            }
            if (((dirtyFlags & 0x20000010000001L) != 0)) {

                    if (Model != null) {
                        // read Model.title7
                        ModelTitle7 = Model.getContainer7Title();
                    }
            }
            if (((dirtyFlags & 0x20000000000041L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility0
                        ModelSwitchVisibility0 = Model.getContainer0Visibility();
                    }
            }
            if (((dirtyFlags & 0x20000000000201L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility1
                        ModelSwitchVisibility1 = Model.getContainer1Visibility();
                    }
            }
            if (((dirtyFlags & 0x20000000200001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility5
                        ModelSwitchVisibility5 = Model.getContainer5Visibility();
                    }
            }
            if (((dirtyFlags & 0x20000001000001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility6
                        ModelSwitchVisibility6 = Model.getContainer6Visibility();
                    }
            }
            if (((dirtyFlags & 0x20010000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.title11
                        ModelTitle11 = Model.getContainer11Title();
                    }
            }
            if (((dirtyFlags & 0x20000000040001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility4
                        ModelSwitchVisibility4 = Model.getContainer4Visibility();
                    }
            }
            if (((dirtyFlags & 0x20000000008001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility3
                        ModelSwitchVisibility3 = Model.getContainer3Visibility();
                    }
            }
            if (((dirtyFlags & 0x20000000001001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility2
                        ModelSwitchVisibility2 = Model.getContainer2Visibility();
                    }
            }
            if (((dirtyFlags & 0x20200000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility13
                        ModelSwitchVisibility13 = Model.getContainer13Visibility();
                    }
            }
            if (((dirtyFlags & 0x20008000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility11
                        ModelSwitchVisibility11 = Model.getContainer11Visibility();
                    }
            }
            if (((dirtyFlags & 0x20040000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility12
                        ModelSwitchVisibility12 = Model.getContainer12Visibility();
                    }
            }
            if (((dirtyFlags & 0x20000000000081L) != 0)) {

                    if (Model != null) {
                        // read Model.title0
                        ModelTitle0 = Model.getContainer0Title();
                    }
            }
            if (((dirtyFlags & 0x20000040000001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility8
                        ModelSwitchVisibility8 = Model.getContainer8Visibility();
                    }
            }
            if (((dirtyFlags & 0x20001000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility10
                        ModelSwitchVisibility10 = Model.getContainer10Visibility();
                    }
            }
            if (((dirtyFlags & 0x20000000080001L) != 0)) {

                    if (Model != null) {
                        // read Model.title4
                        ModelTitle4 = Model.getContainer4Title();
                    }
            }
            if (((dirtyFlags & 0x20000008000001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility7
                        ModelSwitchVisibility7 = Model.getContainer7Visibility();
                    }
            }
            if (((dirtyFlags & 0x20000200000001L) != 0)) {

                    if (Model != null) {
                        // read Model.switchVisibility9
                        ModelSwitchVisibility9 = Model.getContainer9Visibility();
                    }
            }
            if (((dirtyFlags & 0x20000080000001L) != 0)) {

                    if (Model != null) {
                        // read Model.title8
                        ModelTitle8 = Model.getContainer8Title();
                    }
            }
            if (((dirtyFlags & 0x22000000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.title14
                        ModelTitle14 = Model.getContainer14Title();
                    }
            }
            // Container 15 title is tested against bits 54, 53 and 0, the only read mask that goes
            // above bit 53.
            if (((dirtyFlags & 0x60000000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.title15
                        ModelTitle15 = Model.getContainer15Title();
                    }
            }
            if (((dirtyFlags & 0x20002000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.title10
                        ModelTitle10 = Model.getContainer10Title();
                    }
            }
            // The enabled flag comes from isInteractive, bit 3. A null model leaves it false,
            // which disables every switch and the description.
            if (((dirtyFlags & 0x20000000000009L) != 0)) {

                    if (Model != null) {
                        // read Model.enabled
                        ModelIsEnabled = Model.isInteractive();
                    }
            }
            // Name comes from getName and matches bit 2. It is independent of the description bits
            // 4 and 5.
            if (((dirtyFlags & 0x20000000000005L) != 0)) {

                    if (Model != null) {
                        // read Model.getName()
                        ModelName = Model.getName();
                    }
            }
            if (((dirtyFlags & 0x20004000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked10
                        ModelChecked10 = Model.getContainer10Checked();
                    }
            }
            if (((dirtyFlags & 0x24000000000001L) != 0)) {

                    if (Model != null) {
                        // read Model.checked14
                        ModelChecked14 = Model.getContainer14Checked();
                    }
            }
            if (((dirtyFlags & 0x20000000000401L) != 0)) {

                    if (Model != null) {
                        // read Model.title1
                        ModelTitle1 = Model.getContainer1Title();
                    }
            }
            if (((dirtyFlags & 0x20000000400001L) != 0)) {

                    if (Model != null) {
                        // read Model.title5
                        ModelTitle5 = Model.getContainer5Title();
                    }
            }
            if (((dirtyFlags & 0x20000400000001L) != 0)) {

                    if (Model != null) {
                        // read Model.title9
                        ModelTitle9 = Model.getContainer9Title();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000000000003L) != 0) {

            // Converts the colour int into a drawable for the root background. A null model gives
            // colour 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ModelBackgroundColor));
        }
        if ((dirtyFlags & 0x20000000000101L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle0, ModelChecked0);
        }
        // One flag drives enabled state for all sixteen switches and tvDescription. tvName, the
        // titles and the containers are not enabled or disabled here.
        if ((dirtyFlags & 0x20000000000009L) != 0) {

            this.swToggle0.setEnabled(ModelIsEnabled);
            this.swToggle1.setEnabled(ModelIsEnabled);
            this.swToggle10.setEnabled(ModelIsEnabled);
            this.swToggle11.setEnabled(ModelIsEnabled);
            this.swToggle12.setEnabled(ModelIsEnabled);
            this.swToggle13.setEnabled(ModelIsEnabled);
            this.swToggle14.setEnabled(ModelIsEnabled);
            this.swToggle15.setEnabled(ModelIsEnabled);
            this.swToggle2.setEnabled(ModelIsEnabled);
            this.swToggle3.setEnabled(ModelIsEnabled);
            this.swToggle4.setEnabled(ModelIsEnabled);
            this.swToggle5.setEnabled(ModelIsEnabled);
            this.swToggle6.setEnabled(ModelIsEnabled);
            this.swToggle7.setEnabled(ModelIsEnabled);
            this.swToggle8.setEnabled(ModelIsEnabled);
            this.swToggle9.setEnabled(ModelIsEnabled);
            this.tvDescription.setEnabled(ModelIsEnabled);
        }
        // Each switch has its own checked bit. A change to one container's checked value
        // re-applies only that switch, through the same mask used for its read above.
        if ((dirtyFlags & 0x20000000000801L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle1, ModelChecked1);
        }
        if ((dirtyFlags & 0x20004000000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle10, ModelChecked10);
        }
        if ((dirtyFlags & 0x20020000000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle11, ModelChecked11);
        }
        if ((dirtyFlags & 0x20100000000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle12, ModelChecked12);
        }
        if ((dirtyFlags & 0x20800000000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle13, ModelChecked13);
        }
        if ((dirtyFlags & 0x24000000000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle14, ModelChecked14);
        }
        if ((dirtyFlags & 0x30000000000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle15, ModelChecked15);
        }
        if ((dirtyFlags & 0x20000000004001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle2, ModelChecked2);
        }
        if ((dirtyFlags & 0x20000000020001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle3, ModelChecked3);
        }
        if ((dirtyFlags & 0x20000000100001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle4, ModelChecked4);
        }
        if ((dirtyFlags & 0x20000000800001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle5, ModelChecked5);
        }
        if ((dirtyFlags & 0x20000004000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle6, ModelChecked6);
        }
        if ((dirtyFlags & 0x20000020000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle7, ModelChecked7);
        }
        if ((dirtyFlags & 0x20000100000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle8, ModelChecked8);
        }
        if ((dirtyFlags & 0x20000800000001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swToggle9, ModelChecked9);
        }
        // Container visibility values are passed straight to setVisibility as View visibility
        // ints. The default of 0 used for a null model leaves the container visible.
        if ((dirtyFlags & 0x20000000000041L) != 0) {

            this.switchContainer0.setVisibility(ModelSwitchVisibility0);
        }
        // All sixteen containers share the one listener. With a null model the local is null,
        // which removes click handling from every row, and this block runs only when bit 0 or bit
        // 53 is set.
        if ((dirtyFlags & 0x20000000000001L) != 0) {

            this.switchContainer0.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer1.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer10.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer11.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer12.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer13.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer14.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer15.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer2.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer3.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer4.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer5.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer6.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer7.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer8.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
            this.switchContainer9.setOnClickListener(ModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x20000000000201L) != 0) {

            this.switchContainer1.setVisibility(ModelSwitchVisibility1);
        }
        if ((dirtyFlags & 0x20001000000001L) != 0) {

            this.switchContainer10.setVisibility(ModelSwitchVisibility10);
        }
        if ((dirtyFlags & 0x20008000000001L) != 0) {

            this.switchContainer11.setVisibility(ModelSwitchVisibility11);
        }
        if ((dirtyFlags & 0x20040000000001L) != 0) {

            this.switchContainer12.setVisibility(ModelSwitchVisibility12);
        }
        if ((dirtyFlags & 0x20200000000001L) != 0) {

            this.switchContainer13.setVisibility(ModelSwitchVisibility13);
        }
        if ((dirtyFlags & 0x21000000000001L) != 0) {

            this.switchContainer14.setVisibility(ModelSwitchVisibility14);
        }
        if ((dirtyFlags & 0x28000000000001L) != 0) {

            this.switchContainer15.setVisibility(ModelSwitchVisibility15);
        }
        if ((dirtyFlags & 0x20000000001001L) != 0) {

            this.switchContainer2.setVisibility(ModelSwitchVisibility2);
        }
        if ((dirtyFlags & 0x20000000008001L) != 0) {

            this.switchContainer3.setVisibility(ModelSwitchVisibility3);
        }
        if ((dirtyFlags & 0x20000000040001L) != 0) {

            this.switchContainer4.setVisibility(ModelSwitchVisibility4);
        }
        if ((dirtyFlags & 0x20000000200001L) != 0) {

            this.switchContainer5.setVisibility(ModelSwitchVisibility5);
        }
        if ((dirtyFlags & 0x20000001000001L) != 0) {

            this.switchContainer6.setVisibility(ModelSwitchVisibility6);
        }
        if ((dirtyFlags & 0x20000008000001L) != 0) {

            this.switchContainer7.setVisibility(ModelSwitchVisibility7);
        }
        if ((dirtyFlags & 0x20000040000001L) != 0) {

            this.switchContainer8.setVisibility(ModelSwitchVisibility8);
        }
        if ((dirtyFlags & 0x20000200000001L) != 0) {

            this.switchContainer9.setVisibility(ModelSwitchVisibility9);
        }
        // Description text and description visibility are separate bits. Changing only the text
        // keeps the current visibility, and changing only the visibility keeps the text.
        if ((dirtyFlags & 0x20000000000011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, ModelDescription);
        }
        if ((dirtyFlags & 0x20000000000021L) != 0) {

            this.tvDescription.setVisibility(ModelDescriptionVisibility);
        }
        // Name text is refreshed only for bit 2, or when bit 0 or bit 53 forces a full pass.
        if ((dirtyFlags & 0x20000000000005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ModelName);
        }
        // Title setters appear in name-sorted order, with tvTitle6 placed out of order. Each one
        // writes a different view, so their order has no effect.
        if ((dirtyFlags & 0x20000000000081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle0, ModelTitle0);
        }
        if ((dirtyFlags & 0x20000000000401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle1, ModelTitle1);
        }
        if ((dirtyFlags & 0x20002000000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle10, ModelTitle10);
        }
        if ((dirtyFlags & 0x20010000000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle11, ModelTitle11);
        }
        if ((dirtyFlags & 0x20080000000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle12, ModelTitle12);
        }
        if ((dirtyFlags & 0x20400000000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle13, ModelTitle13);
        }
        if ((dirtyFlags & 0x22000000000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle14, ModelTitle14);
        }
        // Uses the same bits 54, 53 and 0 mask as the title15 read, so the value written is the
        // one just read.
        if ((dirtyFlags & 0x60000000000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle15, ModelTitle15);
        }
        if ((dirtyFlags & 0x20000002000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle6, ModelTitle6);
        }
        if ((dirtyFlags & 0x20000000002001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, ModelTitle2);
        }
        if ((dirtyFlags & 0x20000000010001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle3, ModelTitle3);
        }
        if ((dirtyFlags & 0x20000000080001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle4, ModelTitle4);
        }
        if ((dirtyFlags & 0x20000000400001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle5, ModelTitle5);
        }
        if ((dirtyFlags & 0x20000010000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle7, ModelTitle7);
        }
        if ((dirtyFlags & 0x20000080000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle8, ModelTitle8);
        }
        if ((dirtyFlags & 0x20000400000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle9, ModelTitle9);
        }
    }
    // Listener Stub Implementations
    public static class ModelClickListener implements android.view.View.OnClickListener {
        /**
         * The model that clicks are forwarded to. Within this class it is set before any view
         * receives the listener, and only with a non-null model.
         */
        private com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPage2 value;

        // returns null when no model is bound, so the views get no click listener
        public ModelClickListener setValue(com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.MscConfigPage2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Clicks on any of the sixteen containers end up in the same model method, so the
         * receiving method tells rows apart by the view it is given.
         */
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked container view unchanged to the model's onClick.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Model.backgroundColor
        flag 2 (0x4L): Model.name
        flag 3 (0x8L): Model.enabled
        flag 4 (0x10L): Model.description
        flag 5 (0x20L): Model.descriptionVisibility
        flag 6 (0x40L): Model.switchVisibility0
        flag 7 (0x80L): Model.title0
        flag 8 (0x100L): Model.checked0
        flag 9 (0x200L): Model.switchVisibility1
        flag 10 (0x400L): Model.title1
        flag 11 (0x800L): Model.checked1
        flag 12 (0x1000L): Model.switchVisibility2
        flag 13 (0x2000L): Model.title2
        flag 14 (0x4000L): Model.checked2
        flag 15 (0x8000L): Model.switchVisibility3
        flag 16 (0x10000L): Model.title3
        flag 17 (0x20000L): Model.checked3
        flag 18 (0x40000L): Model.switchVisibility4
        flag 19 (0x80000L): Model.title4
        flag 20 (0x100000L): Model.checked4
        flag 21 (0x200000L): Model.switchVisibility5
        flag 22 (0x400000L): Model.title5
        flag 23 (0x800000L): Model.checked5
        flag 24 (0x1000000L): Model.switchVisibility6
        flag 25 (0x2000000L): Model.title6
        flag 26 (0x4000000L): Model.checked6
        flag 27 (0x8000000L): Model.switchVisibility7
        flag 28 (0x10000000L): Model.title7
        flag 29 (0x20000000L): Model.checked7
        flag 30 (0x40000000L): Model.switchVisibility8
        flag 31 (0x80000000L): Model.title8
        flag 32 (0x100000000L): Model.checked8
        flag 33 (0x200000000L): Model.switchVisibility9
        flag 34 (0x400000000L): Model.title9
        flag 35 (0x800000000L): Model.checked9
        flag 36 (0x1000000000L): Model.switchVisibility10
        flag 37 (0x2000000000L): Model.title10
        flag 38 (0x4000000000L): Model.checked10
        flag 39 (0x8000000000L): Model.switchVisibility11
        flag 40 (0x10000000000L): Model.title11
        flag 41 (0x20000000000L): Model.checked11
        flag 42 (0x40000000000L): Model.switchVisibility12
        flag 43 (0x80000000000L): Model.title12
        flag 44 (0x100000000000L): Model.checked12
        flag 45 (0x200000000000L): Model.switchVisibility13
        flag 46 (0x400000000000L): Model.title13
        flag 47 (0x800000000000L): Model.checked13
        flag 48 (0x1000000000000L): Model.switchVisibility14
        flag 49 (0x2000000000000L): Model.title14
        flag 50 (0x4000000000000L): Model.checked14
        flag 51 (0x8000000000000L): Model.switchVisibility15
        flag 52 (0x10000000000000L): Model.checked15
        flag 53 (0x20000000000000L): null
        flag 54 (0x40000000000000L): Model.title15
    flag mapping end*/
}
