/*
 * View model for one device parameter on a session screen, exposing bindable values to a layout.
 * create picks the subclass by parameter.type and calls init, which stores the session, URI and
 * parameter, subscribes to the device's parameter stream and then calls the onParameterSet hook.
 * Each emission swaps in the same-named parameter and notifies dependent bindings, while
 * saveParameter sends the held one back. Many getters and handlers here return fixed defaults or
 * do nothing.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.SpinnerAdapter;

import androidx.databinding.Bindable;

import bsc.api.modules.parameter.model.Parameter;

import com.daldalix.resources.BR;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;

import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class ParameterWidget extends BaseViewModel<SessionView> implements Disposable {

	protected URI uri;
	protected Parameter parameter;
	
	/**
	 * Takes the first entry whose name equals the held parameter's name; if none matches, the held
	 * parameter stays unchanged.
	 */
	private void updateParameter(Collection<Parameter> signals) {
		for(Parameter candidate : signals) {
			if (candidate.name.equals(parameter.name)) {
				setParameter(candidate);
				break;
			}
		}
	}

	public void onValueClick(View view) {

	}

	@Bindable
	public int getVisibilityFlag() {
		// isReadOnly is false here, so the flag is whatever ViewBindings.toVisibility gives for
		// false.
		return ViewBindings.toVisibility(isReadOnly());
	}
	
	@Bindable
	public void setEnabled(boolean enabled) {

	}

	@Bindable
	public int getSpinnerSelectedPosition() { return 0; }

	@Bindable
	public void setProgress(int sliderProgress) {

	}
	@Bindable
	public int getProgress() { return 0; }
	
	@Bindable
	public void setSpinnerSelectedPosition(int position) {

	}
	@Bindable
	public int getMaxProgress() { return 100; }
	
	@Override
	@Bindable
	public SpinnerAdapter getSpinnerAdapter() {
		// A new adapter is built on every call from getContext and getSpinnerItems; with no
		// presets it is empty.
		ArrayAdapter<String> adapter =
				new ArrayAdapter<String>(getContext(), R.layout.spinner_item, getSpinnerItems());

		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		return adapter;
	}

	@Override
	@Bindable
	public String[] getSpinnerItems(){
		// Falls back to an empty array rather than null when there is no parameter or it has no
		// presets.
		if (parameter != null && parameter.presets != null)
			return parameter.presets;

		else return new String[]{};
	}

	public void onClick(View v) {

	}

	@Bindable
	public int getHelpVisibility() {
		return View.GONE;
	}

	@Bindable
	public boolean isRequired() {
		return false;
	}
	
	@Bindable
	public String getValueText() {
		return "";
	}

	@Bindable
	public int getSeekBarVisibility() {
		return View.GONE;
	}
	@Bindable
	public int getValueVisibility() {
		return View.GONE;
	}
	
	public void stopTracking(SeekBar seekbar) {

	}

	@Bindable
	public String getUnitText() {
		return "";
	}

	@Bindable
	public int getHintVisibility() {
		return View.GONE;
	}

	/**
	 * Only progressMax, unitText and valueText are notified, so other bindings keep their old
	 * values after an update.
	 */
	private void setParameter(Parameter parameter) {
		this.parameter = parameter;
		notifyPropertyChanged(BR.progressMax);
		notifyPropertyChanged(BR.unitText);
		notifyPropertyChanged(BR.valueText);
	}

	// What the setting's layout binds, under its names.
	@Bindable
	public int getProgressMax() {
		return getMaxProgress();
	}

	@Bindable
	public boolean getRequired() {
		return isRequired();
	}

	@Bindable
	public SpinnerAdapter getAdapter() {
		return getSpinnerAdapter();
	}

	@Bindable
	public String getUnit() {
		return getUnitText();
	}

	public Parameter getParameter() {
		return parameter;
	}
	
	boolean isReadOnly() {
		return false;
	}

	// Picks the widget implementation matching the parameter type
	public static ParameterWidget create(Parameter parameter, URI sessionUri, SessionView session,
										 Context applicationContext) {

		// Example: type "STRING", "NUMBER" or any unlisted type yields an
		// ApplicationContextHolder, while "BOOLEAN" and "PRESET" get their own classes.
		ParameterWidget next;
		switch (parameter.type) {
			case "BOOLEAN":
				next = BooleanParameterContextViewModel.create(applicationContext);
				break;
			case "STRING":
            case "NUMBER":
			default:
				next = ApplicationContextHolder.create(applicationContext);
				break;
            case "PRESET":
				next = PresetParameterContextViewModel.create(applicationContext);
				break;

		}
		// init runs before the widget is returned, so callers get it with session, URI and
		// parameter already set.
		next.init(parameter, sessionUri, session);
		return next;
	}

	private void init(Parameter parameter, URI uri, SessionView session) {
		// Order matters: getSession below needs the session, and parameter must be set before
		// subscribing because updateParameter reads parameter.name.
		setSession(session);
		this.uri = uri;
		this.parameter = parameter;
		onDisposeCascade(
				getSession().getSessionClient().getDeviceManager().getDeviceByUri(uri).getParameters()
				.subscribe(this::updateParameter));
		onParameterSet();
	}

	public void onParameterSet() {

	}
	
	@Bindable
	public String getName() {

		// Example: name "Fan Speed" looks up string resource parameter_name_Fan_Speed.
		// getIdentifier gives 0 when it is missing, so the raw name is logged and returned. Only
		// spaces are replaced.
		String rawName = parameter.name;
		String identifier = "parameter_name_"
				+ rawName.replace(" ", "_");
		int id = getContext()
				.getResources()
				.getIdentifier(identifier, "string", getContext().getPackageName());
		if(id != 0) {
			return getString(id);
		} else {
			Timber.e("Parameter Translation not found for: %s ", rawName);
			return rawName;

		}
	}

	protected void saveParameter() {
		// The held parameter is sent as a one-element list; completion is ignored and errors are
		// only logged.
		List<Parameter> parameters = new ArrayList<>(1);
		parameters.add(parameter);
		getSession()
				.getSessionClient()
				.getDeviceManager()
				.getDeviceByUri(uri).setParameters(parameters).subscribe(() -> {}, Timber::e);
	}

}
