package com.daldalix.ui.bluetooth.telegram;

import com.daldalix.support.ByteUtils;
import com.daldalix.ui.screen.bluetooth.hex.NonHexCharacterException;

import java.util.Arrays;
import java.util.Vector;

/**
 * List of TwoDigitByte.
 */
public class HexArray
{
	/**
	 * Default size of a HexArray; padRight refuses to pad once this many bytes exist.
	 */
	public static final int MAX_CAPACITY = 8;

	private final Vector<TwoDigitByte> bytes;

	/**
	 * The size this array was constructed with (MAX_CAPACITY by default); padRight pads to it.
	 */
	public int capacity = MAX_CAPACITY;

	public HexArray()
	{
		this.bytes = new Vector<>(MAX_CAPACITY);
	}

	/**
	 * Changes the given array in place and returns it; an array that is already too long is logged
	 * and left unchanged.
	 */
	public static HexArray padLeft(HexArray hexArray, int maxLength)
	{
		if(hexArray.size() > maxLength)
		{
			timber.log.Timber.w("Trying to add leading zeroes to a string that's already too long! Doesn't work!");
		}
		else
		{
			while(hexArray.size() < maxLength)
			{
				hexArray.insertAt(0, new TwoDigitByte('0', '0'));
			}
		}
		return hexArray;
	}

	private static boolean isHex(final char... chars)
	{
		boolean result = true;
		for(char c : chars)
		{
			if(!ByteUtils.isHexDigit(c))
			{
				result = false;
				break;
			}
		}
		return result;
	}

	public static HexArray fromBytes(byte[] bytes)
	{
		final String s = ByteUtils.bytesToHex(bytes);
		final HexArray hexArray = new HexArray(s.length() / 2);
		hexArray.prependHex(s);
		return hexArray;
	}

	public static HexArray fromChars(final char... chars)
	{
		if(!isHex(chars))
		{
			throw new NonHexCharacterException(Arrays.toString(chars));
		}
		else
		{
			final String s = String.valueOf(chars);
			return fromString(s);
		}
	}

	public static HexArray of(TwoDigitByte... bytes)
	{
		final HexArray result = new HexArray();
		for(TwoDigitByte oneByte : bytes)
		{
			result.add(oneByte);
		}
		return result;
	}

	/**
	 * An odd-length input gets a leading zero, e.g. "ABC" becomes "0ABC" and yields bytes 0A and
	 * BC.
	 */
	public static HexArray fromString(String hexString)
	{
		if(hexString.length() % 2 != 0)
		{
			hexString = "0" + hexString;
		}

		final HexArray hexArray = new HexArray();

		while(hexString.length() > 0)
		{
			final char upper = hexString.charAt(0);
			final char lower = hexString.charAt(1);
			hexString = hexString.substring(2);

			final TwoDigitByte byte1 = new TwoDigitByte(upper, lower);
			hexArray.add(byte1);
		}
		return hexArray;
	}

	public static HexArray fromAscii(final String ascii)
	{
		final String hexString = ByteUtils.asciiToHex(ascii);
		return HexArray.fromString(hexString);
	}

	/**
	 * Appends the given hex byte.
	 *
	 * @param hex the hex byte to append
	 * @return the appended hex byte
	 */
	public TwoDigitByte add(TwoDigitByte hex)
	{
		bytes.add(hex);
		return hex;
	}

	public boolean contentEquals(HexArray array)
	{
		// Compares the hex text of both arrays, so arrays holding equal digits match even when
		// they are different objects.
		return toHexString().equals(array.toHexString());
	}

	/**
	 * Interprets the given String of hex characters as two-character hex representations and prepends
	 * it to the current array.
	 *
	 * @param hexString a string of hex characters with an even length
	 */
	public void prependHex(final String hexString)
	{
		TwoDigitByte byte1;
		String lastHex;
		int i = 0;
		String remaining = hexString;
		// Each pair is inserted at an increasing index, keeping the string's order at the front of
		// the array. An odd-length string makes substring throw.
		while(!remaining.isEmpty())
		{
			lastHex = remaining.substring(0, 2);
			remaining = remaining.substring(2);
			byte1 = new TwoDigitByte(lastHex);
			bytes.insertElementAt(byte1, i);
			++i;
		}
	}

	/**
	 * Fills this array up to the current capacity by appending zeros.
	 */
	public void padRight()
	{
		// Arrays holding MAX_CAPACITY or more bytes are logged and left unchanged.
		if(this.bytes.size() > MAX_CAPACITY - 1)
		{
			timber.log.Timber.w("Trying to add trailing Hexes to a hex array that's already too long! Doesn't work!");
			return;
		}
		// Only indexes past the current size get a "00" byte, e.g. 3 bytes with capacity 8 gain 5
		// zero bytes.
		for(int i = 0; i <= capacity - 1; i++)
		{
			if(i >= bytes.size())
			{
				bytes.add(new TwoDigitByte("00"));
			}
		}
	}

	public TwoDigitByte getByte(final int index)
	{
		return bytes.get(index);
	}

	public TwoDigitByte insertAt(final int i, final TwoDigitByte hexByte)
	{
		bytes.insertElementAt(hexByte, i);
		return hexByte;
	}

	/**
	 * Vector.remove throws ArrayIndexOutOfBoundsException for a missing index, so replacing at
	 * index size() appends instead.
	 */
	public TwoDigitByte replaceAt(final int i, final TwoDigitByte hexByte)
	{
		try
		{
			this.bytes.remove(i);
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			// nothing to remove at this index
		}
		bytes.insertElementAt(hexByte, i);
		return hexByte;
	}

	public TwoDigitByte setByte(final int index, final TwoDigitByte hex)
	{
		bytes.set(index, hex);
		return hex;
	}

	/**
	 * @return the number of HexBytes currently managed by this array
	 */
	public int size()
	{
		return bytes.size();
	}

	/**
	 * Makes a copy from and returns a given subset of this HexArray.
	 * @param firstIndex - defines the first index of the range to copy
	 * @param lastIndex - defines the last (including) index of the range to copy
	 * @return a copy of the defined range
	 */
	public HexArray subArray(final int firstIndex, final int lastIndex)
	{
		// Inclusive on both ends; an index out of range throws.
		final Vector<TwoDigitByte> subSet = new Vector<>();
		for(int i = firstIndex; i <= lastIndex; i++)
		{
			subSet.add(bytes.get(i));
		}

		final HexArray result = new HexArray(subSet.size());
		result.bytes.addAll(subSet);
		return result;
	}

	public HexArray(int size)
	{
		this.capacity = size;
		this.bytes = new Vector<>(capacity);
	}

	/**
	 * @return the bytes read as ASCII text (e.g. 46 53 52 gives "FSR")
	 */
	public String asString()
	{
		return new String(toBytes(), java.nio.charset.StandardCharsets.US_ASCII);
	}

	public byte[] toBytes()
	{
		return ByteUtils.hexToBytes(this.toHexString());
	}

	/**
	 * @return all bytes lined up as a hex string, without any separators (ex: "F3A0")
	 */
	public String toHexString()
	{
		final StringBuilder builder = new StringBuilder();
		for(TwoDigitByte oneHexByte : this.bytes)
		{
			builder.append(oneHexByte.toString());
		}
		return builder.toString();
	}

	/**
	 * @return a vector which contains all the single TwoDigitHex am managing.
	 */
	public Vector<TwoDigitByte> getBytes()
	{
		// The live Vector is returned, so changes through it alter this array.
		return bytes;
	}

	@Override
	public String toString()
	{
		return this.toHexString();
	}
}
