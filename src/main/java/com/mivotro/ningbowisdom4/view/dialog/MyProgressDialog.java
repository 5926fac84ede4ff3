/*
 * Adds nothing to FindProgressDialog except a constructor that passes the context through, so both
 * dialogs behave the same.
 */
package com.mivotro.ningbowisdom4.view.dialog;

import android.content.Context;

import com.mivotro.ningbowisdom4.view.FindProgressDialog;

/**
 * 加载中...进度对话框, 与FindProgressDialog相同(使用其静态方法)
 */
public class MyProgressDialog extends FindProgressDialog {

	public MyProgressDialog(Context context) {
		super(context);
	}
}
