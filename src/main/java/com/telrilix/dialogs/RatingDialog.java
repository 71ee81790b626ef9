/*
 * Shows an untitled dialog with three buttons: rate the app, open an offer wall, or send feedback
 * by mail. Whichever is tapped, its action runs and the dialog closes.
 */
package com.telrilix.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.appbrain.AppBrain;
import com.coderz.catholic_prayers.R;
import com.telrilix.utils.Common;

public class RatingDialog extends DialogFragment implements View.OnClickListener {

    public RatingDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before content is added to the window, so it
        // comes before the inflate.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.rating_alert, container);
        rootView.findViewById(R.id.rate_now).setOnClickListener(this);
        rootView.findViewById(R.id.feedback_btn).setOnClickListener(this);
        rootView.findViewById(R.id.rate_more_apps).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The dialog is retained: when the screen is re-created, its old window's dismissal must
        // not remove it.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

        // The three checks are separate ifs, but the ids differ, so at most one action runs per
        // click.
        if (v.getId() == R.id.rate_now) {
            String shareAppPath = getString(R.string.share_app_path);
            // The rating address is the share_app_path string with this package's name appended.
            String appUrl = shareAppPath + getActivity().getPackageName();
            Common.openUrl(getActivity(), appUrl);
        }

        if (v.getId() == R.id.rate_more_apps) {
            AppBrain.getAds().showOfferWall(getActivity());
        }

        if (v.getId() == R.id.feedback_btn) {
            String subject = "Feedback - " + getString(R.string.app_name) + " Android";
            String to = "";
            Common.sendMail(getActivity(), 1, subject, to);
        }

        // Dismisses after any click, including one on a view that matches none of the three ids.
        dismiss();
    }
}
