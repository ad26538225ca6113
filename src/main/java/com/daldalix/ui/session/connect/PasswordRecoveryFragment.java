/*
 * Password-recovery screen of the connect flow. It inflates fragment_password_recovery bound to a
 * new ConnectPresenter, so its cancel action forces back navigation, and it hides the connection
 * menu item.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.resources.R;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.EFragment;

@EFragment
public class PasswordRecoveryFragment extends FullScreenFragment<ConnectView> {

    @Nullable
    @Override
    protected ViewDelegate createViewDelegate() {
        return new ViewDelegate(R.layout.fragment_password_recovery, new ConnectPresenter());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem gives null when the menu lacks the item, and then the hide step is skipped.
        MenuItem connection = menu.findItem(R.id.action_connection);
        if (connection != null) {
            connection.setVisible(false);
            connection.setEnabled(false);
        }
    }

    @Override
        public void onResume() {
        // The title is set on each resume, not only on first display.
        super.onResume();
            
        setActionBarTitle(
            getString(
                R.string.onboarding_title_password_recovery
            )
        );
    }
}
