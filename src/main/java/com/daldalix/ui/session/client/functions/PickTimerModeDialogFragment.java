package com.daldalix.ui.session.client.functions;

import bsc.api.modules.timer.model.Timer;

import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.session.client.PickItemDialogFragment;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EFragment;

/**
 * Dialog that allowes the selection of a {@link bsc.api.modules.timer.model.Timer.MODE}.
 */
@EFragment(resName = "dialog_pick_item")
public class PickTimerModeDialogFragment extends PickItemDialogFragment<Timer.MODE> {

  /**
   * Show Dialog.
   *
   * @param navigator Main navigator.
   * @param tag Dialog identifier.
   * @param session Current session.
   * @param current Current item.
   * @param resultListener Callback.
   * @param <S> Session.
   * @return Dialog.
   */
  public static <S extends BaseScreen> PickTimerModeDialogFragment show(MainNavigator navigator, String tag,
      S session, Timer.MODE current, Consumer<Timer.MODE> resultListener) {

    // Every timer mode is offered, in enum declaration order.
    final Timer.MODE[] TYPES = Timer.MODE.values();

      PickTimerModeDialogFragment fragment = PickTimerModeDialogFragment_.builder().build();
      // The current mode and the list are set on the instance directly, so they are not saved in
      // arguments.
      fragment.setCurrentItem(current);
      fragment.setItemList(TYPES);
      fragment.setSession(session);
      fragment.setResultListener(resultListener);
      navigator.showDialog(fragment, tag);
      return fragment;
    }
}
