/*
 * Extends a named session value with a second name and value of their own type, both fixed at
 * construction.
 */
package app.session.base;

public abstract class DualValueSession<A, B> extends SessionBase<A> {

	public final String	secondName;

	public final B		secondValue;

	protected DualValueSession(String name, A value, String secondName, B secondValue) {
		super(name, value);

		this.secondName = secondName;
		this.secondValue = secondValue;
	}

}
