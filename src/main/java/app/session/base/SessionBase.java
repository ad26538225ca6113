/*
 * Immutable name and value pair exposed through public final fields.
 */
package app.session.base;

public abstract class SessionBase<A> {

	public final String name;

	public final A value;

	protected SessionBase(String name, A value) {
		super();

		this.name = name;
		this.value = value;
	}

}
