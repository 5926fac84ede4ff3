/*
 * Gives a JLDialog the codeshare layout id and makes it cancel when the user touches outside the
 * window.
 */
package com.mivotro.ningbowisdom4.widget;

import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

import com.mivotro.ningbowisdom.ui.R;
import com.fendafen.lib.widget.JLDialog;

public class CodeShareDialog extends JLDialog {
	private ImageView code_img;
	public CodeShareDialog(Context context) {
		super(context);
		this.layoutId = R.layout.layout_codeshare_dialog;
	}
	@Override
	public void initSetting(Window window) {
		setCanceledOnTouchOutside(true);
	}
}
