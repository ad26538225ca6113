/*
 * Binds a ChallengePresenter model to a list item made of a clickable ConstraintLayout and three
 * TextViews. executeBindings reads the presenter's challenge once per pass and copies its vid, ip
 * and alias strings into the text views. It also attaches a cached listener whose click calls the
 * presenter's onSubmitClicked. setModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind, and the presenter is watched as observable slot 0.
 */
package com.daldalix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemAccessPointBindingImpl extends AccessPointItemBinding {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first bind with a non-null presenter and reused afterwards, with only its
     * target replaced.
     */
    private ItemClickListener mModelOnAccessPointItemClickedAndroidViewViewOnClickListener;

    public ItemAccessPointBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects four tagged views: index 0 is the item holder and indices 1 to 3 are the text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAccessPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1, 3, 2 reach the parent in its text-view order; the setTag calls below show
        // these fields are alias, ip and vid.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.clItemHolder.setTag(null);
        this.tvAlias.setTag(null);
        this.tvIp.setTag(null);
        this.tvVid.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2, so the first pass sets the texts and the
        // listener even with no presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the model id; a presenter of the wrong type fails the cast, and any other
        // id returns false.
        if (com.daldalix.resources.BR.model == variableId) {
            setModel((com.daldalix.ui.session.connect.ChallengePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.daldalix.ui.session.connect.ChallengePresenter Model) {
        // Slot 0 registration routes the presenter's notifications to onFieldChange and replaces
        // any observer of a previous presenter.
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
                return onChangeModel((com.daldalix.ui.session.connect.ChallengePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.daldalix.ui.session.connect.ChallengePresenter Model, int fieldId) {
        // Property-level notifications return false and do not refresh the texts, including one
        // for a new challenge. Only a whole-object notification or a new setModel call does.
        if (fieldId == com.daldalix.resources.BR._all) {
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
            // Copy-and-clear under the lock lets changes made during this pass schedule a further
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldalix.ui.session.connect.ChallengePresenter Model = mModel;
        java.lang.String modelChallengeVid = null;
        android.view.View.OnClickListener modelOnAccessPointItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String modelChallengeIp = null;
        app.discovery.model.AccessPointInfo modelChallenge = null;
        java.lang.String modelChallengeAlias = null;

        // Example: after setModel, bit 0x1 is set, and 0x1 & 0x3 = 1, so the presenter and its
        // challenge are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model::challenge
                    modelChallenge = Model.getChallenge();
                    // read Model::onAccessPointItemClicked
                    modelOnAccessPointItemClickedAndroidViewViewOnClickListener = (((mModelOnAccessPointItemClickedAndroidViewViewOnClickListener == null) ? (mModelOnAccessPointItemClickedAndroidViewViewOnClickListener = new ItemClickListener()) : mModelOnAccessPointItemClickedAndroidViewViewOnClickListener).setValue(Model));
                }


                // If the presenter or its challenge is null, all three strings stay null and the
                // views show no text.
                if (modelChallenge != null) {
                    // read Model::challenge::vid
                    modelChallengeVid = modelChallenge.getVid();
                    // read Model::challenge::ip
                    modelChallengeIp = modelChallenge.getIp();
                    // read Model::challenge::alias
                    modelChallengeAlias = modelChallenge.getAlias();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter the item holder loses its click handler.
            // TextViewBindingAdapter leaves a view alone when its text is unchanged.
            this.clItemHolder.setOnClickListener(modelOnAccessPointItemClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlias, modelChallengeAlias);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIp, modelChallengeIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVid, modelChallengeVid);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private com.daldalix.ui.session.connect.ChallengePresenter value;
        public ItemClickListener setValue(com.daldalix.ui.session.connect.ChallengePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // No null check is needed here: executeBindings only calls setValue with a non-null
            // presenter, so the listener on the view always has a target.
            this.value.onSubmitClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
