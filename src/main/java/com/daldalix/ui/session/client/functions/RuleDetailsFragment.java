/*
 * Shows and edits one rule: the condition collection found by conditionUri in the connection
 * repository, a header bound to the view model, the condition node tree and the executors list.
 * bindCondition looks the condition up lazily and hands it to bindDetails. bindCondition is called
 * from onStart and whenever the repository's condition URI stream emits a list containing
 * conditionUri. The collection and its ConditionGroup are cached in volatile fields and reset in
 * onCreate, so each new fragment life loads them again. An UnsavedChangesGuard built in
 * onBeforeInflate decides whether leaving is allowed; canNavigateTopLevel and onBackPressed both
 * ask it.
 */
package com.daldalix.ui.session.client.functions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bsc.api.modules.connections.model.condition.ConditionCollection;

import com.daldalix.core.databinding.IncludeConditionNodeBinding;
import com.daldalix.core.databinding.FragmentDetailsBinding;
import com.daldalix.model.condition.ConditionException;
import com.daldalix.model.condition.ConditionGroup;
import com.daldalix.model.condition.ConditionNode;
import com.daldalix.model.connection2.ConnectionEntry;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.DeviceCardContract;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.base.UnsavedChangesGuard;
import com.daldalix.ui.session.client.ClientSessionFragment;
import com.daldalix.ui.session.client.SessionView;
import com.daldalix.ui.session.client.TabFragmentAdapter;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;

import java.net.URI;
import java.util.List;

import io.reactivex.disposables.Disposable;

@EFragment
public class RuleDetailsFragment extends ClientSessionFragment
{
    @Bean
    RuleDetailFragment viewModel;

    @FragmentArg
    URI conditionUri;

    @FragmentArg
    boolean isNew;

    @ViewById(resName = "rv_executors")
    RecyclerView executorsRecycler;

    @ViewById(resName = "fl_condition_holder")
    ViewGroup conditionHolder;

    @ViewById(resName = "fam_add_item")
    FloatingActionsMenu addItemMenu;

    /**
     * Cached collection; null means not loaded yet or not found, and it is cleared in onCreate and
     * onDestroy.
     */
    private volatile ConnectionEntry<ConditionCollection> conditionCollection;
    /**
     * Condition tree built from the collection when the collection is first loaded and reused by
     * every later bind.
     */
    private volatile ConditionGroup conditionBinding;
    private TabFragmentAdapter clientSession;
    /**
     * Created in onBeforeInflate; canNavigateTopLevel and onBackPressed dereference it, so they
     * need onBeforeInflate to have run.
     */
    private UnsavedChangesGuard ruleSelector;

    /**
     * Subscription to the condition URI stream, made in onAfterViews and disposed in
     * onDestroyView.
     */
    private Disposable subscription;

    @ViewById(resName = "ll_detail_header")
    protected ViewGroup detailHeader;

    /**
     * Passed by onStart as the initial flag; true only for the first onStart after onCreate.
     */
    private boolean firstStart = true;

    /**
     * Synchronized so that onStart and the URI stream callback cannot both load the collection and
     * build the tree at once. When the cache is set, it goes straight to bindDetails. When the
     * repository returns null, it logs a warning and binds nothing, and the next call tries the
     * lookup again.
     */
    private synchronized void bindCondition(boolean initial) throws ConditionException
    {
        if (null == this.conditionCollection) {
            this.conditionCollection = this.getDataModel().getConnectionRepository().getConnectionConditions(conditionUri);
            if (null == this.conditionCollection) {
                timber.log.Timber.w("Condition collection not found for URI '%s'!", conditionUri);
                return;
            }
            // fromHolder may throw ConditionException, which goes to the caller.
            conditionBinding = ConditionNode.fromHolder(this.conditionCollection);
        }
        bindDetails(initial);
    }

    private void onConditionUrisChanged(List<URI> uris)
    {
        // Binds only when the emitted list contains this rule's URI; otherwise it only logs.
        if (uris.contains(this.conditionUri)) {
            try {
                // The stream always rebinds with initial set to true.
                this.bindCondition(true);
            } catch (ConditionException e) {
                timber.log.Timber.e(e, "Deserializing condition failed!");
                getSession().getScreenContext().getDialogs().showErrorDialog(
                    getContext().getString(R.string.rules_error_condition_deserialization_failed),
                    "condition--deserialization-failed"
                );
            } catch (Exception e) {
                timber.log.Timber.e(e, "Binding to condition failed!");
                getSession().getScreenContext().getDialogs().showErrorDialog(
                    getContext().getString(R.string.error_internal_error, e.getLocalizedMessage()),
                    "binding-condition-failed"
                );
            }
        } else {
            timber.log.Timber.w("Condition URIS is missing detail fragments URI: %s", this.conditionUri);
        }
    }

    private void updateTitle()
    {
        this.setActionBarTitle(this.getString(R.string.rules_details_title));
    }

    @UiThread
    protected void refreshSession()
    {
        // Passed to the guard as its callback; @UiThread means the back press is forced on the
        // main thread.
        getSession().forceOnBackPressed();
    }

    @AfterViews
    protected void inflateHeader()
    {
        // Fails at once with a named layout when ll_detail_header is missing, rather than with a
        // bare null dereference below.
        if (null == this.detailHeader) {
            throw new NullPointerException(String.format(
                "Header layout ll_detail_header is missing in layout for %s!", this.getClass().getSimpleName())
            );
        }

        // Inflated unattached and added explicitly with addView below.
        FragmentDetailsBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.fragment_details, detailHeader, false
        );
        // getModel returns viewModel, so the view model must implement DeviceCardContract or this
        // cast throws.
        binding.setModel((DeviceCardContract) this.getModel());
        detailHeader.addView(binding.getRoot());
        updateTitle();
    }

    @UiThread
    void bindDetails(boolean initial)
    {
        // The view model is bound first; the views created below then read its adapters.
        this.viewModel.bind(conditionCollection, conditionBinding, initial);

        // attachToRoot is true: the node view of an earlier bind is removed first, so the tree is
        // shown once (onStart and the repository's URI list both bind it).
        this.conditionHolder.removeAllViews();
        IncludeConditionNodeBinding includeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.include_condition_node, this.conditionHolder, true
        );

        includeBinding.setModel(this.viewModel);
        // The node's rv_arguments list is bound to the view model with BR.item as the item
        // variable, and its adapter comes from getAdapter.
        RecyclerView recyclerView = ViewBindings.bindRecyclerView(includeBinding, R.id.rv_arguments,
            this.viewModel, BR.item, this.viewModel::getAdapter
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        this.executorsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The executors list gets a new layout manager and the scene adapter on every bind.
        this.executorsRecycler.setAdapter(this.viewModel.getSceneAdapter());
    }

    @Nullable
    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate()
    {
        // The layout fragment_rule_details is bound to this fragment's view model.
        return new ViewDelegate(R.layout.fragment_rule_details, this.viewModel);
    }

    @Override
    protected void onBeforeInflate()
    {
        // The view model's listener collapses the add-item menu when it is called with 0.
        this.viewModel.setListener(
            (v) -> { if (v == 0) this.addItemMenu.collapse(); }
        );

        // Registered with onDisposeCascade. isNew chooses between the existing-rule and new-rule
        // labels, and refreshSession is the guard's callback.
        this.onDisposeCascade(this.ruleSelector = new UnsavedChangesGuard(
            this.getSession(),
            R.string.rules_this_rule, R.string.rules_this_new_rule,
            this.isNew, this.viewModel, this::refreshSession
        ));
    }

    @Override
    public boolean canNavigateTopLevel()
    {
        return this.ruleSelector.canLeave();
    }

    public BaseViewModel getModel()
    {
        return this.viewModel;
    }

    @AfterViews
    void onAfterViews()
    {
        this.subscription = this.getDataModel().getConnectionRepository().getConditionCollectionUris()
            .subscribe(this::onConditionUrisChanged);
    }

    @Override
    public boolean onBackPressed()
    {
        // Consumes the back press (returns true) exactly when the guard says the rule cannot be
        // left yet.
        return !this.ruleSelector.canLeave();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Clearing the caches makes a recreated fragment read the repository again instead of
        // reusing stale state.
        this.conditionCollection = null;
        this.conditionBinding = null;
        this.firstStart = true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.conditionCollection = null;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Stops the URI stream, so no bind is started after the view is gone.
        this.subscription.dispose();
        this.subscription = null;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        try {
            // Only the first start binds with initial true; any failure is shown as a dialog.
            this.bindCondition(this.firstStart);
        } catch (Exception e) {
            timber.log.Timber.e(e, "Binding to condition failed on START!!!");
            getSession().getScreenContext().getDialogs().showErrorDialog(
                getContext().getString(R.string.error_internal_error, e.getLocalizedMessage()),
                "binding-condition-failed"
            );
        }
        // Cleared even when binding failed, so later starts bind with initial false.
        this.firstStart = false;
    }

    protected RuleDetailFragment createViewModel()
    {
        return null;
    }

    protected FragmentBuilder<?, ? extends TabFragment<?, SessionView>>[] getTabFragmentBuilders()
    {
        // An empty array: this fragment builds no tabs.
        return new FragmentBuilder[0];
    }

    public void setAdapter()
    {
    }
}
