/*
 * Shows the profile picker. After its views are created it connects a ProfileListAdapter to the
 * profile RecyclerView, sets a presenter listener that collapses the add menu, and sets the title.
 * The refresh action shows a short snackbar, then asks the catalogue to refresh its network data
 * on a background thread. onPrepareOptionsMenu keeps refresh shown and hides the connection
 * action.
 */
package com.daldalix.ui.session.welcome;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.AppModel;
import com.daldalix.support.DividerItemDecoration;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ProfilePickerFragment extends FullScreenFragment<WelcomeNavigator> {
    @Bean
    WelcomeActions presenter;
    @Bean
    AppModel settings;
    @ViewById(resName = "rv_profiles")
    RecyclerView profileList;
    @ViewById(resName = "fam_add")
    FloatingActionsMenu addMenu;
    /**
     * Kept across view recreation; only the first instance is handed to onDisposeCascade.
     */
    private volatile ProfileListAdapter adapter;


    @Background
    void refresh() {
        this.settings.getCatalogue().refreshNetwork();
    }

    @Override
    @Nullable
    protected BaseFragment<WelcomeNavigator>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_profile_picker, this.presenter);
    }

    @AfterViews
    void onAfterViews() {
        NpaLinearLayoutManager layoutManager = new NpaLinearLayoutManager(this.getContext());
        // onAfterViews runs for each new view, so this check reuses the existing adapter instead
        // of creating a second one.
        if (adapter == null) {
            adapter = new ProfileListAdapter(this.getSession());
            onDisposeCascade(adapter);
        }

        // The decoration and layout manager are applied to the RecyclerView found for the current
        // view.
        profileList.addItemDecoration(new DividerItemDecoration(getContext().getDrawable(R.drawable.divider_base), false));
        profileList.setLayoutManager(layoutManager);
        profileList.setAdapter(adapter);
        // Replaces the presenter's listener on each view creation with one that collapses the
        // current add menu.
        this.presenter.setListener(integer -> addMenu.collapse());
        this.setActionBarTitle(this.getString(R.string.profiles_title_select_profile));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu would not be called for this fragment.
        this.setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // The snackbar shows before the refresh finishes, since refresh only queues background
            // work.
            getSession().showMessage(R.string.profiles_alert_refreshing, Snackbar.LENGTH_SHORT).show();
            this.refresh();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem refresh = menu.findItem(R.id.action_refresh);
        // findItem returns null when the menu lacks the item, so each change is guarded.
        if (refresh != null) {
            refresh.setVisible(true);
            refresh.setEnabled(true);
        }

        MenuItem instantLogin = menu.findItem(R.id.action_connection);
        if (instantLogin != null) {
            instantLogin.setVisible(false);
            instantLogin.setEnabled(false);
        }

    }
}
