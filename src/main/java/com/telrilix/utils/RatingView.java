/*
 * Builds a small rating prompt for a given LinearLayout. getView inflates it with one of three
 * prompts, chosen at random and shown in upper case. Tapping yes opens the app's store page and
 * shows a long toast; either button then clears the parent layout.
 */
package com.telrilix.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.coderz.catholic_prayers.R;

import java.util.Random;

public class RatingView implements View.OnClickListener {
    Context context;
    LinearLayout parentLayout;
    LayoutInflater inflater;
    View view;
    TextView ratingText, ratingYes, ratingNo;
    String[] ratingTexts = new String[]{"Like the app? Rate Now",
            "Send your feedback",
            "Let us know what you need in the next update?"};

    public RatingView(Context context, LinearLayout layout) {
        this.context = context;
        this.parentLayout = layout;
    }

    public View getView() {
        // The context must be an Activity; the cast fails for any other kind.
        inflater = ((Activity) context).getLayoutInflater();
        view = inflater.inflate(R.layout.rating_layout, null);
        ratingText = view.findViewById(R.id.rateText);
        ratingYes = view.findViewById(R.id.rateYes);
        ratingNo = view.findViewById(R.id.rateNo);
        ratingYes.setOnClickListener(this);
        ratingNo.setOnClickListener(this);
        Random rand = new Random();
        // nextInt(3) gives 0, 1 or 2, so each of the three prompts is equally likely.
        ratingText.setText(ratingTexts[rand.nextInt(ratingTexts.length)].toUpperCase());
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view == ratingYes) {
            String shareAppPath = context.getString(R.string.share_app_path);
            String appUrl = shareAppPath + context.getPackageName();
            Common.openUrl(context, appUrl);
            Common.showToast(context, "Please leave your valuable feedback in the Play Store Comments section", Toast.LENGTH_LONG);
        }
        // removeAllViews clears every child of the parent, not only this prompt.
        parentLayout.removeAllViews();
    }
}
