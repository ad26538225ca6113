/*
 * Shows the devices of the session's bundle gateway as a list while a barcode scanner runs beside
 * it, and passes each scanned code to the presenter. Once the views are injected, onAfterViews
 * builds the slot adapter from getSession().getBundle(), sets the action bar title and starts the
 * scanner. The scanner, status and view-finder views are handed to the base class through the
 * create methods, so they must be injected before the scanner starts. A back press always asks for
 * confirmation before leaving the screen.
 */
package com.daldalix.ui.session.pairing;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.databinding.ItemBundleSlotBinding;
import com.daldalix.model.AppModel;
import com.daldalix.model.device.Device2;
import com.daldalix.model.device.Gateway;
import com.daldalix.resources.R;
import com.daldalix.support.CollectionUtils;
import com.daldalix.ui.base.BarcodeScannerFragment;
import com.daldalix.ui.base.NpaLinearLayoutManager;
import com.daldalix.ui.base.ViewFinderView;
import com.journeyapps.barcodescanner.BarcodeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@EFragment
public class SelectDeviceFromBundleFragment extends BarcodeScannerFragment<DevicePairingTarget> {

	//@formatter:off
	@ViewById(resName = "tv_instruction") TextView instructionText;
	@ViewById(resName = "rv_devices") RecyclerView devicesList;
	@ViewById(resName = "barcode_scanner") protected BarcodeView barcodeScanner;
	@ViewById(resName = "barcode_overlay") protected ViewFinderView barcodeOverlay;
	@Bean BarcodePairingFragment<DevicePairingTarget> presenter;
	@Bean AppModel deviceRepository;
	//@formatter:on

	private SlotAdapter adapter;

	/**
	 * Returns the injected field, so the base class gets null if it asks before view injection or
	 * after onDestroyView clears it.
	 */
	@Override
	protected BarcodeView createBarcodeView() {
		return barcodeScanner;
	}

	@Override
	protected TextView createStatusView() {
		return instructionText;
	}

	@Override
	protected ViewFinderView createViewFinder() {
		return barcodeOverlay;
	}

	/**
	 * Passes the decoded text to the presenter unchanged; any parsing or validation happens there.
	 */
	@Override
	protected void onBarcodeResult(String code) {
		presenter.handleBarcode(code);
	}

	@Override
	@Nullable
	protected ViewDelegate createViewDelegate() {
		return new ViewDelegate(R.layout.fragment_select_device_from_bundle, presenter);
	}

	/**
	 * Runs after every view injection, so each new view gets a fresh adapter built from the
	 * bundle's devices at that moment.
	 */
	@AfterViews void onAfterViews() {
		adapter = new SlotAdapter(getSession().getBundle());
		devicesList.setLayoutManager(new NpaLinearLayoutManager(getContext()));
		devicesList.setAdapter(adapter);

		setActionBarTitle(getString(R.string.onboarding_title_select_device_from_bundle));

		startScanner();
	}

	/**
	 * Wraps each bundle device in its own view model once, in the constructor, so the row count
	 * stays fixed even if the gateway's device list changes later.
	 */
	private class SlotAdapter extends RecyclerView.Adapter<SlotViewHolder> {
		private final List<SelectableDeviceViewModel> slots;
		private final LayoutInflater inflater = LayoutInflater.from(getContext());

		/**
		 * Presizes the list to the device count; an empty bundle gives an empty list and no rows.
		 */
		SlotAdapter(Gateway device) {
			List<Device2> bundleDevices = device.getDevices();
			this.slots = new ArrayList<>(bundleDevices.size());
			for (Device2 bundleDevice : bundleDevices) {
				slots.add(new SelectableDeviceViewModel(bundleDevice));
			}
		}

		@Override public void onBindViewHolder(SlotViewHolder holder, int i) {
			holder.bind(slots.get(i));
		}

		@Override public SlotViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			ItemBundleSlotBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_bundle_slot, viewGroup, false);
			return new SlotViewHolder(binding);
		}

		@Override public int getItemCount() {
			return slots.size();
		}
	}

	private class SlotViewHolder extends RecyclerView.ViewHolder {
		private final ItemBundleSlotBinding binding;

		SlotViewHolder(ItemBundleSlotBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		/**
		 * Attaches the current session when the row is bound, not when the view model is created.
		 * executePendingBindings applies the new model right away, so a recycled row does not
		 * briefly show the previous device.
		 */
		void bind(SelectableDeviceViewModel item) {
			item.setSession(getSession());
			binding.setModel(item);
			binding.executePendingBindings();
		}
	}

	/**
	 * Always returns true, so the back press is consumed even when the user answers no. On yes,
	 * pairing is finished when the repository has at least one room; with a null or empty room
	 * collection the base back handling runs instead.
	 */
	@Override public boolean onBackPressed() {
		Resources r = getContext().getResources();
		getSession().getScreenContext().getDialogs()
				.showConfirmDialog(r.getString(R.string.bundle_btn_abort_bundle_pairing),
				r.getString(R.string.bundle_confirm_abort_bundle),
				r.getString(R.string.yes),
				r.getString(R.string.no),
				() -> {
					Collection activeRooms = CollectionUtils.toCollection(getSession().getSessionClient().getDeviceRepository().getRooms());
					if (activeRooms != null && !activeRooms.isEmpty()) {
						getSession().finishPairing();
					} else {
						super.onBackPressed();
					}
		});
		return true;
	}

	@Override protected void onTorchChanged(final boolean torchOn) {

	}
}
