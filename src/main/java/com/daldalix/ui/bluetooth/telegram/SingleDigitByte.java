/*
 * Holds a single hex digit character. Both constructors check it with ByteUtils.isHexDigit, so an
 * instance never holds a char that check rejects.
 */
package com.daldalix.ui.bluetooth.telegram;

import androidx.annotation.NonNull;

import com.daldalix.support.ByteUtils;
import com.daldalix.ui.screen.bluetooth.hex.NonHexCharacterException;

public class SingleDigitByte
{
	private char value;

	public SingleDigitByte(final char inputHex)
	{
		if(!ByteUtils.isHexDigit(inputHex))
		{
			throw new NonHexCharacterException(inputHex);
		}
		else
		{
			this.value = inputHex;
		}
	}

	public static SingleDigitByte of(char c)
	{
		return new SingleDigitByte(c);
	}

	/**
	 * Compares the stored chars exactly, so letter case counts.
	 */
	public boolean sameAs(final SingleDigitByte otherBit)
	{
		return this.value == otherBit.getValue();
	}

	public char getValue()
	{
		return value;
	}

	@Override
	@NonNull
	public String toString()
	{
		return String.valueOf(value);
	}

	public SingleDigitByte(final String inputHex)
	{
		// Null, empty and wrong-length input throws IllegalStateException before the hex check. A
		// single non-hex char throws NonHexCharacterException instead.
		if(inputHex == null || inputHex.isEmpty() || inputHex.length() != 1)
		{
			throw new IllegalStateException("A SingleDigitByte must not be null, empty or not of length 1." +
				" Your input was " + inputHex);
		}
		else
		{
			final char c = inputHex.toCharArray()[0];
			if(!ByteUtils.isHexDigit(c))
			{
				throw new NonHexCharacterException(inputHex);
			}
			else
			{
				this.value = c;
			}
		}
	}
}
