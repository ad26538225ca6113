package com.daldalix.ui.session.client.functions;

import bsc.api.modules.connections.model.condition.time.TimeCondition;

import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.session.client.PickItemDialogFragment;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that allowes the selection of time condition types.
 */
@EFragment(resName = "dialog_pick_item")
public class PickTimeConditionTypeDialogFragment extends PickItemDialogFragment<TimeCondition.TYPE> {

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
  public static <S extends BaseScreen> PickTimeConditionTypeDialogFragment show(MainNavigator navigator, String tag,
      S session, TimeCondition.TYPE current, Consumer<TimeCondition.TYPE> resultListener) {

    final TimeCondition.TYPE[] TYPES;
    List<TimeCondition.TYPE> timeCondtionTypes = new ArrayList<TimeCondition.TYPE>();
    for(TimeCondition.TYPE item : TimeCondition.TYPE.values()) {
      // Only TIME and DAYS_TIME are offered, in the enum's declared order; other condition types
      // are left out.
      if(item.equals(TimeCondition.TYPE.TIME) || item.equals(TimeCondition.TYPE.DAYS_TIME))
            timeCondtionTypes.add(item);
    }

    // The filtered list becomes the array the dialog shows; with both types present, it has two
    // entries.
    TYPES = timeCondtionTypes.toArray(new TimeCondition.TYPE[timeCondtionTypes.size()]);

    PickTimeConditionTypeDialogFragment fragment = PickTimeConditionTypeDialogFragment_.builder().build();
    // The current item is set on the fragment instance directly, so it is not kept in the argument
    // bundle.
    fragment.setCurrentItem(current);
    fragment.setItemList(TYPES);
    fragment.setSession(session);
    fragment.setResultListener(resultListener);
    navigator.showDialog(fragment, tag);
    return fragment;
  }
}
