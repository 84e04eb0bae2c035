/*
 * Reports whether the device's current locale language is Chinese ("zh") or Japanese ("ja"); both
 * checks read the configuration's locale through one private helper.
 */
package melratro.vison.com.gps.utils;

import android.content.Context;

public class AppUtils {

    private AppUtils() {
    }

    public static boolean isZh(Context context) {
        return "zh".equals(language(context));
    }

    public static boolean isJapan(Context context) {
        return "ja".equals(language(context));
    }

    private static String language(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
