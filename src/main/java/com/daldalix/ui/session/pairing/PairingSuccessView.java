/*
 * Builds and shows the text for a successful pairing, and opens an explanatory dialog when the
 * user taps a hint keyword in it. showSuccessText puts the device name into the base message and
 * appends a device-specific paragraph chosen by reference id. When the result contains one of two
 * keyword strings, that keyword is made clickable with this object as listener and is remembered
 * in pendingHint. onClick later maps the stored keyword to its alert text through showHint.
 */
package com.daldalix.ui.session.pairing;

import com.daldalix.resources.R;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import bsc.api.modules.alvazo.referenceid.TELNEVEX;

import com.daldalix.support.StringHelper;
import com.daldalix.ui.BaseViewModel;

import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.EBean;

@EBean
public class PairingSuccessView<S extends PairingView> extends BaseViewModel<S> implements View.OnClickListener {

    @RootContext
    Context appContext;

    private String pendingHint = null;

    private void showHint(String hint) {
        String message = null;

        // Keywords are matched against the localized strings, so hint must come from the same
        // resources; any other text shows no dialog.
        if (hint.equals(appContext.getString(R.string.pairing_keyword_drive_time_hint))) {
            message = appContext.getString(R.string.pairing_alert_drive_time_hint);
        } else if (hint.equals(appContext.getString(R.string.pairing_keyword_instruction_hint))) {
            message = appContext.getString(R.string.pairing_alert_confirmation_telegrams_hint);
        }

        if (message != null)
            getSession().getEnvironment().getDialogs().showDialogWithCloseButton(message, R.string.btn_okay, "hint", () -> {});
    }

    public void showSuccessText(TextView txtSuccess) {
        String referenceId = getSession().getDeviceDefinition().getReferenceId();

        String text = appContext.getString(R.string.pairing_body_pairing_successful, getSession().getDeviceName());

        String addon = null;


        // Ids are compared with each constant's toString, and at most one addon is chosen, e.g.
        // FHK14 appends the fhk14 paragraph after a blank line.
        if (referenceId.equals(TELNEVEX.FSB14.toString()))
            addon = appContext.getString(R.string.pairing_successful_fsb_14);
        else if (referenceId.equals(TELNEVEX.FHK14.toString()))
            addon = appContext.getString(R.string.pairing_successful_fhk14);
        else if (referenceId.equals(TELNEVEX.F4HK14.toString()))
            addon = appContext.getString(R.string.pairing_successful_f4hk14);
        else if (referenceId.equals(TELNEVEX.FSB61NP_230V_2_1.toString()) || referenceId.equals(TELNEVEX.FSB61NP_230V.toString()))
            addon = appContext.getString(R.string.pairing_successful_fsb61np);
        else if (referenceId.equals(TELNEVEX.FMZ61_230V.toString())) {
            addon = appContext.getString(R.string.pairing_successful_fmz61);
        }


        if (addon != null) {
            addon = "\n\n".concat(addon);
            text = text.concat(addon);
        }


        // The drive-time keyword is checked first. Only the first keyword found becomes clickable
        // and is stored, and in that case the text skips Html.fromHtml.
        String[] hintKeywords = {
                appContext.getString(R.string.pairing_keyword_drive_time_hint),
                appContext.getString(R.string.pairing_keyword_instruction_hint)
        };

        for (String hint : hintKeywords) {
            if (text.contains(hint)) {
                this.pendingHint = hint;

                StringHelper.setClickableText(txtSuccess, text, hint, this);
                return;
            }
        }

        // Without any keyword the whole text is rendered as HTML and pendingHint keeps its old
        // value.
        txtSuccess.setText(Html.fromHtml(text));
    }

    public void onContinueClicked(View v) {
        getSession().restartPairing();
    }

    @Override
    public void onClick(View v) {
        // Taps before showSuccessText has found a keyword do nothing.
        if (pendingHint != null)
            showHint(pendingHint);
    }

}
