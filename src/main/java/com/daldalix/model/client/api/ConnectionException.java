/*
 * Unchecked, so BscClient.connect can throw it without a catch.
 */
package com.daldalix.model.client.api;

public class ConnectionException extends RuntimeException {
}
