/*
 * Full-screen connect step for the login challenge, bound to a ConnectSessionViewModel, with the
 * connection menu action hidden and disabled. It sets its title every time it resumes and hides
 * the soft keyboard every time it pauses.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.resources.R;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.SystemService;

@EFragment
public class LoginChallengeFragment
        extends FullScreenFragment<ConnectView>
{
    @SystemService
    InputMethodManager inputMethodManager;

    @Bean
    ConnectSessionViewModel viewModel;

    @Override
    @Nullable
    protected BaseFragment<ConnectView>.ViewDelegate createViewDelegate() {
        return new ViewDelegate(
                R.layout.fragment_login_challenge,
                viewModel
        );
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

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
                R.string.onboarding_title_login_challenge
        );
        setActionBarTitle(title);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the keyboard on pause keeps it from staying open after the user leaves this
        // screen.
        hideKeyboard();
    }

    void hideKeyboard()
    {
        // Uses the fragment view's window token; a flags value of 0 adds no extra hide conditions.
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
}
