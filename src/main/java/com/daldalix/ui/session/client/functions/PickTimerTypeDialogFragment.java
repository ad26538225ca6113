package com.daldalix.ui.session.client.functions;

import bsc.api.modules.timer.model.Timer;

import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.session.client.PickItemDialogFragment;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EFragment;

/**
 * Dialog that allowes the selection of timer types.
 */
@EFragment(resName = "dialog_pick_item")
public class PickTimerTypeDialogFragment extends PickItemDialogFragment<Timer.TYPE> {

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
  public static <S extends BaseScreen> PickTimerTypeDialogFragment show(MainNavigator navigator, String tag,
      S session, Timer.TYPE current, Consumer<Timer.TYPE> resultListener) {

    // Every timer type is offered, in enum declaration order, with no filtering.
    final Timer.TYPE[] TYPES = Timer.TYPE.values();

    PickTimerTypeDialogFragment fragment = PickTimerTypeDialogFragment_.builder().build();
    // These values are set on the instance directly, so they are not saved in the argument bundle.
    fragment.setCurrentItem(current);
    fragment.setItemList(TYPES);
    fragment.setSession(session);
    fragment.setResultListener(resultListener);
    navigator.showDialog(fragment, tag);
    return fragment;
  }
}
