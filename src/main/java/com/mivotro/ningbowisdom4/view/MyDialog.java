/*
 * Progress dialog built on the library dialog class with a layout that holds a percent label and a
 * horizontal progress bar. Callers fetch both views through the getters to update progress and can
 * store a maximum value alongside them.
 */
package com.mivotro.ningbowisdom4.view;

import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.fendafen.lib.widget.JLDialog;

public class MyDialog extends JLDialog {
	private Context context;
	private TextView percentTxtView;
	private ProgressBar processBar;
	private int max;

	public MyDialog(Context context) {
		super(context, R.layout.layout_progress_dialog);
		this.context = context;
	}

	/**
	 * Fills the two view fields from the dialog layout; until this has run, both getters return
	 * null.
	 */
	@Override
	public void initSetting(Window window) {
		percentTxtView = (TextView) findViewById(R.id.progress_txt);
		processBar = (ProgressBar) findViewById(R.id.progressbar_Horizontal);
	}

	public TextView getPercentTxtView() {
		return percentTxtView;
	}

	public ProgressBar getProcessBar() {
		return processBar;
	}

	public int getMax() {
		return max;
	}

	/**
	 * Only stores the value for callers to read back with getMax; it is not passed to the progress
	 * bar here.
	 */
	public void setMax(int max) {
		this.max = max;
	}

}
