package com.daldalix.support;

import androidx.databinding.a_2;
import androidx.databinding.v;

/**
 * Helpers for reacting to single property changes on data-binding observables.
 */
public class ObservableBindings {

	/**
	 * The returned listener must be kept by the caller to remove the callback later; it fires only
	 * for the given field ID.
	 */
	public static v.a_2 addFieldChangeCallback(v observable, int fieldId, Runnable callback) {
		v.a_2 listener = new v.a_2() {
			@Override
			public void f(v sender, int propertyId) {
				if (fieldId == propertyId) {
					callback.run();
				}
			}
		};
		observable.addOnPropertyChangedCallback(listener);
		return listener;
	}

	/**
	 * Forwards each listed field change on the source as a change of the same field ID on the
	 * receiver.
	 */
	public static void notifyFieldsChanged(v observable, a_2 notificationReceiver, int... fieldIds) {
		for (int fieldId : fieldIds) {
			ObservableBindings.addFieldChangeCallback(observable, fieldId,
				() -> notificationReceiver.notifyPropertyChanged(fieldId)
			);
		}
	}

}
