package app.link.config;

import b.a.a.c.h0.b0.a0;

import java.io.IOException;
import java.util.List;

/**
 * This deserializes a LinkFunction2 from a JSON tree.
 */
public class LinkFunctionDeserializer extends a0<LinkFunction2> {

	public LinkFunctionDeserializer() {
		super(Object.class);
	}

	@Override
	public LinkFunction2 f(b.a.a.b.k_2 jp, b.a.a.c.g_2 ctxt) throws IOException, b.a.a.b.m {
		// The whole JSON value is read into a tree before any field is taken from it.
		b.a.a.c.m root = (b.a.a.c.m) jp.o0().c(jp);

		int id = ((Integer) root.c("id").l1()).intValue();
		LinkFunction2 lF = null;

		return lF;
	}

	/**
	 * This copies the list in order. A null element throws NullPointerException on unboxing, and
	 * an empty list gives an empty array.
	 */
	int[] toIntArray(List<Integer> list) {
		int[] ret = new int[list.size()];
		int i = 0;
		for (Integer e : list)
			ret[i++] = e.intValue();
		return ret;
	}

	public LinkFunctionDeserializer(Class<?> vc) {
		super(vc);
	}

	public LinkFunctionDeserializer(b.a.a.c.j_2 valueType) {
		super(valueType);
	}

	public LinkFunctionDeserializer(a0<?> src) {
		super(src);
	}

}
