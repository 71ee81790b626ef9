/*
 * Shows a cancelable, untitled dialog with a close button, a web view loaded from the bundled
 * Updates.html file, and the installed version name. onCreate inflates the layout and finds the
 * views in initScreen first. It then posts the content loading to a Handler, so that loading runs
 * once onCreate has returned; the posted code relies on those views already being found.
 */
package com.telrilix.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.coderz.catholic_prayers.R;
import com.telrilix.utils.Common;

public class Updates extends Dialog {

    private ImageButton btnClose;
    private TextView tvTitle;
    private WebView updateWebview;
    private TextView tvVersion;
    private String versionName;
    private Context context;
    private Handler handler;

    public Updates(Context context) {
        super(context);
        this.context = context;
        // A Handler made here binds to the constructing thread's looper, normally the UI thread,
        // which the web view and text views need.
        this.handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.updates);
        setCancelable(true);
        initScreen();

        handler.post(new Runnable() {
            @Override
            public void run() {
                // 1. Set Update Information
                updateWebview.loadData(Common.readFile(context, "Updates.html"), "text/html", "utf-8");
                try {
                    // If the package lookup fails, both the version line and the title keep
                    // whatever the layout gives them, since both are set inside the try.
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    String version = "Version : " + versionName;
                    tvVersion.setText(version);
                    tvTitle.setText("UPDATES");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 1. Initialize Screen
    private void initScreen() {
        tvTitle = findViewById(R.id.updateTitle);
        updateWebview = findViewById(R.id.updateWebview);
        tvVersion = findViewById(R.id.versionTv);
        btnClose = findViewById(R.id.btnClose);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Updates.this.dismiss();
            }
        });
    }
}
