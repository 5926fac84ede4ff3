/*
 * Collects a feedback message and a phone number, then posts them to the server in the background.
 * The phone field is prefilled from shared preferences. Submitting checks that the message is
 * non-empty and that the phone has 11 or 14 characters, then starts MessageTask. The task shows a
 * progress dialog, posts phone, msg and version, and reads resultCode. On "200" it saves the phone
 * back and closes the screen; otherwise it shows a failure toast.
 */
package com.mivotro.ningbowisdom4.ui.set;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.NingBoApp;
import com.mivotro.ningbowisdom4.common.InitHeaderActivity;
import com.mivotro.ningbowisdom4.util.SharedPreferencesHelper;
import com.mivotro.ningbowisdom4.view.dialog.MyProgressDialog;
import com.fendafen.lib.utils.AndroidUtils;
import com.fendafen.lib.utils.HttpConBase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedBackActivity extends InitHeaderActivity {
	private EditText fbEdt, phoneEdt;
	private Button submitBtn;
	private RelativeLayout area_header;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_feedback);
		initHeader("意见反馈");
		initMainView();
	}

	private void initMainView() {
		 
	      area_header=( RelativeLayout)findViewById(R.id.area_header);
	      area_header.setVisibility(View.VISIBLE);
		
		fbEdt = (EditText) findViewById(R.id.fb_edt);
		phoneEdt = (EditText) findViewById(R.id.phone_edt);
		submitBtn = (Button) findViewById(R.id.fb_submit_btn);
		// 获取保存的手机号进行显示
		String userPhoneStr = SharedPreferencesHelper.getSingleSP(getApplicationContext()).getString("user_phone", "");
		// An empty or blank saved number leaves the field as the layout defines it.
		if (userPhoneStr != null && userPhoneStr.trim().length() > 0) {
			phoneEdt.setText(userPhoneStr);
		}
		// The activity itself is the listener, so clicks reach onClick below, which first hands
		// them to the superclass.
		submitBtn.setOnClickListener(this);
		fbEdt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// This only warns and does not cut the text. It fires again on every change while
				// the text has 200 or more characters.
				if (s.length() >= 200) {
					Toast.makeText(FeedBackActivity.this, "超出200个字数限制了哦！", Toast.LENGTH_SHORT)
							.show();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == submitBtn) {
			// 发送留言反馈
			String fbStr = fbEdt.getText().toString().trim();
			// The message is trimmed first, so whitespace-only input counts as empty.
			if (fbStr.length() <= 0) {
				Toast.makeText(this, "你还没有提交反馈信息哦~", Toast.LENGTH_SHORT).show();
			} else {
				String phoneStr = phoneEdt.getText().toString().trim();
				// Only the length of the trimmed text is checked, not its characters: 11 or 14
				// characters pass, while 12 fail.
				if (phoneStr.length() != 11 && phoneStr.length() != 14) {
					Toast.makeText(this, "手机号码格式不正确~", Toast.LENGTH_SHORT).show();
				} else {
					// The arguments are read by position in doInBackground: params[0] is the phone
					// and params[1] is the message.
					new MessageTask().execute(phoneStr, fbStr);
				}
			}
		}
	}

	// 发送留言反馈
	private class MessageTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			MyProgressDialog.createDialog(FeedBackActivity.this,
					R.string.string_loading, true);
		}

		@Override
		protected String doInBackground(String... params) {
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("phone", params[0]);
			maps.put("msg", params[1]);
			maps.put("version",
					"androidV" + AndroidUtils.getAppVersion(FeedBackActivity.this));
			// code stays null if the post, the JSON parse or a missing resultCode throws, and
			// onPostExecute treats null as a failure.
			String code = null;
			try {
				String jsonData = HttpConBase.getJsonByPost(NingBoApp.BaseUrl4
						+ "inter_Index_feedbackMsg.html", maps, "utf-8");
				// The raw response is printed before parsing, so it is logged even when the JSON
				// is invalid.
				System.out.println(jsonData);
				JSONObject resultObj = new JSONObject(jsonData);
				code = resultObj.getString("resultCode");
			} catch (Exception e) {
				System.out.println(e);
				e.printStackTrace();
			}
			return code;
		}

		@Override
		protected void onPostExecute(String result) {
			// The dialog is closed before the result is checked, so it goes away on both success
			// and failure.
			MyProgressDialog.stopProgressDialog();
			super.onPostExecute(result);
			// 200 提交成功
			if (result != null && result.equals("200")) {
				// The phone is read from the field again at completion, so text edited during the
				// request is what gets stored.
				SharedPreferencesHelper.putPhone2SP(phoneEdt.getText().toString().trim(), FeedBackActivity.this);
				Toast.makeText(FeedBackActivity.this, "提交成功，我们会尽快答复您", Toast.LENGTH_SHORT)
						.show();
				finish();
			} else {
				Toast.makeText(FeedBackActivity.this, "提交留言失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
