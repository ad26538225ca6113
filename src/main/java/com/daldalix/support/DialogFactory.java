/*
 * Creates and shows dialog fragments on one MainNavigator host, through many named entry points
 * that mostly forward to a few core methods. Alert variants end in AlertDialogFragment.show with a
 * DialogCallbackWrapper. The wrapper puts the text on the builder as its message, marks the
 * builder cancelable, then runs an optional further interceptor that adds buttons, titles or
 * listeners. Progress variants end in ProgressDialogFragment.show. Each method returns the
 * fragment so callers can dismiss it or change it further.
 */
package com.daldalix.support;

import com.daldalix.resources.R;
import androidx.appcompat.app.AlertDialog;

import com.daldalix.ui.base.AlertDialogFragment;
import com.daldalix.ui.base.InterceptableDialogFragment;
import com.daldalix.ui.base.InterceptableDialogFragment.DialogInterceptor;
import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.base.ProgressDialogFragment;

import io.reactivex.annotations.NonNull;

import timber.log.Timber;

public class DialogFactory {

	/**
	 * Navigator that every dialog is shown on; set once at construction.
	 */
	private final MainNavigator host;

	public DialogFactory(MainNavigator host) {
		this.host = host;
	}

	/**
	 * Interceptor that applies the shared message setup and then delegates. The field named title
	 * is set as the dialog message, not its title. The callback may be null, in which case only
	 * the message and cancelable flag are set.
	 */
	private static class DialogCallbackWrapper<F extends InterceptableDialogFragment<F, AlertDialog.Builder>>
			implements InterceptableDialogFragment.DialogInterceptor<F, AlertDialog.Builder> {
		private final String title;
		private final InterceptableDialogFragment.DialogInterceptor callback;


		public DialogCallbackWrapper(String title, InterceptableDialogFragment.DialogInterceptor callback) {
			this.title = title;
			this.callback = callback;
		}

		@Override
		public void intercept(F fragment, AlertDialog.Builder b) {
			b.setMessage(title);
			b.setCancelable(true);
			InterceptableDialogFragment.DialogInterceptor cb = callback;
			if (cb != null) {
				cb.intercept(fragment, b);
			}
		}
	}

	/**
	 * Plain cancelable alert that gets no buttons from this class; showAlert, showErrorDialog and
	 * showInfo all end here.
	 */
	public AlertDialogFragment showAlertDialog(String message, String tag) {
		return showDialog(message, tag, null);
	}

	public AlertDialogFragment showAlert(String message, String tag) {
		return showAlertDialog(message, tag);
	}

	/**
	 * The callback runs after the message is set, so it can add buttons or override the builder's
	 * cancelable flag.
	 */
	public AlertDialogFragment showAlert(String message, String tag, DialogInterceptor<AlertDialogFragment, androidx.appcompat.app.AlertDialog.Builder> callback) {
		return showDialog(message, tag, callback);
	}

	public AlertDialogFragment buildFailureDialog(String message, String tag, DialogInterceptor<AlertDialogFragment, androidx.appcompat.app.AlertDialog.Builder> callback) {
		return showDialog(message, tag, callback);
	}

	public ProgressDialogFragment buildProgressDialog(String message, String tag,
			InterceptableDialogFragment.DialogInterceptor<ProgressDialogFragment, androidx.appcompat.app.AlertDialog.Builder> callback) {
		return showProgressDialog(message, tag, callback);
	}

	public AlertDialogFragment showErrorDialog(String message, String tag) {
		return showAlertDialog(message, tag);
	}

	public AlertDialogFragment showInfo(String message, String tag) {
		return showAlertDialog(message, tag);
	}

	public AlertDialogFragment showAlertWithButton(String message, int closeStringId, String tag, @NonNull Runnable onClosePressed) {
		return showDialogWithCloseButton(message, closeStringId, tag, onClosePressed);
	}

	/**
	 * Uses the R.string.btn_close label for the close button.
	 */
	public AlertDialogFragment showMessage(String message, String tag, Runnable onClosePressed) {
		return showDialogWithDefaultClose(message, tag, onClosePressed);
	}

	/**
	 * Always shown under the fixed tag "confirm". The callback runs only on the positive button;
	 * the negative button and cancelling just close the dialog.
	 */
	public AlertDialogFragment showConfirmDialog(String title, CharSequence message, String yes, String no, @NonNull  Runnable callback) {
		AlertDialogFragment dialog = AlertDialogFragment.show(host, "confirm", (dialog2, builder) -> {
			builder.setTitle(title);
			builder.setMessage(message);
			builder.setPositiveButton(yes, (dialogInterface, i) -> callback.run());
			builder.setNegativeButton(no, null);
		});
		dialog.setCancelable(true);
		return dialog;
	}

	/**
	 * Like showConfirmDialog, but runs cb_no on the negative button; cancelling by back press or
	 * an outside touch runs neither callback.
	 */
	public AlertDialogFragment showConfirmDialogWithActions(String title, String message, String yes, String no, @NonNull  Runnable cb_yes, @NonNull Runnable cb_no) {
		AlertDialogFragment dialog = AlertDialogFragment.show(host, "confirm", (dialog2, builder) -> {
			builder.setTitle(title);
			builder.setMessage(message);
			builder.setPositiveButton(yes, (dialogInterface, i) -> cb_yes.run());
			builder.setNegativeButton(no, (dialogInterface, i) -> cb_no.run());
		});
		dialog.setCancelable(true);
		return dialog;
	}

	/**
	 * Every progress dialog path ends here; the fragment is made cancelable after it has been
	 * shown.
	 */
	public ProgressDialogFragment showProgressDialog(String title, String tag,
			InterceptableDialogFragment.DialogInterceptor<ProgressDialogFragment, AlertDialog.Builder> callback
	) {
		ProgressDialogFragment fragment = ProgressDialogFragment.show(title, host, tag, callback);
		fragment.setCancelable(true);
		return fragment;
	}

	/**
	 * Shows a progress dialog without an interceptor and subscribes to the tasks. The action given
	 * to LoggingCompletableObserver dismisses the dialog before running onComplete. Any exception
	 * from onComplete is logged instead of escaping into the observer.
	 */
	public ProgressDialogFragment showProgressUntilComplete(String title, String tag, io.reactivex.Completable tasks,
	                                                        @NonNull Runnable onComplete
	) {
		ProgressDialogFragment fragment = showProgressDialog(title, tag, null);
		tasks.subscribe(new LoggingCompletableObserver(tag, () -> {
			fragment.dismiss();
			try {
				onComplete.run();
			} catch (Exception e) {
				Timber.e(e, "Exception in onComplete callback!");
			}
		}));
		return fragment;
	}

	/**
	 * The close action is attached to the positive button with the given label and to the
	 * builder's dismiss and cancel listeners, so closing by button, dismissal or cancellation each
	 * reach it.
	 */
	public AlertDialogFragment showDialogWithCloseButton(String message, int closeStringId, String tag,
	                                                     @NonNull Runnable onClosePressed
	) {
		AlertDialogFragment fragment = AlertDialogFragment.show(host, tag,
			new DialogCallbackWrapper<>(message, new DialogInterceptor<AlertDialogFragment, AlertDialog.Builder>() {
				@Override
				public void intercept(AlertDialogFragment fragment, AlertDialog.Builder builder) {
					builder.setPositiveButton(closeStringId, (dialogInterface, x) -> onClosePressed.run());
					builder.setOnDismissListener(dialog -> onClosePressed.run());
					builder.setOnCancelListener(dialog -> onClosePressed.run());
				}
			})
		);
		fragment.setCancelable(true);
		return fragment;
	}

	/**
	 * Same wiring as showDialogWithCloseButton with the fixed btn_close label, but the fragment is
	 * marked not cancelable.
	 */
	public AlertDialogFragment showNonCancelableDialog(String message, String tag, @NonNull Runnable onClosePressed) {
		AlertDialogFragment fragment = AlertDialogFragment.show(host, tag,
			new DialogCallbackWrapper<>(message, new DialogInterceptor<AlertDialogFragment, AlertDialog.Builder>() {
				@Override
				public void intercept(AlertDialogFragment fragment, AlertDialog.Builder builder) {
					builder.setPositiveButton(R.string.btn_close, (dialogInterface, x) -> onClosePressed.run());
					builder.setOnDismissListener(dialog -> onClosePressed.run());
					builder.setOnCancelListener(dialog -> onClosePressed.run());
				}
			})
		);
		fragment.setCancelable(false);
		return fragment;
	}

	public AlertDialogFragment showDialogWithDefaultClose(String message, String tag, @NonNull Runnable onClosePressed) {
		return showDialogWithCloseButton(message, R.string.btn_close, tag, onClosePressed);
	}

	/**
	 * Adds the given title above the message; as in showNonCancelableDialog, the fragment is not
	 * cancelable.
	 */
	public AlertDialogFragment showDialogWithTitle(String dialogTitle, String message, String tag, @NonNull Runnable onClosePressed) {
		AlertDialogFragment fragment = AlertDialogFragment.show(host, tag,
			new DialogCallbackWrapper<>(message, new DialogInterceptor<AlertDialogFragment, AlertDialog.Builder>() {
				@Override
				public void intercept(AlertDialogFragment fragment, AlertDialog.Builder builder) {
					builder.setTitle(dialogTitle);
					builder.setPositiveButton(R.string.btn_close, (dialogInterface, x) -> onClosePressed.run());
					builder.setOnDismissListener(dialog -> onClosePressed.run());
					builder.setOnCancelListener(dialog -> onClosePressed.run());
				}
			})
		);
		fragment.setCancelable(false);
		return fragment;
	}

	/**
	 * Core alert path: the optional interceptor runs inside DialogCallbackWrapper after the
	 * message is set, and the fragment is made cancelable after show.
	 */
	public AlertDialogFragment showDialog(String message, String tag, DialogInterceptor<AlertDialogFragment, AlertDialog.Builder> callback) {
		AlertDialogFragment fragment = AlertDialogFragment.show(host, tag,
			new DialogCallbackWrapper<>(message, callback));
		fragment.setCancelable(true);
		return fragment;
	}
	
	/**
	 * From here on, aliases only forward their arguments; showMessageWithAction, showWarning and
	 * showErrorWithAction all produce the default close-button dialog.
	 */
	public AlertDialogFragment showMessage(String message, String tag) {
		return showAlert(message, tag);
	}

	public AlertDialogFragment showMessageWithAction(String message, String tag, Runnable onClosePressed) {
		return showMessage(message, tag, onClosePressed);
	}

	public AlertDialogFragment showWarning(String message, String tag, Runnable onClosePressed) {
		return showMessage(message, tag, onClosePressed);
	}

	public AlertDialogFragment showError(String message, String tag) {
		return showErrorDialog(message, tag);
	}

	public AlertDialogFragment showErrorWithAction(String message, String tag, Runnable onClosePressed) {
		return showMessage(message, tag, onClosePressed);
	}

	public AlertDialogFragment showConfirm(String title, CharSequence message, String yes, String no, @NonNull Runnable callback) {
		return showConfirmDialog(title, message, yes, no, callback);
	}

	public AlertDialogFragment showConfirmation(String title, CharSequence message, String yes, String no, @NonNull Runnable callback) {
		return showConfirmDialog(title, message, yes, no, callback);
	}

	public AlertDialogFragment confirm(String title, CharSequence message, String yes, String no, @NonNull Runnable callback) {
		return showConfirmDialog(title, message, yes, no, callback);
	}

	public AlertDialogFragment confirmWithNegative(String title, String message, String yes, String no, @NonNull Runnable cb_yes, @NonNull Runnable cb_no) {
		return showConfirmDialogWithActions(title, message, yes, no, cb_yes, cb_no);
	}

	/**
	 * Progress dialog without an interceptor.
	 */
	public ProgressDialogFragment showProgress(String title, String tag) {
		return showProgressDialog(title, tag, null);
	}

	public ProgressDialogFragment showProgress(String title, String tag,
			InterceptableDialogFragment.DialogInterceptor<ProgressDialogFragment, AlertDialog.Builder> callback) {
		return showProgressDialog(title, tag, callback);
	}
}
