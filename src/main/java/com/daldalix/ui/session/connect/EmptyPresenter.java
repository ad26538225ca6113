/*
 * ConnectView view model that adds no fields or behaviour of its own.
 */
package com.daldalix.ui.session.connect;

import com.daldalix.ui.BaseViewModel;

public class EmptyPresenter extends BaseViewModel<ConnectView>  {

}
