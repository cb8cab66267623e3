package c.h.b;

public final class e {

	public int b;
}
