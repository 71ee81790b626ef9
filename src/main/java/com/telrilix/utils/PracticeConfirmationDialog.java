/*
 * Asks the user to choose practice or test and reports the choice to the caller's Handler as a
 * Message: what is 1 for practice and 2 for test. The dialog cannot be cancelled, so one of the
 * two buttons is the only way out.
 */
package com.telrilix.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.coderz.catholic_prayers.R;

public class PracticeConfirmationDialog extends Dialog implements View.OnClickListener {
	private Activity context;
	private Button btnPractice;
	private Button btnTest;
	private TextView tvMessage;
	private Handler handler;
	private Message message;
	
	public PracticeConfirmationDialog(Activity context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		setContentView(R.layout.pract_or_test_dialog);
		btnPractice = findViewById(R.id.btnPractice);
		btnTest = findViewById(R.id.btnTest);
		tvMessage = findViewById(R.id.tvMessage);

		Spanned htmlBody = Common.getHTMLBody(context.getString(R.string.practice_or_test_confirm));
		tvMessage.setText(htmlBody);
		Common.setUserFont(context, tvMessage, 16);
		Common.setUserFont(context, btnPractice, 16);
		Common.setUserFont(context, btnTest, 16);
		
		btnPractice.setOnClickListener(this);
		btnTest.setOnClickListener(this);
		// The Message is created in onCreate, which runs before any button can be clicked, so
		// onClick always has one to fill.
		message = new Message();
	}
	
	@Override
	public void onClick(View v) {
		this.dismiss();
		if(v == btnPractice) {
			message.what = 1;
		} else {
			message.what = 2;
		}
		handler.sendMessage(message);
	}
}
