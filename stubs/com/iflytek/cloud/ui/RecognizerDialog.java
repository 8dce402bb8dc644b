/*
 * Stand-in for the iFlytek cloud speech SDK (not served by any registry here); no speech
 * service is reached.
 */
package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The microphone's stand-in: a text field whose text is handed on as one recognized result. */
public class RecognizerDialog {
	private final Context context;
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, InitListener initListener) {
		this.context = context;
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void show() {
		final EditText speech = new EditText(context);
		speech.setId(android.R.id.input);
		new AlertDialog.Builder(context).setTitle("请说话").setView(speech)
				.setPositiveButton("说完了", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String text = speech.getText().toString();
						if (text.length() == 0) {
							listener.onError(new SpeechError(10118, "您好像没有说话哦"));
							return;
						}
						try {
							JSONObject word = new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", text)));
							// This gives one result, always marked last, while the iFlytek dialog
							// may give several, only the final one marked last.
							listener.onResult(new RecognizerResult(new JSONObject().put("ws", new JSONArray().put(word)).toString()), true);
						} catch (JSONException e) {
							throw new IllegalStateException(e);
						}
					}
				}).show();
	}
}
