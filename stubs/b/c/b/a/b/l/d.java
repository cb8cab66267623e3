// Stand-in for the Play services logging and null-check helper that util.Utils calls (not served here).
package b.c.b.a.b.l;

import android.util.Log;

public final class d {

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void a(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
