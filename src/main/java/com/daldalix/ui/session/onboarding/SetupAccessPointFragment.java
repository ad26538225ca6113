/*
 * Full-screen onboarding step that shows the access point setup layout bound to a
 * LanReminderFragment presenter. It exposes the iv_image view as logoImage, hides and disables the
 * connection action, and sets the action bar title on each resume.
 */
package com.daldalix.ui.session.onboarding;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.daldalix.resources.R;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class SetupAccessPointFragment extends FullScreenFragment<OnboardingCallbacks> {

    /**
     * Used as the view model in the view delegate; supplied by the subclass from the activity.
     */
    @Bean
    LanReminderFragment presenter;

    /**
     * Bound by the subclass from iv_image after view creation and cleared when the view is
     * destroyed.
     */
    @ViewById(resName = "iv_image")
    protected ImageView logoImage;

    @NonNull
    @Override
    protected BaseFragment<OnboardingCallbacks>.ViewDelegate createViewDelegate() {
        // The delegate inflates the setup layout and binds it to the presenter.
        return new ViewDelegate(R.layout.fragment_setup_access_point, presenter);
    }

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

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.onboarding_title_setup_access_point));
    }
}
