/*
 * Opens a user-picker dialog: show builds the fragment and gives it the current and new user
 * names, header and instruction texts, session and result listener, then hands it to the navigator
 * under the given tag.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.functions.Consumer;

import org.androidannotations.annotations.EFragment;

import java.util.List;

@EFragment(resName = "dialog_pick_item")
public class PickUserDialogFragment
		extends PickItemDialogFragment<String> {
	public static <S extends BaseScreen> PickUserDialogFragment show(MainNavigator stack, String tag, S session, List<String> oldValues, List<String> newItems, Consumer<List<String>> listener) {
		PickUserDialogFragment dialog = PickUserDialogFragment_.builder().build();
		// The list is copied into an array of exactly its size, because setItemList takes an
		// array.
		String[] newItemsArray = new String[newItems.size()];
		newItems.toArray(newItemsArray);
		// These values go in through setters, not the arguments bundle, which stays empty.
		dialog.setCurrentList(oldValues);
		dialog.setItemList(newItemsArray);
		dialog.setHeaderText(R.string.usermessages_picker_header);
		dialog.setInstructionsText(R.string.usermessages_picker_instructions_select_user);
		dialog.setSession(session);
		dialog.setResultListener(listener);
		stack.showDialog(dialog, tag);
		return dialog;
	}
}
