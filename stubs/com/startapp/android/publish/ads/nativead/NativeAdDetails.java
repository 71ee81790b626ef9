/* Stand-in for the StartApp SDK (not served here): no network, plain placeholder ads. */
package com.startapp.android.publish.ads.nativead;

public class NativeAdDetails {
    private final String title;

    NativeAdDetails(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
