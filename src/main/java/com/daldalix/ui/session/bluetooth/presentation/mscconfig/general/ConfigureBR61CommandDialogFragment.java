/*
 * Dialog fragment with a result type and no members of its own.
 */
package com.daldalix.ui.session.bluetooth.presentation.mscconfig.general;

import com.daldalix.ui.base.DialogFragmentWithResult;

public class ConfigureBR61CommandDialogFragment extends DialogFragmentWithResult
{
}
