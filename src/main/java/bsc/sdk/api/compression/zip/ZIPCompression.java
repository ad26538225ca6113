/*
 * Compresses bytes into memory as a zlib-wrapped DEFLATE stream and inflates such a stream back,
 * returning null for null input or after logging an I/O error.
 */
package bsc.sdk.api.compression.zip;

import bsc.sdk.api.compression.ICompression;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class ZIPCompression implements ICompression {

	private static Logger logger = LoggerFactory
			.getLogger(ZIPCompression.class);

	@Override
	public byte[] compress(byte[] bytes) {

		DeflaterOutputStream def = null;
		byte[] res = null;

		if (bytes == null)
			return res;

		try {

			ByteArrayOutputStream out = new ByteArrayOutputStream();

			// create compressor
			def = new DeflaterOutputStream(out);

			def.write(bytes);
			// finish flushes the remaining compressed data and trailer into the buffer; reading
			// the buffer without it would give a truncated stream.
			def.finish();
			def.close();

			// get the compressed byte array
			res = out.toByteArray();

		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			res = null;
		} finally {
			// always close def
			try {
				def.close();
			} catch (Exception e) {
			}
		}

		return res;
	}

	@Override
	public byte[] decompress(byte[] bytes) {

		ByteArrayOutputStream out = null;
		InflaterInputStream infl = null;

		if (bytes == null)
			return null;

		byte[] res = null;

		try {
			out = new ByteArrayOutputStream();

			ByteArrayInputStream in = new ByteArrayInputStream(bytes);

			// create decompressor
			infl = new InflaterInputStream(in);

			byte[] buff = new byte[8192];

			int read;

			// Reads in chunks of up to 8192 bytes until the inflater returns -1 at end of stream;
			// a chunk may be shorter, so only the bytes read are copied.
			while ((read = infl.read(buff, 0, buff.length)) != -1) {
				out.write(buff, 0, read);
			}

			// get the uncompressed byte array
			res = out.toByteArray();

		} catch (IOException e) {
			// Malformed input arrives here as a ZipException, which is an IOException, so callers
			// get null instead of an exception.
			logger.error(e.getMessage(), e);
			res = null;
		} finally {
			// always close streams
			try {
				out.close();
			} catch (Exception e) {
			}
			try {
				infl.close();
			} catch (Exception e) {
			}
		}

		return res;
	}

}
