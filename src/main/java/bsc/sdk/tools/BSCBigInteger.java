/*
 * Reads byte arrays as unsigned magnitudes and returns bytes without the zero sign byte that
 * BigInteger puts before a set top bit.
 */
package bsc.sdk.tools;

import java.math.BigInteger;
import java.util.Arrays;

@Deprecated
public class BSCBigInteger extends BigInteger {
	private static final long serialVersionUID = -15746210710876840L;

	public BSCBigInteger(byte[] addressBinary) {
		super(1, addressBinary);
	}

	public byte[] getCleanByteArray() {
		byte[] all = super.toByteArray();
		// A single byte is returned as is, so zero stays {0x00} instead of being stripped to an
		// empty array.
		return all.length > 1 ? toByteArray() : all;
	}
	/**
	 * remove zero prefix give 2's complement problems and prefix for unsigned values
	 */
	@Override
	public byte[] toByteArray() {
		byte[] all = super.toByteArray();
		// For example, 128 gives {0x00, 0x80}, which becomes {0x80}; an array of exactly 256 bytes
		// keeps its leading zero.
		return all[0] == 0  && all.length != 256 ? Arrays.copyOfRange(all, 1,
				all.length) : all;
	}

	public BSCBigInteger(BigInteger bigInteger) {
		this(bigInteger.toByteArray());
	}

	public BSCBigInteger(String value, int radix){
		super(value, radix);
	}
}
