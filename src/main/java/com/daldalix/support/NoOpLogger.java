package com.daldalix.support;

import org.eclipse.jetty.util.log.Logger;

/**
 * Logger that discards every message, reports itself as disabled and returns itself for any child
 * name.
 */
public class NoOpLogger implements Logger {

	@Override
	public String getName() {
		return "no";
	}

	@Override
	public void h(String s, Object... objects) {
	}

	@Override
	public void g(String s, Throwable throwable) {
	}

	@Override
	public void b(String s, Object... objects) {
	}

	@Override
	public void c(String s, Object... objects) {
	}

	@Override
	public void f(String s, Throwable throwable) {
	}

	@Override
	public boolean a() {
		return false;
	}

	@Override
	public void i(boolean b) {
	}

	@Override
	public Logger d(String s) {
		return this;
	}

	@Override
	public void e(String s, Throwable throwable) {
	}

	@Override
	public void j(Throwable throwable) {
	}

	@Override
	public void k(Throwable throwable) {
	}

	@Override
	public void l(Throwable throwable) {
	}

	@Override
	public void m(Throwable throwable) {
	}
}
