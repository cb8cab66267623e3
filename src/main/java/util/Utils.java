/*
 * Static helpers, most of which join strings through a StringBuilder whose first int argument sets
 * only its initial capacity, not its content. Others read a binder-backed interface from a Parcel
 * and put an entry into a map after two d.a calls.
 */
package util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b.a.b.l.d;
import b.c.b.a.f.a.tm1;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class Utils {

    public static int addLength(String text, int i) {
        // String.valueOf turns a null text into "null", so null adds 4 rather than throwing.
        return String.valueOf(text).length() + i;
    }

    public static RemoteException logRemoteException(String text, Throwable th) {
        d.c(text, th);
        return new RemoteException();
    }

    public static b.c.b.a.c.a_2 readInterface(Parcel parcel) {
        b.c.b.a.c.a_2 binderInterface = b.c.b.a.c.a_2.a_3.a(parcel.readStrongBinder());
        // The parcel is recycled after reading, so the caller must not use it again.
        parcel.recycle();
        return binderInterface;
    }

    public static String concatWithInt(int i, String str, int i2) {
        // For example, capacity 16 with "id=" and 5 gives "id=4"-style text "id=5"; the capacity
        // never appears in the result.
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String concatThree(int i, String str, String str2, String str3) {
        return new StringBuilder(i)
                .append(str)
                .append(str2)
                .append(str3)
                .toString();
    }

    public static String concatFragment(String obj, Fragment obj2, String obj3) {
        // The fragment is appended through string conversion, and a null argument becomes "null".
        return obj + obj2 + obj3;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String str) {
        // Appends to the caller's builder in place, so the builder keeps the added text after the
        // call.
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder buildString(int i, String str, String str2, String str3, String str4) {
        // Returns the builder instead of a string so callers can keep appending.
        return new StringBuilder(i)
                .append(str)
                .append(str2)
                .append(str3)
                .append(str4);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder()
                .append(str);
    }

    public static void putChecked(String text, String label, tm1 item, String itemLabel, LinkedHashMap map, String key, tm1 value) {
        // Both d.a calls run before the put; only key and value go into the map, while text,
        // label, item and itemLabel are just passed to those calls.
        d.a(text, label);
        d.a(item, itemLabel);
        map.put(key, value);
    }
}
