// Stand-in for the photo album library (com.photoalbum), which no registry serves: its settings.
package com.photoalbum.entity;

import java.util.Locale;

public class Setting {
    private static final Setting INSTANCE = new Setting();
    private Locale locale = Locale.getDefault();

    public static Setting getInstance() {
        return INSTANCE;
    }

    /** The album's language. */
    public void locale(Locale locale) {
        this.locale = locale;
    }
}
