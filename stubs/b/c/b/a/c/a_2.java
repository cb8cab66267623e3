// Stand-in for the Play services binder interface that util.Utils reads from a Parcel (not served here).
package b.c.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    abstract class a_3 {
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(a_2.class.getName());
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return new a_2() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
