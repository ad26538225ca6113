package com.daldalix.ui.bluetooth.telegram;

import com.daldalix.support.ByteUtils;

/**
 * Base of read and write telegrams: a list of two-digit hex bytes with positional accessors.
 */
public abstract class Telegram
{
	HexArray data;

	public Telegram()
	{
		data = new HexArray(0);
	}

	/**
	 * Converts the given String with ByteUtils.asciiToHex and splits the result into hex bytes.
	 * @param hexString the given data
	 * @return a list of (hex) bytes
	 */
	private static HexArray parse(String hexString)
	{
		// The capacity is derived from the input length before conversion, so it only sizes the
		// Vector and does not limit it.
		HexArray bytes = new HexArray(hexString.length() / 2);
		hexString = ByteUtils.asciiToHex(hexString);
		int i = 0;
		while (!hexString.isEmpty())
		{
			// Assumes the converted string has an even length; an odd leftover makes substring
			// throw.
			final String lastHex = hexString.substring(0, 2);

			final TwoDigitByte byte1 = new TwoDigitByte(lastHex);
			bytes.insertAt(i, byte1);
			hexString = hexString.substring(2);
			++i;
		}
		return bytes;
	}

	public HexArray subRange(final int firstIndex, final int lastIndex)
	{
		HexArray result = null;
		// Returns null rather than an empty array when data is empty, the range is reversed or
		// lastIndex is past the end. A negative firstIndex is not checked.
		if(data != null && data.size() > 0 && firstIndex <= lastIndex && data.size() > lastIndex)
		{
			result = new HexArray(0);
			for(int i = firstIndex; i <= lastIndex; i++)
			{
				result.add(data.getByte(i));
			}
		}
		return result;
	}

	/**
	 * These accessors throw when the telegram holds fewer bytes than the position asked for.
	 */
	public TwoDigitByte firstByte()
	{
		return data.getByte(0);
	}

	public TwoDigitByte secondByte()
	{
		return data.getByte(1);
	}

	public TwoDigitByte thirdByte()
	{
		return data.getByte(2);
	}

	public TwoDigitByte fourthByte()
	{
		return data.getByte(3);
	}

	public TwoDigitByte fifthByte()
	{
		return data.getByte(4);
	}

	public HexArray getData()
	{
		return data;
	}

	public String hexString()
	{
		final StringBuilder builder = new StringBuilder();
		int s = data.size();
		for(int i = 0; i < s; i++)
		{
			TwoDigitByte b = data.getByte(i);
			builder.append(b.toString());
		}
		return builder.toString();
	}

	public String toEncodedString()
	{
		return ByteUtils.encode(ByteUtils.hexToAscii(hexString()));
	}

	/**
	 * Guards against null data, which the other methods do not.
	 */
	public int size()
	{
		int size = 0;
		if(data != null)
		{
			size = data.size();
		}
		return size;
	}

	/**
	 * Get a description of this telegram.
	 */
	public abstract String describe();

	/**
	 * @return whether this telegram is a read
	 */
	public abstract boolean isRead();

	/**
	 * @return whether this telegram is a write
	 */
	public abstract boolean isWrite();
}
