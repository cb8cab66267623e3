/*
 * Converts display measures using the resources' current DisplayMetrics: getScreenSize returns the
 * full width and height in pixels, and dpToPx scales a dp value by the screen density.
 */
package dialog;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtils {

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The int cast truncates toward zero, so 1.5 dp at density 1.0 gives 1 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
