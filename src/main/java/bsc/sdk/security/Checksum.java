/*
 * Computes stateless checksums and digests of a whole byte array: a four-byte CRC32, MD5, SHA-1
 * and SHA-256 through Bouncy Castle, and a one-byte sum. Each method reads data.length, so a null
 * array throws NullPointerException.
 */
package bsc.sdk.security;

import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;

public class Checksum {

    public static byte[] getCRC32Checksum(byte[] data) {

        CRC32 crc = new CRC32();
        crc.update(data, 0, data.length);
        long checksum = crc.getValue();

        // Packs the unsigned 32-bit CRC high byte first, so 0x1A2B3C4D becomes {0x1A, 0x2B, 0x3C,
        // 0x4D}.
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.put((byte) ((checksum >>> 24) & 0xFF));
        bb.put((byte) ((checksum >>> 16) & 0xFF));
        bb.put((byte) ((checksum >>> 8) & 0xFF));
        bb.put((byte) (checksum & 0xFF));
        return bb.array();
    }

    public static byte[] getMD5Checksum(byte[] data) {

        MD5Digest d = new MD5Digest();
        d.update(data, 0, data.length);
        byte[] result = new byte[d.getDigestSize()];
        d.doFinal(result, 0);
        return result;

    }

    public static byte[] getSHA1Checksum(byte[] data) {
        SHA1Digest d = new SHA1Digest();
        d.update(data, 0, data.length);
        byte[] result = new byte[d.getDigestSize()];
        d.doFinal(result, 0);
        return result;
    }

    public static byte[] getSHA256Checksum(byte[] data) {
        SHA256Digest d = new SHA256Digest();
        d.update(data, 0, data.length);
        byte[] result = new byte[d.getDigestSize()];
        d.doFinal(result, 0);
        return result;
    }

    /**
     * Adds bytes as signed values and keeps the low eight bits, so {0xFF, 0x02} gives -1 + 2 = 1;
     * an empty array gives 0.
     */
    public static byte getSimpleChecksum(byte[] data) {

        int size = data.length;
        int checksum = 0;
        for (int i = 0; i < size; i++) {
            checksum += data[i];
        }
        return (byte) (checksum & 0xFF);
    }

}
