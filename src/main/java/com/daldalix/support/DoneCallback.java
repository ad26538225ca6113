/*
 * A one-method callback whose done() takes no arguments and returns nothing.
 */
package com.daldalix.support;

public interface DoneCallback {
	void done();
}
