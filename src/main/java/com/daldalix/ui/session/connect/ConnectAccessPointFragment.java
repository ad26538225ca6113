/*
 * Full-screen step of the connect flow that lists access points in a RecyclerView. After injection
 * it subscribes to the connection manager's connected-clients stream. Each emitted collection is
 * copied and passed to the adapter, which builds one presenter per non-null entry and redraws the
 * whole list. Once the views exist it installs the divider, layout manager and adapter and sets
 * the action bar title. The connection menu action is hidden and disabled while this screen is
 * shown.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.discovery.model.AccessPointInfo;

import com.daldalix.core.databinding.AccessPointItemBinding;
import com.daldalix.model.AppModel;
import com.daldalix.model.client.api.ClientConnectionManager;
import com.daldalix.support.CollectionUtils;
import com.daldalix.support.DividerItemDecoration;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ConnectAccessPointFragment extends FullScreenFragment<ConnectView> {

    /**
     * Looked up by resource name; the subclass sets it to null when the view is destroyed.
     */
    @ViewById(resName = "rv_access_points")
    RecyclerView recyclerView;

    @Override
    @Nullable
    protected BaseFragment<ConnectView>.ViewDelegate createViewDelegate() {
        return new ViewDelegate(
                R.layout.fragment_connect_access_point,
                viewModel
        );
    }

    @Bean
    ModelPresenter viewModel;

    @Bean
    AppModel accessPointModel;

    /**
     * Created only on the first observeAccessPoints call, from the active-state stream.
     */
    private CollectionUtils<Boolean> loadingState = null;

    @AfterInject
    void observeAccessPoints()
    {
        final ClientConnectionManager apInfo = accessPointModel.getCatalogueInfo();

        if(loadingState == null)
        {
            loadingState = new CollectionUtils<>(apInfo.observeActive());
        }

        CollectionUtils.observe(apInfo.observeActive());

        // The subscription is registered with onDisposeCascade, so it is released with the
        // fragment's other resources.
        onDisposeCascade(
           apInfo.observeConnectedClients().subscribe(
               this::updateAccessPoints
            )
        );
    }

    /**
     * Runs on the UI thread because RecyclerView adapter changes must happen on the main thread;
     * the collection is copied into a new list before it reaches the adapter.
     */
    @UiThread
    void updateAccessPoints(final Collection<AccessPointInfo> accessPoints) {
        accessPointAdapter.setAccessPoints(new ArrayList<>(accessPoints));
    }

    class AccessPointViewHolder extends RecyclerView.ViewHolder {
        private final AccessPointItemBinding binding;

        AccessPointViewHolder(
                AccessPointItemBinding binding
        ) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Gives the presenter the current session, binds it, runs pending bindings at once and
         * then refreshes the presenter, so a recycled holder shows its new item immediately.
         */
        void bind(ChallengePresenter viewModel) {
            viewModel.setSession(getSession());
            binding.setModel(viewModel);
            binding.executePendingBindings();
            viewModel.refresh();
        }
    }

    class AccessPointAdapter
            extends RecyclerView.Adapter<AccessPointViewHolder>
    {

        /**
         * Presenters in display order, rebuilt from scratch on every setAccessPoints call.
         */
        private final List<ChallengePresenter> items;
        private final LayoutInflater inflater;

        AccessPointAdapter() {
            inflater = LayoutInflater.from(getContext());
            items = new ArrayList<>();
        }

        @Override
        public AccessPointViewHolder onCreateViewHolder(ViewGroup root, int type) {
            final AccessPointItemBinding binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_access_point,
                    root,
                    false
            );
            return new AccessPointViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(AccessPointViewHolder holder, int position) {
            ChallengePresenter viewModel = items.get(position);
            holder.bind(viewModel);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears and refills items and skips null entries, so three inputs with one null give two
         * rows. Each new presenter is registered with onDisposeCascade, and notifyDataSetChanged
         * redraws every row.
         */
        void setAccessPoints(List<AccessPointInfo> accessPoints)
        {
            items.clear();
            for(AccessPointInfo info: accessPoints)
            {
                if(info != null)
                {
                    final ChallengePresenter presenter = ContextChallengePresenter.create(getContext());

                    presenter.setChallenge(info);
                    onDisposeCascade(presenter);

                    items.add(presenter);
                }
            }

            notifyDataSetChanged();
        }

    }

    private AccessPointAdapter accessPointAdapter;

    @AfterViews
    void onAfterViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // The adapter is kept across view recreation, so a rebuilt view reuses the existing items.
        if(accessPointAdapter == null)
        {
            accessPointAdapter = new AccessPointAdapter();
        }

        DividerItemDecoration decoration = new DividerItemDecoration(
                getContext().getDrawable(R.drawable.divider_base),
                false
        );
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new NpaLinearLayoutManager(getContext()));
        recyclerView.setAdapter(accessPointAdapter);

        final String title = getString(R.string.onboarding_title_connect_access_point);
        setActionBarTitle(title);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // findItem returns null when the menu has no such item, hence the check.
        final MenuItem connection = menu.findItem(R.id.action_connection);
        if(connection != null)
        {
            connection.setVisible(false);
            connection.setEnabled(false);
        }
    }
}
