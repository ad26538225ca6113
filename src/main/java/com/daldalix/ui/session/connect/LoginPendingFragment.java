/*
 * Full-screen connect step for a pending login, bound to a LoginStateViewModel. It hides and
 * disables the connection menu action and sets its title every time it resumes.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.resources.R;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class LoginPendingFragment extends FullScreenFragment<ConnectView> {

    @Bean
    LoginStateViewModel viewModel;

    @Override
    @Nullable
    protected BaseFragment<ConnectView>.ViewDelegate createViewDelegate() {
        return new ViewDelegate(
                R.layout.fragment_login_pending,
                viewModel
        );
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The null check covers menus that do not contain the connection item.
        final MenuItem connection = menu.findItem(R.id.action_connection);
        if(connection != null)
        {
            connection.setVisible(false);
            connection.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final String title = getString(
                R.string.onboarding_title_login_pending
        );
        setActionBarTitle(title);
    }
}
