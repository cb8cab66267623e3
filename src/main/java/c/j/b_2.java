package c.j;

import java.util.Iterator;

public final class b_2 implements Iterable, c.h.b.h.a_2 {

	public final a_2 b;

	public b_2(a_2 source) {
		this.b = source;
	}

	@Override
	public Iterator iterator() {
		return ((c.k.a_2) b).a();
	}
}
