// Stand-in for the support library's ResourcesCompat (pre-AndroidX), which the served showcase
// view library calls for its drawable: only getDrawable, answered by the framework.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
