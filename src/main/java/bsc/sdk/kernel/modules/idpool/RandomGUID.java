package bsc.sdk.kernel.modules.idpool;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * A random globally unique ID: the MD5 hash of the time and a random number, written as 32 upper
 * case hex digits in the groups 8-4-4-4-12.
 */
public class RandomGUID {

    private static final Random random = new Random();
    private static final SecureRandom secureRandom = new SecureRandom();

    private final String value;

    /**
     * @param secure TRUE to take the random number from a SecureRandom
     */
    public RandomGUID(boolean secure) {
        long rand = secure ? secureRandom.nextLong() : random.nextLong();
        String seed = System.currentTimeMillis() + ":" + System.nanoTime() + ":" + rand;
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(seed.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02X", b & 0xff));
        }
        value = hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-"
                + hex.substring(16, 20) + "-" + hex.substring(20);
    }

    @Override
    public String toString() {
        return value;
    }
}
