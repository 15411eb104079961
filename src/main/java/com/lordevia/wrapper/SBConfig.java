/*
 * Reads two display switches from the private SBConfig preferences file. When a switch is unset,
 * notifications default to on and the overlay popup to off.
 */
package com.lordevia.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

public class SBConfig {
    private final SharedPreferences preferences;

    public SBConfig(Context context) {
        preferences = context.getSharedPreferences("SBConfig", Context.MODE_PRIVATE);
    }

    public boolean isShowNotification() {
        return preferences.getBoolean("showNotification", true);
    }

    public boolean isShowOverlayPopup() {
        return preferences.getBoolean("showOverlayPopup", false);
    }
}
