/*
 * Full-screen connect-flow step that shows the import layout backed by an EmptyPresenter. It hides
 * and disables the connection menu action and sets its action bar title each time it resumes.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.resources.R;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ImportAccessPointFragment extends FullScreenFragment<ConnectView> {

    @Override
    @Nullable
    protected BaseFragment<ConnectView>.ViewDelegate createViewDelegate() {
        return new ViewDelegate(
                R.layout.fragment_import_access_point,
                new EmptyPresenter()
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

        // The title is set in onResume, so it is applied again every time the screen comes back to
        // the foreground.
        final String title = getString(
                R.string.onboarding_title_import_access_point
        );
        setActionBarTitle(title);
    }
}
