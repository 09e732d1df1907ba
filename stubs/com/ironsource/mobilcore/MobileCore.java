// Stand-in for the MobileCore ad SDK, which no registry serves: it shows no ad and sends nothing.
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
    public enum LOG_TYPE { DEBUG }

    public enum AD_UNITS { INTERSTITIAL }

    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
    }

    // No interstitial is shown: a callback hears at once what it hears when the user closes one.
    public static void showInterstitial(Activity activity, CallbackResponse callback) {
        if (callback != null) {
            callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_CLOSED);
        }
    }
}
