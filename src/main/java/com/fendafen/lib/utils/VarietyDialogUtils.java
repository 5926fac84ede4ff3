/*
 * Shows a yes/no alert asking whether to create a home-screen shortcut. Confirming calls
 * AndroidUtils.addShortCut before notifying the listener, and cancelling dismisses the dialog and
 * then notifies it.
 */
package com.fendafen.lib.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class VarietyDialogUtils {

    // 提示创建桌面快捷方式
    public static void showShortCutDialog(final Context _context, final ShowShortCutListener _showShortCutListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        builder.setTitle("提示");
        builder.setMessage("是否创建桌面快捷方式?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AndroidUtils.addShortCut(_context);
                // The listener is optional, and with null the shortcut is still added on confirm.
                if (_showShortCutListener != null)
                    _showShortCutListener.positive();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (_showShortCutListener != null)
                    _showShortCutListener.negative();
            }
        });
        builder.create().show();
    }

    public interface ShowShortCutListener {
        public void positive();
        public void negative();
    }
}
