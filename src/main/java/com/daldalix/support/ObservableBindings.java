/*
 * Registers data-binding property callbacks that react to a single property id.
 */
package com.daldalix.support;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

public class ObservableBindings {

	/**
	 * Returns the listener so the caller can later remove it with removeOnPropertyChangedCallback.
	 */
	public static Observable.OnPropertyChangedCallback addFieldChangeCallback(Observable observable, int fieldId, Runnable callback) {
		Observable.OnPropertyChangedCallback listener = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				if (fieldId == propertyId) {
					callback.run();
				}
			}
		};
		observable.addOnPropertyChangedCallback(listener);
		return listener;
	}

	/**
	 * Re-announces each listed property of the source on the receiver under the same id; these
	 * callbacks are not returned.
	 */
	public static void notifyFieldsChanged(Observable observable, BaseObservable notificationReceiver, int... fieldIds) {
		for (int fieldId : fieldIds) {
			ObservableBindings.addFieldChangeCallback(observable, fieldId,
				() -> notificationReceiver.notifyPropertyChanged(fieldId)
			);
		}
	}

}
