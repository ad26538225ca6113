/*
 * Base class for data-binding view models, typed by the screen S they are attached to (the
 * "session"). It holds three pieces of state: that screen, an injected Android Context, and a bag
 * of subscriptions that ends with the model's own dispose. Feedback helpers (not connected, no
 * permission, internal error) all go through the session, so they need setSession with a non-null
 * screen first. runIfConnected checks the connection first, then passes to runOrRequestPermission,
 * so the action runs only when both checks pass.
 */
package com.daldalix.ui;

import com.daldalix.resources.R;
import android.content.Context;
import android.content.res.Resources;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.daldalix.model.client.ui.ConnectionManager;
import com.daldalix.resources.BR;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.ObservableBindings;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.screen.ModelScreen;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.RootContext;

import timber.log.Timber;

@org.androidannotations.annotations.EBean
public abstract class BaseViewModel<S extends BaseScreen>
		extends androidx.databinding.BaseObservable
		implements Disposable {

	/**
	 * Collects subscriptions registered through onDisposeCascade; dispose() disposes them and then
	 * purges the bag, and isDisposed reports the bag's state.
	 */
	private final DisposableBag disposables;
	/**
	 * Filled in by the annotation framework's root-context injection after construction, so it is
	 * null while the constructor runs; only getStringOrEmpty and getColorOrZero check for that
	 * null.
	 */
	@RootContext protected Context context; // DON'T use as private!

	/**
	 * Null until setSession; volatile so a screen set on one thread is seen by readers on another.
	 */
	private volatile S session;

	public BaseViewModel() {
		this.disposables = new DisposableBag(this);
	}

	protected final void onDisposeCascade(@NonNull Disposable... subscriptions) {
		disposables.addAll(subscriptions);
	}

	/**
	 * Shows a message that this will be implemented in a later version of the app.
	 *
	 * @param text Feature name to show.
	 */
	private void showComingSoon(String text) {
		getSession().showSnackbar(text + " - demnächst in dieser App.", Snackbar.LENGTH_SHORT).show();
	}

	/**
	 * A null session, a screen that is not a ModelScreen, or a null model all count as not
	 * connected. Otherwise requiresGranted is passed as hasPermission: true runs runIfOk, false
	 * shows the no-permission message.
	 */
	public void runIfConnected(boolean requiresGranted, Runnable runIfOk) {
		boolean connected = false;
		S sesh = getSession();

		if (sesh != null && (sesh instanceof ModelScreen)) {
			ModelScreen ms = (ModelScreen) sesh;
			ConnectionManager hl = ms.getModel();

			if (hl != null) {
				connected = hl.isAuthorized();
			}
		}

		if (!connected) {
			showNotConnected();
		}

		else {
			runOrRequestPermission(requiresGranted, runIfOk);
		}
	}

	public void runOrRequestPermission(boolean hasPermission, Runnable ifPermitted) {
		if (hasPermission) {
			ifPermitted.run();
		}

		else {
			showNoPermission();
		}
	}

	public final void setSession(S session) {
		this.session = session;
		// Fires the change for the session property so bindings re-read getSession.
		notifyPropertyChanged(BR.session);
	}

	protected void showNotConnected() {
		getSession().showMessage(R.string.connection_not_connected, Snackbar.LENGTH_SHORT).show();
	}

	protected void showNoPermission() {
		getSession().showMessage(R.string.notification_no_permission, Snackbar.LENGTH_SHORT).show();
	}

	public int getThemeColor(boolean dark) {
		Resources res = getContext().getResources();
		return dark ? res.getColor(R.color.telnevex_blue_dark) : res.getColor(R.color.darken_less);
	}

	public void refresh() {

	}

	protected void navigateBack() {
		getSession().getScreenContext().getSession().navigateBack();
	}

	/**
	 * Logs the full throwable, then formats the message resource with its localized message as the
	 * argument; if the context is not yet injected the alert text is empty.
	 */
	protected void showInternalError(Throwable error) {
		Timber.e(error, "There was an exception.");
		String text = getStringOrEmpty(R.string.error_internal_error, error.getLocalizedMessage());
		getSession().getScreenContext().getConnectionManager().showAlert(text, "show-internal-error");
	}

	protected String getStringOrEmpty(int resId, Object... args) {
		if (context == null) {
			return "";
		}

		return context.getString(resId, args);
	}

	protected String getString(int resId, Object... args) {
		return context.getString(resId, args);
	}

	protected int getColor(int resId) {
		return context.getResources().getColor(resId);
	}

	protected int getColorOrZero(int resId) {
		if (context == null) {
			return 0;
		}

		return context.getResources().getColor(resId);
	}

	@Override
	public void dispose() {
		// Disposes every collected subscription first, then purges the bag.
		disposables.dispose();
		disposables.purge();
	}

	@NonNull
	public Context getContext() {
		return context;
	}

	public boolean isVisible() {
		S sesh = getSession();
		// Visible only when a session is attached and that screen reports this view model as
		// visible.
		return(sesh != null) && sesh.isVisible(this);
	}

	@androidx.databinding.Bindable
	public SpinnerAdapter getSpinnerAdapter() {

		// Builds a new adapter on every call from getSpinnerItems; the base list is empty, so
		// subclasses override getSpinnerItems to fill it.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, getSpinnerItems());
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		return adapter;
	}

	@androidx.databinding.Bindable
	public String[] getSpinnerItems() {
		return new String[0];
	}

	/**
	 * For example, notifyProperties(a, b) fires two change events in that order; an empty argument
	 * list fires none.
	 */
	public void notifyProperties(int... props) {
		for (int property : props) {
			notifyPropertyChanged(property);
		}
	}

	protected void setTitle(String title) {

	}

	public final S getSession() {

		return session;
	}

	@Override
	public boolean isDisposed() {
		return disposables.isDisposed();
	}

	public Observable.OnPropertyChangedCallback createAction(int property, Runnable runnable) {
		// The returned callback is what the caller needs to remove the listener later.
		return ObservableBindings.addFieldChangeCallback(this, property, runnable);
	}
}
