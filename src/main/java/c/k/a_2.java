package c.k;

import java.util.Iterator;

public interface a_2<T> {

	Iterator<T> a();
}
