/*
 * Builds and shows a dialog for choosing one of the user message types. The static show method
 * creates the dialog through its builder, hands it the preselected value, the session and the
 * listener that receives the choice, then asks the navigator to display it under the given tag. It
 * returns the dialog so the caller can keep a reference to it.
 */
package com.daldalix.ui.session.client.usermessages;

import bsc.api.modules.message.model.container.UserMessageContainer;

import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.session.client.PickItemDialogFragment;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EFragment;

@EFragment(resName = "dialog_pick_item")
public class PickMessageTypeDialogFragment extends PickItemDialogFragment<UserMessageContainer.MESSAGE_TYPES> {

    public static <S extends BaseScreen> PickMessageTypeDialogFragment show(final MainNavigator navigator, final String dialogTag,
                                                                                  S session, UserMessageContainer.MESSAGE_TYPES currentItem,
                                                                                  Consumer<UserMessageContainer.MESSAGE_TYPES> resultListener) {
        PickMessageTypeDialogFragment pickDialog = PickMessageTypeDialogFragment_.builder().build();
        pickDialog.setCurrentItem(currentItem);
        // Every MESSAGE_TYPES constant is offered, in the order values() returns them, which is
        // declaration order.
        pickDialog.setItemList(UserMessageContainer.MESSAGE_TYPES.values());
        pickDialog.setSession(session);
        pickDialog.setResultListener(resultListener);

        navigator.showDialog(pickDialog, dialogTag);

        return pickDialog;
    }
}
