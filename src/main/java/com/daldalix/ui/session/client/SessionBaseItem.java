/*
 * @EBean subclass of the raw BaseViewModel that adds no members.
 */
package com.daldalix.ui.session.client;

import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.EBean;

@EBean
public class SessionBaseItem  extends BaseViewModel {

}
