// Stand-in for the MobileCore ad SDK, which no registry serves.
package com.ironsource.mobilcore;

public interface CallbackResponse {
    enum TYPE { INTERSTITIAL_CLOSED }

    void onConfirmation(TYPE type);
}
