/*
 * ConnectView view model holding only an AppModel, filled by @Bean injection or by
 * ContextModelPresenter.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.model.AppModel;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ModelPresenter extends BaseViewModel<ConnectView> {
    @Bean
    AppModel model;
}
