/*
 * Full-screen onboarding step that shows the countdown layout bound to CountdownViewModel. While
 * shown it hides and disables the connection action and sets the action bar title on each resume.
 */
package com.daldalix.ui.session.onboarding;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.daldalix.resources.R;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class CountdownTimerFragment extends FullScreenFragment<OnboardingCallbacks> {

    /**
     * Supplied by the subclass from the activity before the base onCreate runs.
     */
    @Bean
    protected CountdownViewModel presenter;

    /**
     * The delegate inflates the countdown layout and binds it to the presenter.
     */
    @NonNull
    @Override
    protected BaseFragment<OnboardingCallbacks>.ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_countdown_timer, presenter);
    }

    /**
     * Hides and disables the connection action, so no connection can be started from this screen.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem item;
        item = menu.findItem(R.id.action_connection);

        if(item != null) {
            item.setVisible(false);
            item.setEnabled(false);
        }
    }

    /**
     * Set on every resume, so the title is restored when the user returns to this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.bundle_title_countdown_establishing_connection));
    }
}
