/* Stand-in for the StartApp SDK (not served here): no network, plain placeholder ads. */
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A placeholder banner: a dark blue bar with its name. */
public class Banner extends TextView {
    public Banner(Activity activity, final BannerListener listener) {
        super(activity);
        setText("StartApp banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x1A, 0x23, 0x7E));
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveAd(Banner.this);
            }
        });
    }
}
