package com.daldalix.ui.session.bluetooth.presentation.mscconfig.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.databinding.BitmaskItemBinding;
import com.daldalix.core.databinding.BtInputFieldBinding;
import com.daldalix.core.databinding.BtSeekbarItemBinding;
import com.daldalix.core.databinding.BtToggleItemBinding;
import com.daldalix.core.databinding.ItemBtSpinnerBinding;
import com.daldalix.resources.R;
import com.daldalix.support.ByteUtils;
import com.daldalix.ui.ble.actor.ActorPlayer;
import com.daldalix.ui.ble.setting.BtSettingDescription;
import com.daldalix.ui.ble.setting.UiGroup;
import com.daldalix.ui.bluetooth.telegram.HexArray;
import com.daldalix.ui.bluetooth.telegram.TwoDigitByte;
import com.daldalix.ui.bluetooth.telegram.WriteTelegram;
import com.daldalix.ui.session.bluetooth.presentation.ScreenRecorder;

import app.link.config.BasicSetting;
import app.text.Language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A settings page of one group, built from the device type's settings file in the assets: each
 * row reads its value from the actor's records (toggle, spinner, seek bar, bit mask, text input)
 * and an edit writes the record back with only that setting's bytes changed; a dropdown shows the
 * entry whose key is the actor's value and writes the picked entry's key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BtMscConfigPageTest {

    @Test
    public void eachRowReadsItsValueAndAnEditWritesItsRecordBack() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        ActorPlayer actor = ActorPlayer.connected(context, "FSR62NP+0A1B2C3D").answerRecords();
        List<ViewDataBinding> rows = open(context, "FSR62NP+0A1B2C3D", UiGroup.BASIC_FUNCTION);

        // fsr62np: mains frequency, two toggles, a bit mask, two spinners, then four values
        assertEquals(10, rows.size());
        BtToggleItemBinding toggle = (BtToggleItemBinding) rows.get(1);
        assertTrue(toggle.getModel().isEnabled());
        assertTrue(toggle.swToggle.isChecked());
        assertFalse(((BtToggleItemBinding) rows.get(2)).getModel().isEnabled());
        MscConfigPage2 bits = ((BitmaskItemBinding) rows.get(3)).getModel();
        assertFalse(bits.getContainer0Checked());
        assertTrue(bits.getContainer1Checked());
        assertEquals(View.GONE, bits.getContainer2Visibility());
        SpinnerItemModel spinner = ((ItemBtSpinnerBinding) rows.get(4)).getModel();
        assertEquals(3, spinner.getSelectedIndex());
        assertEquals(5, spinner.getSpinnerItems().length);
        SeekBarValuePageModel seekBar = ((BtSeekbarItemBinding) rows.get(8)).getModel();
        assertEquals(15, seekBar.getProgress());
        assertEquals("20 min", seekBar.getDisplayValue());

        actor.written.clear();
        ((BtToggleItemBinding) rows.get(2)).getModel().onClick(null);
        ActorPlayer.settle();
        spinner.onItemSelected(null, null, 1, 0);
        ActorPlayer.settle();
        seekBar.onProgressChanged(null, 20, true);
        seekBar.onStopTrackingTouch(null);
        ActorPlayer.settle();
        View firstBit = new View(context);
        firstBit.setId(R.id.switch_container0);
        bits.onClick(firstBit);
        ActorPlayer.settle();
        assertEquals(Arrays.asList(
                "D17FF0FD04" + "0000000000000101",
                "D17FF0FD08" + "0200010000010002",
                "D17FF0FD0D" + "0002191E00000000",
                "D17FF0FD08" + "0300030000010002"), writes(actor));
    }

    @Test
    public void aTextRowReadsItsTextOverSeveralRecordsAndWritesItBack() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        ActorPlayer actor = ActorPlayer.connected(context, "FSR62NP+0A1B2C3D").answerRecords();
        List<ViewDataBinding> rows = open(context, "FSR62NP+0A1B2C3D", UiGroup.NAMING);

        assertEquals(2, rows.size());
        TextEntryPageModel room = ((BtInputFieldBinding) rows.get(0)).getModel();
        assertEquals("Wohnzimmer Links", room.getText());

        actor.written.clear();
        room.onTextChanged("Flur", 0, 0, 4);
        room.onCancelClick(null);
        ActorPlayer.settle();
        assertEquals("D17FF0FE02000002", actor.written.get(0));
        assertEquals(Arrays.asList("D17FF0FD09" + "00000000" + ascii("Flur"), "D17FF0FD0A" + "0000000000000000"),
                writes(actor));
    }

    @Test
    public void aDropdownShowsTheEntryOfTheActorsValueAndWritesThePickedEntrysValue() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        ActorPlayer actor = ActorPlayer.connected(context, "FUD62NPN+01020304");
        for (String record : new String[]{"02", "04", "05", "08", "0D"}) {
            actor.answer("D17FF0FE030000" + record, "D17FF0FD" + record + "0000000000000000", ActorPlayer.REPLY);
        }
        // fud62npn's dimming speed factor (record 3's last byte, values 1 to 3) at its highest
        actor.answer("D17FF0FE03000003", "D17FF0FD03" + "0000000000000003", ActorPlayer.REPLY)
                .answer("D17FF0FE02", ActorPlayer.REPLY).answer("D17FF0FD", ActorPlayer.REPLY);
        Spinner factor = open(context, "FUD62NPN+01020304", UiGroup.BASIC_FUNCTION).stream()
                .filter(row -> row instanceof ItemBtSpinnerBinding && "Dimmgeschwindigkeitsfaktor".equals(((ItemBtSpinnerBinding) row).getModel().getName()))
                .map(row -> ((ItemBtSpinnerBinding) row).btSpinner).findFirst().get();
        assertEquals(3, factor.getCount());
        assertEquals(2, factor.getSelectedItemPosition());

        actor.written.clear();
        factor.setSelection(0);
        ActorPlayer.settle();
        assertEquals(Arrays.asList("D17FF0FD03" + "0000000000000001"), writes(actor));
    }

    @Test
    public void theSixteenthSwitchOfATwoByteBitMaskShowsItsOwnTitle() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        Map<Integer, Map<String, String>> titles = new HashMap<>();
        titles.put(6, Collections.singletonMap("EN", "Channel 7"));
        titles.put(15, Collections.singletonMap("EN", "Channel 16"));
        BtSettingDescription mask = new BtSettingDescription(2, 3, 0, 0xFFFF, 0, 0, 0, "", titles,
                Collections.singletonMap("EN", "Channels"), null, BasicSetting.SettingType.BITMASK, false,
                EnumSet.of(UiGroup.BASIC_FUNCTION), null);
        MscConfigPage2 model = new MscConfigPage2().bind(mask, Language.EN, null);
        model.updateFromItems(Collections.singletonList(
                new WriteTelegram(new TwoDigitByte("0D"), HexArray.fromString("0000408000000000"))));

        BitmaskItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_bt_bitmask,
                new FrameLayout(context), false);
        row.setModel(model);
        row.executePendingBindings();
        assertEquals("Channel 7", row.tvTitle6.getText().toString());
        assertEquals("Channel 16", row.tvTitle15.getText().toString());
    }

    private static List<ViewDataBinding> open(Context context, String name, UiGroup group) {
        ScreenRecorder recorder = new ScreenRecorder(context);
        MscConfigPage page = MscConfigPage.create(context);
        page.setDevice(group);
        page.setDeviceName(name);
        page.setSession(recorder.screen);
        boolean[] done = {false};
        page.setDoneListener(() -> done[0] = true);
        ConfigItemAdapter adapter = page.getAdapter();
        page.loadItems();
        ActorPlayer.settle();
        assertTrue("every row has loaded", done[0]);

        FrameLayout list = new FrameLayout(context);
        List<ViewDataBinding> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder((ConfigItemAdapter.ItemViewHolder) holder, i);
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.executePendingBindings();
            rows.add(binding);
        }
        return rows;
    }

    private static List<String> writes(ActorPlayer actor) {
        return actor.written.stream().filter(t -> t.startsWith("D17FF0FD")).collect(Collectors.toList());
    }

    private static String ascii(String text) {
        return ByteUtils.bytesToHex(text.getBytes());
    }
}
