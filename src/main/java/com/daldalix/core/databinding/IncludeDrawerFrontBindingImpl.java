/*
 * Binds a drawer menu layout to a ProfileDrawerViewModel, pushing the model's visibility values,
 * connection text and six click handlers into the views. A single dirty-flag word links the steps:
 * setModel and model property callbacks set bits, requestRebind schedules a pass, and
 * executeBindings reads and clears the bits, then updates only the views tied to them. Bit 0x1
 * means the model itself changed, 0x2, 0x4 and 0x8 mean a single property changed, and 0x10 means
 * everything must be refreshed.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import com.daldalix.resources.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldalix.ui.session.client.ProfileDrawerViewModel;

public class IncludeDrawerFrontBindingImpl extends IncludeDrawerFrontBinding  {

    /**
     * Null because this layout embeds no included layouts that need their own bindings.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array, so the views exposed by the parent class
     * land in slots 8 to 10.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_messages_icon, 8);
        sViewsWithIds.put(R.id.tv_about, 9);
        sViewsWithIds.put(R.id.tv_logout, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView1;
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView2;
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView3;
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView4;
    @androidx.annotation.NonNull
    private final TextView mboundView5;
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView6;
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView7;
    /**
     * The root LinearLayout, taken from slot 0 of the bindings array.
     */
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    // variables
    private DashboardClickListener mModelOnDashboardClickedAndroidViewViewOnClickListener;
    /**
     * Listener fields are created on first use in executeBindings and then reused, so a rebind
     * repoints an existing object rather than allocating a new one.
     */
    private FunctionsClickListener mModelOnFunctionsClickedAndroidViewViewOnClickListener;
    private LogOutClickListener mModelOnLogOutClickedAndroidViewViewOnClickListener;
    private MyHomeClickListener mModelOnMyHomeClickedAndroidViewViewOnClickListener;
    private UserMessagesClickListener mModelOnUserMessagesClickedAndroidViewViewOnClickListener;
    private ShowImprintClickListener mModelShowImprintAndroidViewViewOnClickListener;

    /**
     * The 11 passed to mapBindings is the size of the bindings array, one slot for each of indices
     * 0 to 10 used below.
     */
    public IncludeDrawerFrontBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeDrawerFrontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local field slots; slot 0 is the model, registered in
        // setModel.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Views in slots 0 to 7 are found through their binding tags; clearing each tag afterwards
        // leaves them free for other use.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Must run last, once every view field is set, because it schedules a pass that writes to
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x10 replaces the all-ones initial value, and that bit alone matches every
        // mask in executeBindings, so the first pass refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit is still waiting for executeBindings to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.model, so the caller learns the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ProfileDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable ProfileDrawerViewModel Model) {
        // Moves the slot 0 observer to the new model, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is inside all four masks used in executeBindings, so a new model rereads
            // every value and resets every listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Only slot 0 is registered; any other slot returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ProfileDrawerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property sets only its own dirty bit so executeBindings touches just the
     * views that depend on it; BR._all marks the whole model as changed. Returning false
     * for other ids means the change needs no rebind.
     */
    private boolean onChangeModel(ProfileDrawerViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.messagesVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.connectionStateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.connectedVisibility) {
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
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the model is null: the text becomes null, both visibilities
        // become 0 (View.VISIBLE), and every click listener becomes null.
        java.lang.String modelConnectionStateText = null;
        int modelConnectedVisibility = 0;
        int modelMessagesVisibility = 0;
        ProfileDrawerViewModel model = mModel;
        FunctionsClickListener modelOnFunctionsClickedAndroidViewViewOnClickListener = null;
        LogOutClickListener modelOnLogOutClickedAndroidViewViewOnClickListener = null;
        MyHomeClickListener modelOnMyHomeClickedAndroidViewViewOnClickListener = null;
        ShowImprintClickListener modelShowImprintAndroidViewViewOnClickListener = null;
        DashboardClickListener modelOnDashboardClickedAndroidViewViewOnClickListener = null;
        UserMessagesClickListener modelOnUserMessagesClickedAndroidViewViewOnClickListener = null;

        // 0x1f joins all five bits; with none set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 joins invalidateAll, a new model and messagesVisibility. For example, a
            // messagesVisibility change gives dirtyFlags 0x2: 0x2 & 0x13 is nonzero while 0x2 &
            // 0x11, 0x15 and 0x19 are zero, so only the messages row visibility is updated.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (model != null) {
                        // read model.messagesVisibility
                        modelMessagesVisibility = model.getMessagesVisibility();
                    }
            }
            // Listeners depend only on the model object itself, so no single property change sets
            // a bit in 0x11.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (model != null) {
                        // read model.onUserMessagesClicked(android.view.View)
                        modelOnUserMessagesClickedAndroidViewViewOnClickListener = ((mModelOnUserMessagesClickedAndroidViewViewOnClickListener == null) ? (mModelOnUserMessagesClickedAndroidViewViewOnClickListener = new UserMessagesClickListener()) : mModelOnUserMessagesClickedAndroidViewViewOnClickListener).setValue(model);
                    }
                    // Every block checks the model for null, so a null model leaves all six
                    // listeners null.
                    if (model != null) {
                        // read model.showImprint(android.view.View)
                        modelShowImprintAndroidViewViewOnClickListener = ((mModelShowImprintAndroidViewViewOnClickListener == null) ? (mModelShowImprintAndroidViewViewOnClickListener = new ShowImprintClickListener()) : mModelShowImprintAndroidViewViewOnClickListener).setValue(model);
                    }
                    if (model != null) {
                        // read model.onFunctionsClicked(android.view.View)
                        modelOnFunctionsClickedAndroidViewViewOnClickListener = ((mModelOnFunctionsClickedAndroidViewViewOnClickListener == null) ? (mModelOnFunctionsClickedAndroidViewViewOnClickListener = new FunctionsClickListener()) : mModelOnFunctionsClickedAndroidViewViewOnClickListener).setValue(model);
                    }
                    if (model != null) {
                        // read model.onMyHomeClicked(android.view.View)
                        modelOnMyHomeClickedAndroidViewViewOnClickListener = ((mModelOnMyHomeClickedAndroidViewViewOnClickListener == null) ? (mModelOnMyHomeClickedAndroidViewViewOnClickListener = new MyHomeClickListener()) : mModelOnMyHomeClickedAndroidViewViewOnClickListener).setValue(model);
                    }
                    if (model != null) {
                        // read model.onLogOutClicked(android.view.View)
                        modelOnLogOutClickedAndroidViewViewOnClickListener = ((mModelOnLogOutClickedAndroidViewViewOnClickListener == null) ? (mModelOnLogOutClickedAndroidViewViewOnClickListener = new LogOutClickListener()) : mModelOnLogOutClickedAndroidViewViewOnClickListener).setValue(model);
                    }
                    if (model != null) {
                        // read model.onDashboardClicked(android.view.View)
                        modelOnDashboardClickedAndroidViewViewOnClickListener = ((mModelOnDashboardClickedAndroidViewViewOnClickListener == null) ? (mModelOnDashboardClickedAndroidViewViewOnClickListener = new DashboardClickListener()) : mModelOnDashboardClickedAndroidViewViewOnClickListener).setValue(model);
                    }
            }
            // 0x19 joins invalidateAll, a new model and connectedVisibility.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.connectedVisibility
                        modelConnectedVisibility = model.getConnectedVisibility();
                    }
            }
            // 0x15 joins invalidateAll, a new model and connectionStateText.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (model != null) {
                        // read model.connectionStateText
                        modelConnectionStateText = model.getConnectionStateText();
                    }
            }
        }
        // Passing null here removes a row's click handler, so with no model the rows do nothing
        // when tapped.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView1.setOnClickListener(modelOnDashboardClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(modelOnMyHomeClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(modelOnFunctionsClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(modelOnUserMessagesClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(modelShowImprintAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(modelOnLogOutClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The messages row is also a click target; this visibility and the listener set above
            // apply to the same view.
            this.mboundView4.setVisibility(modelMessagesVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The TextView in slot 5 gets both the connection text and the connected visibility,
            // each under its own bit, so either one can be updated alone.
            TextViewBindingAdapter.setText(this.mboundView5, modelConnectionStateText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView5.setVisibility(modelConnectedVisibility);
        }
    }
    // Listener Stub Implementations
    public static class DashboardClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model the click is forwarded to; setValue keeps it current each time a
         * listener is reused.
         */
        private ProfileDrawerViewModel value;
        public DashboardClickListener setValue(ProfileDrawerViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to remove the handler. onClick assumes value is non-null, which holds
            // only while the view still holds this instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view through unchanged, so the model sees which row raised the
            // call.
            this.value.onDashboardClicked(view);
        }
    }
    /**
     * Same shape as DashboardClickListener, forwarding to onFunctionsClicked.
     */
    public static class FunctionsClickListener implements android.view.View.OnClickListener{
        private ProfileDrawerViewModel value;
        public FunctionsClickListener setValue(ProfileDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onFunctionsClicked(view);
        }
    }
    /**
     * Same shape as DashboardClickListener, forwarding to onLogOutClicked on the slot 7 row.
     */
    public static class LogOutClickListener implements android.view.View.OnClickListener{
        private ProfileDrawerViewModel value;
        public LogOutClickListener setValue(ProfileDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLogOutClicked(view);
        }
    }
    /**
     * Same shape as DashboardClickListener, forwarding to onMyHomeClicked on the slot 2 row.
     */
    public static class MyHomeClickListener implements android.view.View.OnClickListener{
        private ProfileDrawerViewModel value;
        public MyHomeClickListener setValue(ProfileDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onMyHomeClicked(view);
        }
    }
    /**
     * Same shape as DashboardClickListener, forwarding to showImprint on the slot 6 row.
     */
    public static class ShowImprintClickListener implements android.view.View.OnClickListener{
        private ProfileDrawerViewModel value;
        public ShowImprintClickListener setValue(ProfileDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showImprint(view);
        }
    }
    /**
     * Same shape as DashboardClickListener, forwarding to onUserMessagesClicked on the slot 4 row,
     * the same row whose visibility follows messagesVisibility.
     */
    public static class UserMessagesClickListener implements android.view.View.OnClickListener{
        private ProfileDrawerViewModel value;
        public UserMessagesClickListener setValue(ProfileDrawerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onUserMessagesClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
