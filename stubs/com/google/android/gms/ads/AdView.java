/* Stand-in for the AdMob SDK (not served here): no network, every load answers no fill. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
