/*
 * Keeps a list of checked positions in step with a multi-choice dialog.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.general;

import android.content.DialogInterface;

import java.util.List;

/**
 * Collects the indices of the checked items of a multi-choice dialog.
 */
class IdSelectionListener implements DialogInterface.OnMultiChoiceClickListener
{
    final MscConfigDialogs controller;
    final List selectedItems;

    IdSelectionListener(MscConfigDialogs controller, List selectedItems)
    {
        this.controller = controller;
        this.selectedItems = selectedItems;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked)
    {
        if (isChecked)
        {
            // Positions are added in tap order, and a position is removed when it is unchecked.
            selectedItems.add(which);
        } else
        {
            // Integer.valueOf makes remove match by value; remove(int) would drop the element at
            // that position instead.
            selectedItems.remove(Integer.valueOf(which));
        }
    }
}
