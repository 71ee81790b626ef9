/* Stand-in for the AppBrain SDK (not served here): no network, plain placeholder ads. */
package com.appbrain;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A placeholder banner: a dark green bar with its name, whatever its design and colours. */
public class AppBrainBanner extends TextView {
    public enum BannerSize {
        RESPONSIVE
    }

    public AppBrainBanner(Context context) {
        super(context);
        setText("AppBrain banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20));
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }

    public void setColors(int colors) {
    }

    public void setDesign(int design) {
    }

    public void setTitleIndex(int titleIndex) {
    }

    public void setAdId(AdId adId) {
    }

    public void setSize(BannerSize size) {
    }
}
