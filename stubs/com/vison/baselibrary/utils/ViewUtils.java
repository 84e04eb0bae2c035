// Stand-in for the maker's base library (com.vison.baselibrary), which no registry serves.
package com.vison.baselibrary.utils;

import android.view.View;

public class ViewUtils {

    /**
     * Enables or disables the view, dimmed while disabled.
     */
    public static void setEnabledByAlpha(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.4f);
    }
}
