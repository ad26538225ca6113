/*
 * Represents one byte as its two hex digit characters, high digit first. The instance can be built
 * from chars, a string, an int or a boolean, and each of these constructors checks or fixes the
 * digits. Numeric and boolean readings are all derived from the two stored chars.
 */
package com.daldalix.ui.bluetooth.telegram;

import androidx.annotation.NonNull;

import com.daldalix.support.ByteUtils;
import com.daldalix.ui.screen.bluetooth.hex.NonHexCharacterException;

public class TwoDigitByte
{
	private char[] digits = new char[2];

	/**
	 * Creates an empty HexByte. Good if you want to insert bits later on.
	 */
	public TwoDigitByte()
	{
		// Both digits start as the NUL char, so toString gives two NUL chars and toInt fails in
		// Integer.parseInt until real digits are stored.
		digits[0] = '\0';
		digits[1] = '\0';
	}

	public static TwoDigitByte ofChars(char digit1, char digit2)
	{
		return new TwoDigitByte(digit1, digit2);
	}

	public static TwoDigitByte fromInt(int content)
	{
		// Integer.toHexString is lowercase and unpadded, so 10 becomes "a", then "0a", then "0A".
		// Values above 255 give three or more digits, and negative values give eight, which the
		// String constructor rejects.
		final String lowerCaseHexString = Integer.toHexString(content);

		String hex = lowerCaseHexString;
		if(lowerCaseHexString.length() == 1)
		{
			hex = "0" + lowerCaseHexString;
		}

		final String ucHex = hex.toUpperCase();
		return new TwoDigitByte(ucHex);
	}

	public boolean matches(final TwoDigitByte otherHex)
	{
		// Compares highDigit with highDigit and lowDigit with lowDigit, char for char, so "0a" and
		// "0A" do not match.
		final SingleDigitByte thisLowerBit = this.highDigit();
		final SingleDigitByte thisHigherBit = this.lowDigit();
		final SingleDigitByte thatLowerBit = otherHex.highDigit();
		final SingleDigitByte thatHigherBit = otherHex.lowDigit();

		return thisLowerBit.sameAs(thatLowerBit) && thisHigherBit.sameAs(thatHigherBit);
	}

	/**
	 * @return the first of the two hex digits
	 */
	public SingleDigitByte highDigit()
	{
		return SingleDigitByte.of(digits[0]);
	}

	public SingleDigitByte lowDigit()
	{
		return SingleDigitByte.of(digits[1]);
	}

	public boolean isZero()
	{
		return this.highDigit().getValue() == '0' && this.lowDigit().getValue() == '0';
	}

	public boolean isOne()
	{
		// Reads the raw chars, so only "01" counts, which is the value the boolean constructor
		// stores for true.
		return digits[0] == '0' && digits[1] == '1';
	}

	/**
	 * @return the byte as a hex literal, e.g. "0x0A"
	 */
	public String toHex()
	{
		return "0x" + toString();
	}

	/**
	 * @return false for "00", true for any other value
	 */
	public boolean asBoolean()
	{
		return !isZero();
	}

	public int toInt()
	{
		// Parses both digits in base 16, e.g. "1F" gives 31.
		final int radix = 16;
		final String input = this.toString();
		return Integer.parseInt(input, radix);
	}

	@Override
	@NonNull
	public String toString()
	{
		return String.valueOf(digits[0]) + String.valueOf(digits[1]);
	}

	public TwoDigitByte(final char[] twoIotas)
	{
		// Any length other than two throws IllegalStateException. Two chars that are not both hex
		// throw NonHexCharacterException.
		if(twoIotas.length != 2)
		{
			throw new IllegalStateException("A TwoDigitByte must not be null, empty or not of length 2. Your input was " +
				twoIotas);
		}
		else
		{
			final char first = twoIotas[0];
			final char second = twoIotas[1];

			if(!ByteUtils.areHexDigits(first, second))
			{
				throw new NonHexCharacterException(twoIotas);
			}
			else
			{
				this.digits[0] = first;
				this.digits[1] = second;
			}
		}
	}

	public TwoDigitByte(final String inputHex)
	{
		// The null check comes first, so isEmpty is never called on null. Any length but two
		// throws.
		if(inputHex == null || inputHex.isEmpty() || inputHex.length() != 2)
		{
			throw new IllegalStateException("A TwoDigitByte must not be null, empty or not of length 2. Your input was " +
				inputHex);
		}

		final char[] chars = inputHex.toCharArray();

		final char first = chars[0];
		final char second = chars[1];

		if(!ByteUtils.areHexDigits(first, second))
		{
			throw new NonHexCharacterException(inputHex);
		}
		else
		{
			digits[0] = first;
			digits[1] = second;
		}
	}

	public TwoDigitByte(final char char1, final char char2)
	{
		if(!ByteUtils.areHexDigits(char1, char2))
		{
			throw new NonHexCharacterException(char1, char2);
		}
		else
		{
			digits[0] = char1;
			digits[1] = char2;
		}
	}

	public TwoDigitByte(boolean content)
	{
		// true stores "01" and false stores "00", which isOne and asBoolean read back.
		if(content)
		{
			digits[0] = '0';
			digits[1] = '1';
		}
		else
		{
			digits[0] = '0';
			digits[1] = '0';
		}
	}
}
