/*
 * Performs Diffie-Hellman key agreement over one of two fixed groups chosen by BitSize. A caller
 * draws a private exponent with the public genertateRandom, sends genertatePublic's g^a mod p to
 * the peer, then combines the peer's value with that same exponent in genertateShared. All three
 * calls must use the same BitSize; any value other than SIZE_1024, including null, selects the
 * 2048-bit group.
 */
package bsc.sdk.security;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DHKey {

	private static Logger logger = LoggerFactory.getLogger(DHKey.class);
	private static final int ITERATIONS = 1000;

	/**
	 * Modulus p and generator g of the larger group, picked by BitSize in the methods below.
	 */
	private static BigInteger p2048 = new BigInteger(
			"87A8E61DB4B6663CFFBBD19C651959998CEEF608660DD0F25D2CEED4435E3B00E00DF8F1D61957D4FAF7DF4561B2AA3016C3D91134096FAA3BF4296D830E9A7C209E0C6497517ABD5A8A9D306BCF67ED91F9E6725B4758C022E0B1EF4275BF7B6C5BFC11D45F9088B941F54EB1E59BB8BC39A0BF12307F5C4FDB70C581B23F76B63ACAE1CAA6B7902D52526735488A0EF13C6D9A51BFA4AB3AD8347796524D8EF6A167B5A41825D967E144E5140564251CCACB83E6B486F6B3CA3F7971506026C0B857F689962856DED4010ABD0BE621C3A3960A54E710C375F26375D7014103A4B54330C198AF126116D2276E11715F693877FAD7EF09CADB094AE91E1A1597",
			16);
	private static BigInteger g2048 = new BigInteger(
			"3FB32C9B73134D0B2E77506660EDBD484CA7B18F21EF205407F4793A1A0BA12510DBC15077BE463FFF4FED4AAC0BB555BE3A6C1B0C6B47B1BC3773BF7E8C6F62901228F8C28CBB18A55AE31341000A650196F931C77A57F2DDF463E5E9EC144B777DE62AAAB8A8628AC376D282D6ED3864E67982428EBC831D14348F6F2F9193B5045AF2767164E1DFC967C1FB3F2E55A4BD1BFFE83B9C80D052B985D182EA0ADB2A3B7313D3FE14C8484B1E052588B9B7D2BBD2DF016199ECD06E1557CD0915B3353BBB64E0EC377FD028370DF92B52C7891428CDC67EB6184B523D1DB246C32F63078490F00EF8D647D148D47954515E2327CFEF98C582664B4C0F6CC41659",
			16);

	private static BigInteger p1024 = new BigInteger(
			"B10B8F96A080E01DDE92DE5EAE5D54EC52C99FBCFB06A3C69A6A9DCA52D23B616073E28675A23D189838EF1E2EE652C013ECB4AEA906112324975C3CD49B83BFACCBDD7D90C4BD7098488E9C219A73724EFFD6FAE5644738FAA31A4FF55BCCC0A151AF5F0DC8B4BD45BF37DF365C1A65E68CFDA76D4DA708DF1FB2BC2E4A4371",
			16);
	private static BigInteger g1024 = new BigInteger(
			"A4D1CBD5C3FD34126765A442EFB99905F8104DD258AC507FD6406CFF14266D31266FEA1E5C41564B777E690F5504F213160217B4B01B886A5E91547F9E2749F4D7FBD7D3B9A92EE1909D0D2263F80A76A6A24C087A091F531DBF0A0169B6A28AD662A4D18E73AFA32D779D5918D08BC8858F4DCEF97C2A24855E6EEB22B3B2E5",
			16);

	/**
	 * Private exponents are drawn between this lower bound and the group's p - 2, inclusive.
	 */
	private static BigInteger minimumRandom = new BigInteger("8000000000000000000000000000000000000000", 16);
	private static BigInteger maximumRandom1024 = p1024.subtract(BigInteger.valueOf(2));
	private static BigInteger maximumRandom2048 = p2048.subtract(BigInteger.valueOf(2));

	public static BigInteger genertatePublic(BigInteger a, BitSize size) {
		BigInteger p = size == BitSize.SIZE_1024 ? p1024 : p2048;
		BigInteger g = size == BitSize.SIZE_1024 ? g1024 : g2048;

		return g.modPow(a, p);
	}

	/**
	 * Returns a value in the closed range [minimum, maximum]; equal bounds return minimum and
	 * reversed bounds throw.
	 */
	private static BigInteger genertateRandom(BigInteger minimum, BigInteger maximum, SecureRandom random) {
		BigInteger result = null;
		if (minimum.compareTo(maximum) >= 0) {
			if (minimum.compareTo(maximum) > 0) {
				throw new IllegalArgumentException("min must not be greater than max");
			}
			return minimum;
		}
		// For a large minimum, draws from [0, maximum - minimum] and shifts: with 12 and 14, 12
		// has 4 bits, more than 4 / 2, so a value in [0, 2] is drawn and 12 added.
		if (minimum.bitLength() > maximum.bitLength() / 2) {
			return genertateRandom(BigInteger.valueOf(0), maximum.subtract(minimum), random).add(minimum);
		}

		// rejection sampling: retry until a value falls inside [minimum, maximum]
		for (int i = 0; i < ITERATIONS; i++) {
			// Each draw is uniform over maximum's bit length; with 3 and 10 that is 4 bits, so
			// draws of 0 to 2 or 11 to 15 are rejected.
			result = new BigInteger(maximum.bitLength(), random);
			if (result.compareTo(minimum) >= 0 && result.compareTo(maximum) <= 0) {
				return result;
			}

		}

		// After ITERATIONS misses, adds to minimum a value below 2^(k-1), where k is the bit
		// length of maximum - minimum, keeping the result under maximum.
		return new BigInteger(maximum.subtract(minimum).bitLength() - 1, random).add(minimum);
	}

	public static BigInteger genertateShared(BigInteger Xb, BigInteger a, BitSize size) {
		BigInteger p = (size == BitSize.SIZE_1024) ? p1024 : p2048;
		// Rejects peer values of 1 or less and p - 1 or more before raising them to the private
		// exponent.
		if (Xb.compareTo(BigInteger.ONE) <= 0 || Xb.compareTo(p.subtract(BigInteger.ONE)) >= 0) {
			throw new IllegalArgumentException("public value out of range");
		}
		return Xb.modPow(a, p);
	}

	public static BigInteger genertateRandom(SecureRandom random, BitSize size) {
		return genertateRandom(minimumRandom, (size == BitSize.SIZE_1024) ? maximumRandom1024 : maximumRandom2048,
				random);
	}

	public static enum BitSize {
		SIZE_1024, SIZE_2048
	};

}
