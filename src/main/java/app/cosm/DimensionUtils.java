package app.cosm;

import android.content.Context;
import android.util.TypedValue;

public class DimensionUtils {
    /** {@code dip} density-independent pixels in pixels on this screen. */
    public static int dipToPx(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }
}
