/*
 * Shows a dialog with a message text and a progress bar from dialog_speak. Callers set or read the
 * message with say and getSay and toggle the bar with the loading methods. The view references
 * come from the inflated view, so these calls work as soon as a constructor returns, before the
 * dialog is shown.
 */
package com.wellalor.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kimiko.xm.R;

/**
 * 自定义对话框
 * 
 */
public class SpeakDialog extends Dialog {

	private Context mContext;
	private View contentView;
	private TextView result;
	private ProgressBar progressBar;

	public SpeakDialog(Context context) {
		super(context);
		mContext = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_speak, null);
		initViews();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
		// Looks the same two views up again in the same inflated view, so the fields keep pointing
		// at the views now on screen.
		initViews();
	}

	public SpeakDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_speak, null);
		setContentView(contentView);
		initViews();
	}


	// 加载View
	private void initViews() {
		result = (TextView) contentView.findViewById(R.id.textViewMessage);
		progressBar =  (ProgressBar) contentView.findViewById(R.id.progressBar);
	}

	public void say(String say) {
		result.setText(say);
	}

	public void startLoadingAnimation() {
		progressBar.setVisibility(View.VISIBLE);
	}
	
	public void stopLoadingAnimation(){
		// GONE hides the bar and also removes the space it took in the layout, unlike INVISIBLE.
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Returns the text last passed to say, or the layout's own initial text if say was never
	 * called.
	 */
	public String getSay() {
		return result.getText().toString();
	}
}
