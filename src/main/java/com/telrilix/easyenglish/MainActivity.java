package com.telrilix.easyenglish;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.coderz.catholic_prayers.R;
import com.telrilix.utils.Common;
import com.telrilix.utils.Utils;

/**
 * The main screen: sets up the toolbar title, ads, the daily reminder, the banner, and the
 * updates, rating and welcome messages.
 */
public class MainActivity extends AppCompatActivity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The title shows in toolbar_title, not in the toolbar's own title view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Common.setFontForActionBarTitle(this, true, handler);
        Common.getInstance().setPageTitle(this, getString(R.string.app_name));

        Common.getInstance().initAds(this);
        Common.getInstance().startService(this);
        Common.addBanner(this, findViewById(R.id.bannerLayout), false, false, handler);

        Common.showUpdates(this);
        Common.showRatingDialog(this);
        Common.addRatingLayout(this);
        Utils.showWelcomeMessage(this, handler);
        Common.showUpdateMessage(this, getString(R.string.updates));
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            Common.shutDown();
        }
        super.onDestroy();
    }
}
