package c.h.b;

import kotlin.jvm.internal.Intrinsics;

public class c_2 {

	public static void a(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void a(String parameter) {
		Intrinsics.checkNotNullParameter(null, parameter);
	}

	public static void b(String property) {
		Intrinsics.throwUninitializedPropertyAccessException(property);
	}
}
