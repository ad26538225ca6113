/*
 * Compresses a byte array and restores it; either step may throw CompressionException.
 */
package bsc.sdk.api.compression;

import bsc.sdk.api.exception.compression.CompressionException;

public interface ICompression {

	public abstract byte[] compress(byte[] bytes) throws CompressionException;
	public abstract byte[] decompress(byte[] bytes) throws CompressionException;
}
