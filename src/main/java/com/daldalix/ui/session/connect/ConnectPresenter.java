/*
 * View model for connect screens whose only action, the cancel click, forces the session's back
 * navigation; model comes from @Bean injection or from a subclass.
 */
package com.daldalix.ui.session.connect;

import android.view.View;

import com.daldalix.model.AppModel;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ConnectPresenter extends BaseViewModel<ConnectView>  {
    @Bean
    AppModel model;

    public void onCancelClicked(View view) {
        getSession().forceOnBackPressed();
    }
}
