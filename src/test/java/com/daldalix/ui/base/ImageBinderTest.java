package com.daldalix.ui.base;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.daldalix.core.databinding.ItemPairingSpecBinding;
import com.daldalix.resources.BR;
import com.daldalix.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An image binder hands its row's image view to Picasso, which clears the view for the image it
 * loads (no placeholder is set), also when the row is bound again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageBinderTest {

    @Test
    public void aRowBoundAgainLoadsItsImageIntoTheView() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        ItemPairingSpecBinding row = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_pairing_spec, null, false);
        ImageBinder binder = new ImageBinder(BR.defaultDeviceImage, () -> Uri.parse("file:///devices/fsr61.png"), context);

        binder.bind(row, row.ivDeviceImage);
        row.ivDeviceImage.setImageResource(R.drawable.ic_actor_container);
        binder.bind(row, row.ivDeviceImage);
        assertNull(row.ivDeviceImage.getDrawable());
    }
}
