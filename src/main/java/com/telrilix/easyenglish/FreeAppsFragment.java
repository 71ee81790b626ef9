/*
 * Builds a white list of StartApp native ad titles. onCreateView returns the list at once with an
 * empty adapter and starts the ad load. The listener then adds one row per received ad, so rows
 * appear only after the load finishes.
 */
package com.telrilix.easyenglish;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.common.inapp_purchase.utils.Logger;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Lists as many StartApp native ads as the argument "NumberOfAds" asks for.
 */
public class FreeAppsFragment extends Fragment {

    /**
     * The framework recreates fragments through this no-argument constructor, for example when the
     * activity is re-created.
     */
    public FreeAppsFragment() {
    }

    /**
     * The only caller passes false, and the list looks the same either way.
     */
    public FreeAppsFragment(boolean showTitle) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);

        final StartAppNativeAd nativeAd = new StartAppNativeAd(getActivity());
        // With no arguments the load asks for zero ads.
        int numberOfAds = getArguments() != null ? getArguments().getInt("NumberOfAds") : 0;
        nativeAd.loadAd(new NativeAdPreferences().setAdsNumber(numberOfAds), new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // Titles come from the captured nativeAd, not from the Ad parameter, and
                // adapter.add refreshes the list for each one.
                for (NativeAdDetails details : nativeAd.getNativeAds()) {
                    adapter.add(details.getTitle());
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // A failed load leaves the list empty.
                Logger.logError("FreeAppsFragment", "StartApp native ads failed to load");
            }
        });
        return listView;
    }
}
