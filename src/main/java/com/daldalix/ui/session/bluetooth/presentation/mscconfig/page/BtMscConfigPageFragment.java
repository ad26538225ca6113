/*
 * Shows one settings group of an MSC device as a list and keeps it refreshed. After the views are
 * bound, onAfterViews hands the group, device name, session and this fragment (as done listener)
 * to the presenter, then installs the presenter's adapter. Every resume and every refresh menu
 * action clears the adapter, reloads the items and shows an indefinite snackbar. The presenter's
 * done callback dismisses that snackbar.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.support.DoneCallback;
import com.daldalix.support.StringHelper;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.screen.bluetooth.BluetoothScreen;
import com.daldalix.ui.ble.actor.ConnectionMonitor;
import com.daldalix.ui.ble.setting.UiGroup;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.Objects;

@EFragment
public class BtMscConfigPageFragment extends FullScreenFragment<BluetoothScreen> implements DoneCallback {

  @Bean
  MscConfigPageModel presenter;

  @Bean
  ConnectionMonitor dataSource;

  @ViewById(resName = "recyclerview")
  RecyclerView recyclerView;

  @FragmentArg
  UiGroup uiGroup;

  @FragmentArg
  String deviceName;

  /**
   * Created on the first onResume. done and onBackPressed dereference it, so they assume a resume
   * has already happened.
   */
  private Snackbar snackbar = null;

  @AfterViews
  void onAfterViews() {
    presenter.setDevice(uiGroup);
    presenter.setDeviceName(deviceName);
    presenter.setSession(getSession());
    presenter.setDoneListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    recyclerView.setAdapter(presenter.getAdapter());
    // The title comes from a string resource named "bt_group_" plus the enum constant's name.
    setActionBarTitle(StringHelper.getStringByName("bt_group_" + uiGroup.name(), Objects.requireNonNull(getContext())));
  }

  @Override
  @androidx.annotation.Nullable
  protected BaseFragment<BluetoothScreen>.ViewDelegate createViewDelegate() {
    return new ViewDelegate(R.layout.fragment_bt_mscconfig_page, presenter);
  }

  @Override
  public void done() {
    snackbar.dismiss();
  }

  @Override
  public boolean onBackPressed() {
    snackbar.dismiss();
    return super.onBackPressed();
  }

  @Override
  public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Lets this fragment take part in the options menu so the refresh item reaches
    // onOptionsItemSelected.
    setHasOptionsMenu(true);
  }

  @Override
  public void onDestroy() {
    // The page's unsent reads are dropped; the link stays for the device page it goes back to.
    dataSource.stop();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Performs the same reset-and-load as onResume, with the snackbar shown until done is called.
    if (item.getItemId() == R.id.action_refresh) {
      snackbar.show();
      presenter.getAdapter().reset();
      presenter.loadItems();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.getAdapter().reset();
    presenter.loadItems();
    // One snackbar is reused across resumes rather than a new one being created each time.
    if (null == snackbar) {
      snackbar = getSession().showMessage(R.string.profiles_alert_refreshing, Snackbar.LENGTH_INDEFINITE);
    }
    snackbar.show();
  }
}
