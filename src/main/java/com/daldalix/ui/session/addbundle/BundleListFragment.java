/*
 * Shows every gateway in the app model's data store as a card and titles the screen for selection.
 * One BundleItemViewModel is built per gateway when the views are ready, and the adapter keeps its
 * own copy of that list. Each view holder attaches the fragment's session to its item on bind,
 * which lets a tap on the item reach the presenter. The holder also loads the item's icon with
 * Picasso.
 */
package com.daldalix.ui.session.addbundle;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.databinding.ItemBundleBinding;
import com.daldalix.model.AppModel;
import com.daldalix.model.device.Gateway;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@EFragment(resName = "fragment_bundle_list")
public class BundleListFragment extends FullScreenFragment<AddBundleView> {
    @ViewById(resName = "rv_bundles") protected RecyclerView bundleList;
    @Bean protected AppModel bundleStore;

    @AfterViews
    void onAfterViews() {
        this.bundleList.setLayoutManager(new NpaLinearLayoutManager(getContext()));
        // The gateways are read once per onAfterViews call. The adapter is not told about later
        // changes to the store.
        Collection<Gateway> bundles = bundleStore.getDataStore().getGateways();
        List<BundleItemViewModel> items = new ArrayList<>(bundles.size());
        for (Gateway bundle : bundles) {
            // The contextual subclass sets the inherited context field when it is constructed, so
            // items built with new here still get the fragment's context.
            BundleItemViewModel item = ContextualBundleItemViewModel.of(getContext());
            item.setBundle(bundle);
            items.add(item);
        }
        this.bundleList.setAdapter(new BundleAdapter(items));
        setActionBarTitle(getString(R.string.bundle_title_select_bundle));
    }

    class BundleViewHolder extends RecyclerView.ViewHolder {

        private final ItemBundleBinding binding;
        private final ImageView iconView;

        public BundleViewHolder(ItemBundleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.iconView = binding.getRoot().findViewById(R.id.iv_bundle_icon);
        }

        void bind(BundleItemViewModel item) {
            // The session is attached on every bind, before setModel, so a recycled holder's new
            // item can also reach the presenter from onSelect.
            item.setSession(getSession());
            binding.setModel(item);
            // Applies the new model at once, so a recycled row does not briefly show the previous
            // item's values.
            binding.executePendingBindings();
            com.squareup.picasso.Picasso.with(getContext())
                    .load(item.getImageUri())
                    .into(this.iconView);
            item.refresh();
        }
    }

    class BundleAdapter extends RecyclerView.Adapter<BundleViewHolder> {

        private final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        private final List<BundleItemViewModel> items;

        public BundleAdapter(List<BundleItemViewModel> items) {
            // The list is copied, so later changes to the caller's list cannot shift positions the
            // adapter has already reported.
            this.items = new ArrayList<>(items);
        }

        @Override
        public void onBindViewHolder(BundleViewHolder bundleViewHolder, int i) {
            bundleViewHolder.bind(this.items.get(i));
        }

        @Override
        public BundleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToParent is false because RecyclerView adds the row view to its parent itself.
            ItemBundleBinding binding = DataBindingUtil.inflate(this.layoutInflater,
                    R.layout.item_bundle, viewGroup, false);
            return new BundleViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }
}
