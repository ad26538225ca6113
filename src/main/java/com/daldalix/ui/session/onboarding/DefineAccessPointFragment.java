/*
 * Onboarding form for the access point name, an email entered twice and a password entered twice.
 * AccessPointSetupViewModel is both the bound presenter and the listener for focus changes on all
 * five fields. It also handles the editor action on the last password field. The screen sets its
 * title once views are bound, hides the connection action and swallows the back button.
 */
package com.daldalix.ui.session.onboarding;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.daldalix.resources.R;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class DefineAccessPointFragment extends FullScreenFragment<OnboardingCallbacks> {

    @Bean
    AccessPointSetupViewModel presenter;

    /**
     * Bound by the subclass from the named id; null outside the span between view creation and
     * destruction.
     */
    @ViewById(resName = "et_name_input")
    EditText nameInput;

    @ViewById(resName = "et_email_input")
    EditText emailInput;

    @ViewById(resName = "et_email_again_input")
    EditText emailAgainInput;

    @ViewById(resName = "et_pw_input")
    EditText passwordInput;

    @ViewById(resName = "et_pw_again_input")
    EditText passwordAgainInput;

    @NonNull
    @Override
    protected BaseFragment<OnboardingCallbacks>.ViewDelegate createViewDelegate() {
        // The delegate inflates the access point form and binds it to the presenter.
        return new ViewDelegate(R.layout.fragment_define_access_point, presenter);
    }

    @AfterViews
    void onAfterViews() {
        nameInput.setOnFocusChangeListener(presenter);
        emailInput.setOnFocusChangeListener(presenter);
        emailAgainInput.setOnFocusChangeListener(presenter);
        passwordInput.setOnFocusChangeListener(presenter);
        passwordAgainInput.setOnFocusChangeListener(presenter);
        // Only the last field reports editor actions, so the keyboard's action on the final field
        // is what reaches the presenter.
        passwordAgainInput.setOnEditorActionListener(presenter);

        setActionBarTitle(getString(R.string.login_title_configure_access_point));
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
    public boolean onBackPressed() {
        // Disable the back button in this case
        return true;
    }
}
