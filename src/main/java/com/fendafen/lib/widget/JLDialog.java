/*
 * Base AlertDialog that shows a layout given by resource id and lets subclasses wire up its views
 * in initSetting.
 */
package com.fendafen.lib.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public abstract class JLDialog extends AlertDialog {
	public int layoutId;

	public JLDialog(Context context) {
		super(context);
	}

	public JLDialog(Context context, int layoutId) {
		super(context);
		this.layoutId = layoutId;
	}
	
	public void open() {
		// setContentView comes after show, which builds the window, and replaces its content with
		// a fresh inflation of layoutId. initSetting therefore sees that copy.
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(layoutId, null);
		setView(layout);
		show();
		setCanceledOnTouchOutside(false);
		Window window = getWindow();
		window.setContentView(layoutId);
		initSetting(window);
	}

	public void close() {
		dismiss();
	}

	public abstract void initSetting(Window window);
}
