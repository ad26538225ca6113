/*
 * Telegram to be sent on a channel. Its data may hold at most MAX_LENGTH bytes, and this is
 * checked once, when a constructor sets the data. A BtSettingDescription locates a setting by the
 * inclusive index range indexFrom..indexTo. The read methods return bytes from that range, and the
 * insert and overwrite methods change the data array in place and return this, so calls can be
 * chained. Insert methods shift later bytes right without rechecking the length, so the data can
 * grow past eight bytes after construction.
 */
package com.daldalix.ui.bluetooth.telegram;

import com.daldalix.ui.ble.setting.BtSettingDescription;
import com.daldalix.ui.screen.bluetooth.hex.IllegalHexStateException;

public class WriteTelegram extends Telegram
{
	/**
	 * An array of exactly eight bytes still passes isValidLength.
	 */
	private static final int MAX_LENGTH = 8;

	private TwoDigitByte channel;

	public WriteTelegram(@io.reactivex.annotations.NonNull final TwoDigitByte channel, @io.reactivex.annotations.NonNull final HexArray data)
	{
		this.channel = channel;
		// More than eight bytes throws IllegalHexStateException. The caller's array itself is
		// kept, so its later changes show up here.
		setData(data);
	}

	private boolean isValidLength(@io.reactivex.annotations.NonNull final HexArray d)
	{
		return d.size() <= MAX_LENGTH;
	}

	private void setData(@io.reactivex.annotations.NonNull final HexArray data)
	{
		if(!isValidLength(data))
		{
			throw new IllegalHexStateException("The given telegram seems to be invalid");
		}
		else
		{
			this.data = data;
		}
	}

	@Override
	public String hexString()
	{
		// Joins each byte's two digits with no separator, e.g. 01 FF gives "01FF".
		final StringBuilder builder = new StringBuilder();
		int s = data.size();
		for(int i = 0; i < s; i++)
		{
			TwoDigitByte b = data.getByte(i);
			builder.append(b.toString());
		}
		return builder.toString();
	}

	@Override
	public String describe()
	{
		return this.channel.toString() + this.hexString();
	}

	@Override
	public boolean isRead()
	{
		return false;
	}

	@Override
	public boolean isWrite()
	{
		return true;
	}

	public TwoDigitByte getChannel()
	{
		return channel;
	}

	HexArray selectRange(final BtSettingDescription setting)
	{
		// Both ends are inclusive: indexFrom 2 and indexTo 4 yield bytes 2, 3 and 4 in order. The
		// array is new but holds the same TwoDigitByte objects.
		int firstIndex = setting.indexFrom;
		int lastIndex = setting.indexTo;

		// Only the selected sub-array is returned.
		return data.subArray(firstIndex, lastIndex);
	}

	public boolean isOn(final BtSettingDescription setting)
	{
		// True only when the single byte is exactly "01", so "02" reads as off. Range settings
		// throw in readByte.
		return readByte(setting).isOne();
	}

	public int getValue(final BtSettingDescription setting)
	{
		return readByte(setting).toInt();
	}

	public HexArray readRange(final BtSettingDescription setting)
	{
		final int start = setting.indexFrom;
		// The bytes come back in reverse order. With data A0 B1 C2 D3, indexFrom 1 and indexTo 3
		// give count 3 and the result D3 C2 B1.
		final int count = setting.indexTo - start + 1;

		final HexArray bytes = new HexArray(count);
		for(int i = count; i > 0; i--)
		{
			TwoDigitByte thisByte = data.getByte(start + i - 1);
			bytes.add(thisByte);
		}

		return bytes;
	}

	public TwoDigitByte readByte(final BtSettingDescription setting)
	{
		final int firstIndex = setting.indexFrom;
		final int lastIndex = setting.indexTo;

		// Only single-index settings are allowed; a range throws IllegalHexStateException.
		if(firstIndex == lastIndex)
		{
			return data.getByte(firstIndex);
		}
		else
		{
			throw new IllegalHexStateException("You try to transform an array of TwoDigitHex into boolean. Only a single TwoDigitHex is allowed");
		}
	}

	@Deprecated
	public WriteTelegram(@io.reactivex.annotations.NonNull final TwoDigitByte channel, @io.reactivex.annotations.NonNull final String dataString)
	{
		this.channel = channel;

		// Each character is turned into hex bytes and then zero-padded on the right to the array's
		// capacity (MAX_CAPACITY) before the length check.
		final HexArray telegramData = HexArray.fromAscii(dataString);
		// Suppose the ASCII text yields three bytes: five "00" bytes are appended to reach eight.
		// Data of eight or more bytes is not padded, and data over eight bytes makes setData
		// throw.
		telegramData.padRight();

		setData(telegramData);
	}

	/**
	 * Inserts a new content into the WriteTelegram which is not yet there. This is different to override
	 * or replace data in the telegram
	 */
	public WriteTelegram insertData(final @io.reactivex.annotations.NonNull BtSettingDescription setting, final @io.reactivex.annotations.NonNull HexArray hexArray)
	{
		final int firstIndex = setting.indexFrom;
		final int lastIndex = setting.indexTo;

		if(firstIndex == lastIndex && hexArray.size() != 1)
		{
			throw new IllegalHexStateException("You try to insert multiple TwoDigitHex into a single setting.");
		}
		else if(lastIndex - firstIndex + 1 != hexArray.size())
		{
			// The array length must equal the inclusive range length. For example, indexFrom 2 and
			// indexTo 3 need exactly two bytes.
			throw new IllegalHexStateException("Mismatch between the length of writable settings and data");
		}
		else
		{
			final int length = hexArray.size();
			for(int i = 0; i < length; i++)
			{
				final TwoDigitByte insert = hexArray.getByte(i);
				// Each byte goes in at its own index, so the former bytes from firstIndex on move
				// up by the array's length. firstIndex must not exceed the current size, or
				// Vector.insertElementAt throws.
				data.insertAt(firstIndex + i, insert);
			}
		}
		return this;
	}

	/**
	 * Inserts a new hex byte into the WriteTelegram which is not yet there. This is different to override
	 * or replace data in the telegram.
	 */
	public WriteTelegram insertByte(final @io.reactivex.annotations.NonNull BtSettingDescription setting, final @io.reactivex.annotations.NonNull TwoDigitByte hexByte)
	{
		final int firstIndex = setting.indexFrom;
		final int lastIndex = setting.indexTo;

		if(firstIndex == lastIndex)
		{
			// Bytes from firstIndex on shift right by one, and the size grows by one.
			data.insertAt(firstIndex, hexByte);
		}
		else
		{
			throw new IllegalHexStateException("You try to insert a single TwoDigitHex into more than one setting.");
		}
		return this;
	}

	/**
	 * Replaces some of the current data in the Telegram with the given array.
	 */
	public WriteTelegram overwriteData(final @io.reactivex.annotations.NonNull BtSettingDescription setting, final @io.reactivex.annotations.NonNull HexArray hexArray)
	{
		final int firstIndex = setting.indexFrom;
		final int lastIndex = setting.indexTo;
		// Nothing checks hexArray's size. It must hold at least length bytes, and data must
		// already reach lastIndex, or the Vector access throws. Extra bytes are ignored, and the
		// size is unchanged.
		final int length = lastIndex - firstIndex + 1;

		for(int i = 0; i < length; i++)
		{
			final TwoDigitByte insert = hexArray.getByte(i);
			data.setByte(firstIndex + i, insert);
		}
		return this;
	}

	public WriteTelegram overwriteByte(final @io.reactivex.annotations.NonNull BtSettingDescription setting, final @io.reactivex.annotations.NonNull TwoDigitByte hexByte)
	{
		final int firstIndex = setting.indexFrom;
		final int lastIndex = setting.indexTo;

		if(firstIndex == lastIndex)
		{
			// Replaces in place, so the size stays the same, and the index must already exist.
			data.setByte(firstIndex, hexByte);
		}
		else
		{
			throw new IllegalHexStateException("You try to replace a single TwoDigitHex but more than one index is given.");
		}
		return this;
	}
}
