/*
 * Binds a video instructions screen to a VideoInstructionsFragment that serves as its model: the
 * description text goes to the title view, and the continue button and video box get click
 * listeners that call back into the model. Changes mark bits in mDirtyFlags (0x1 for a new model
 * or all properties, 0x2 for description, 0x4 for full invalidation), and executeBindings applies
 * only what those bits require. The video view, play/pause image and progress bar are mapped by id
 * but receive no bound values.
 */
package com.daldalix.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalix.resources.R.id.vv_productVideo, 4);
        sViewsWithIds.put(com.daldalix.resources.R.id.ib_playPause, 5);
        // These three views are found by id into slots 4 to 6; slots 0 to 3 hold the root, title,
        // video box and continue button.
        sViewsWithIds.put(com.daldalix.resources.R.id.pb_videoProgress, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    private com.daldalix.core.databinding.FragmentVideoBindingImpl.ContinueClickListener mModelOnContinueClickedAndroidViewViewOnClickListener;
    private com.daldalix.core.databinding.FragmentVideoBindingImpl.PlayPauseClickListener mModelOnPlayPauseClickedAndroidViewViewOnClickListener;

    public FragmentVideoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 sizes the bindings array for view indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.VideoView) bindings[4]
            );
        // Only the views not looked up by id have their tags cleared; the video view, image and
        // progress bar are left alone.
        this.btnContinue.setTag(null);
        this.flVideoBox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned; it replaces the all-ones initial flags with the
        // 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x7, so a full invalidation refreshes the
                // listeners and the text.
                mDirtyFlags = 0x4L;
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
        // Any variable id other than model returns false.
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.onboarding.VideoInstructionsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.onboarding.VideoInstructionsFragment Model) {
        // Registration at slot 0 routes the fragment's property notifications to onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.daldalix.resources.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.daldalix.ui.session.onboarding.VideoInstructionsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.onboarding.VideoInstructionsFragment Model, int fieldId) {
        // A description notification sets 0x2, which only the text mask 0x7 covers.
        if (fieldId == com.daldalix.resources.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.daldalix.resources.BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so changes raised during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescription = null;
        com.daldalix.core.databinding.FragmentVideoBindingImpl.ContinueClickListener ModelOnContinueClickedAndroidViewViewOnClickListener = null;
        com.daldalix.ui.session.onboarding.VideoInstructionsFragment model = mModel;
        com.daldalix.core.databinding.FragmentVideoBindingImpl.PlayPauseClickListener ModelOnPlayPauseClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The description is read on any dirty bit, not just 0x2, because the text mask
                // 0x7 covers all three bits.
                if (model != null) {
                    // read Model.description
                    modelDescription = model.getDescription();
                }


            // Example: a description change alone gives 0x2; 0x2 & 0x5 is zero, so the listeners
            // are neither rebuilt nor reassigned, while 0x2 & 0x7 still updates the text.
            if (((dirtyFlags & 0x5L) != 0) && (model != null)) {
                    // read Model::onContinueClicked(android.view.View)
                ModelOnContinueClickedAndroidViewViewOnClickListener = (((mModelOnContinueClickedAndroidViewViewOnClickListener == null) ? (mModelOnContinueClickedAndroidViewViewOnClickListener = new ContinueClickListener()) : mModelOnContinueClickedAndroidViewViewOnClickListener).setValue(model));
                    // read Model::onPlayPauseClicked(android.view.View)
                ModelOnPlayPauseClickedAndroidViewViewOnClickListener = (((mModelOnPlayPauseClickedAndroidViewViewOnClickListener == null) ? (mModelOnPlayPauseClickedAndroidViewViewOnClickListener = new PlayPauseClickListener()) : mModelOnPlayPauseClickedAndroidViewViewOnClickListener).setValue(model));

            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnContinue.setOnClickListener(ModelOnContinueClickedAndroidViewViewOnClickListener);
            // The whole video box, not the play/pause image, receives the play/pause listener.
            this.flVideoBox.setOnClickListener(ModelOnPlayPauseClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model writes null text to the title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelDescription);
        }
    }
    // Listener Stub Implementations
    public static class ContinueClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.onboarding.VideoInstructionsFragment value;
        /**
         * Returns null for a null model so setOnClickListener removes the handler instead of
         * installing one without a target.
         */
        public ContinueClickListener setValue(com.daldalix.ui.session.onboarding.VideoInstructionsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // A click on the continue button reaches the model through onWatchClicked.
            this.value.onWatchClicked(view); 
        }
    }
    /**
     * Calls onBackClicked on the last model given to setValue; a null model leaves the box
     * without this listener.
     */
    public static class PlayPauseClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.onboarding.VideoInstructionsFragment value;
        public PlayPauseClickListener setValue(com.daldalix.ui.session.onboarding.VideoInstructionsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBackClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
