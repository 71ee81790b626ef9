/* Stand-in for the AppBrain SDK (not served here): no network, plain placeholder ads. */
package com.appbrain;

public interface InterstitialListener {
    enum InterstitialError {
        NO_FILL, ERROR
    }

    void onAdLoaded();

    void onAdFailedToLoad(InterstitialError error);

    void onPresented();

    void onDismissed(boolean clicked);

    void onClick();
}
