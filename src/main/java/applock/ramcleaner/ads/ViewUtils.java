/*
 * Two static helpers that need no Context: one scales dp by the device density, and the other
 * paints a view into a new bitmap.
 */
package applock.ramcleaner.ads;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Density and drawing helpers for the particle overlay; dpToPx reads the system metrics, so static
 * initialisers may call it.
 */
class ViewUtils {

    static int dpToPx(int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, which gives 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    // A bitmap of the view as it is drawn now, at its laid-out size
    static Bitmap createBitmapFromView(View view) {
        // A view that is not yet laid out has a width or height of 0, and createBitmap throws on
        // that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
