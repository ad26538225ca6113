/*
 * Shows the welcome layout bound to a WelcomeScreenViewModel and hides the connection menu action.
 * On each resume it clears the action bar title and sets the presenter's listener to collapse the
 * add menu.
 */
package com.daldalix.ui.session.welcome;

import com.daldalix.resources.R;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class WelcomeFragment extends FullScreenFragment<WelcomeNavigator> {
    @Bean
    WelcomeScreenViewModel presenter;
    @ViewById(resName = "fam_add")
    FloatingActionsMenu addMenu;


    @Override
    @Nullable
    protected BaseFragment<WelcomeNavigator>.ViewDelegate createViewDelegate() {
        return new BaseFragment.ViewDelegate(R.layout.fragment_welcome, this.presenter);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem instantLogin = menu.findItem(R.id.action_connection);
        // findItem returns null when the menu has no such item.
        if (instantLogin != null) {
            instantLogin.setVisible(false);
            instantLogin.setEnabled(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, not only on the first.
        this.setActionBarTitle(null);
        // The listener reads addMenu when it runs; the generated subclass sets that field in
        // onViewChanged and clears it in onDestroyView.
        this.presenter.setListener(integer -> this.addMenu.collapse());
    }
}
