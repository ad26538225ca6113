/*
 * Jetty Logger that discards all output: every logging method has an empty body, debug always
 * reports disabled and cannot be switched on, and getLogger returns this same instance, so every
 * named child logger is silent too.
 */
package com.daldalix.support;

import org.eclipse.jetty.util.log.Logger;

public class NoOpLogger implements Logger {

	@Override
	public String getName() {
		return "no";
	}

	@Override
	public void warn(String s, Object... objects) {
	}

	@Override
	public void warn(String s, Throwable throwable) {
	}

	@Override
	public void debug(String s, Object... objects) {
	}

	@Override
	public void info(String s, Object... objects) {
	}

	@Override
	public void info(String s, Throwable throwable) {
	}

	@Override
	public boolean isDebugEnabled() {
		return false;
	}

	@Override
	public void setDebugEnabled(boolean b) {
	}

	@Override
	public Logger getLogger(String s) {
		return this;
	}

	@Override
	public void debug(String s, Throwable throwable) {
	}

	@Override
	public void debug(Throwable throwable) {
	}

	@Override
	public void debug(String s, long l) {
	}

	@Override
	public void ignore(Throwable throwable) {
	}

	@Override
	public void info(Throwable throwable) {
	}

	@Override
	public void warn(Throwable throwable) {
	}
}
