/*
 * Dialog that shows a title and an HTML body, both passed as fragment arguments. show builds it
 * and hands it to the navigator under a fixed tag. Once the views are bound, the body is inserted
 * into the text_html_envelope string together with the dialog background colour and the link
 * colour as hex values. The result is Base64 encoded and loaded into a WebView, and OK dismisses
 * the dialog.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.R;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "dialog_scrollable_text_box")
public class ScrollableTextBoxDialogFragment extends BaseDialogFragment<SessionView> {

    @FragmentArg
    String title;
    @FragmentArg
    String htmlBody;

    @ViewById(resName = "wv_text_container")
    WebView textContainer;

    @ViewById(resName = "tv_header")
    TextView headerView;

    private String toHexColor(int colorId) {
        // Integer.toHexString of an ARGB colour gives up to eight digits, and keeping the last six
        // drops the alpha; for example 0xFF1A2B3C becomes "ff1a2b3c" and then "#1a2b3c".
        String hex = Integer.toHexString(getResources().getColor(colorId));
        return "#" + (hex.length() > 6 ? hex.substring(hex.length()-6) : hex);
    }

    @NonNull
    public static ScrollableTextBoxDialogFragment show(String title, String html, MainNavigator navigator) {
        ScrollableTextBoxDialogFragment dialog = ScrollableTextBoxDialogFragment_.builder()
                .setTitle(title)
                .setHtmlBody(html)
                .build();
        // Uses a fixed tag, so every instance is shown under "scrollable-text-box".
        navigator.showDialog(dialog, "scrollable-text-box");
        return dialog;
    }

    @Click(resName = "btn_ok")
    void onOkClicked(View view) {
        dismiss();
    }

    @AfterViews
    void onAfterViews() {

        String backgroundHex = toHexColor(R.color.dialog_background);
        String linkHex = toHexColor(R.color.telnevex_blue_dark);
        // The envelope's format arguments are the background colour, the link colour and the body,
        // in that order.
        String text = getResources().getString(R.string.text_html_envelope, backgroundHex, linkHex, htmlBody);
        byte[] content = text.getBytes();

        // The markup, including the '#' in the colour values, is passed as Base64 with the
        // "base64" encoding argument, so the WebView does not read it as URL-encoded data.
        textContainer.loadData(Base64.encodeToString(content, Base64.DEFAULT), "text/html", "base64");
        headerView.setText(title);
    }

}
