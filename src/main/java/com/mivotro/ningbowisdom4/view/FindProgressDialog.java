/*
 * Shows one shared "loading" dialog that sits in the centre of the screen, cannot be dismissed by
 * touching outside it, and shows a message. Callers open it with one of the two createDialog
 * overloads and close it with stopProgressDialog. The static field holds the current dialog.
 * onWindowFocusChanged starts the spinner animation once the window gets focus.
 */
package com.mivotro.ningbowisdom4.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;

/**
 * 加载中...进度对话框
 */
public class FindProgressDialog extends Dialog {

    /**
     * Kept so the shared-instance check can compare activities and so the animation can be loaded
     * from it.
     */
    private Context context = null;
    /**
     * One shared instance across all activities; the first overload builds a new one for an
     * activity other than the one it was made for.
     */
    private static FindProgressDialog customProgressDialog = null;

    public FindProgressDialog(Context context){
        super(context);
        this.context = context;
    }

    public FindProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * keepActivity decides what the back key does: with false, back closes the dialog and finishes
     * the calling activity; with true, it only closes the dialog.
     */
    public static void createDialog(final Activity context, String message, final boolean keepActivity){
        // Reuses the existing dialog only when it was built for this activity.
        if(customProgressDialog == null || customProgressDialog.context != context)
            customProgressDialog = new FindProgressDialog(context,R.style.MyProgressTheme);

        // The layout, gravity, key listener and text are set again on every call, so a reused
        // dialog picks up the new message and the new keepActivity choice.
        customProgressDialog.setContentView(R.layout.layout_mydialog_bar);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        TextView tvMsg = (TextView)customProgressDialog.findViewById(R.id.id_tv_loadingmsg);
        customProgressDialog.setCanceledOnTouchOutside(false);
        customProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if(!keepActivity){
                        context.finish();
                    }
                    // Returning true consumes the back key, so the activity does not handle it a
                    // second time.
                    return true;
                }
                return false;
            }
        });
        if (tvMsg != null){
            // A null message falls back to the default loading string resource.
            if(message == null) {
                tvMsg.setText(R.string.string_loading);
            }else {
                tvMsg.setText(message);
            }
        }
        customProgressDialog.show();
    }

    /**
     * Same setup as the String overload, but it builds a new dialog on every call and takes the
     * message as a string resource id.
     */
    public static void createDialog(final Activity context, int stringId, final boolean keepActivity){
        customProgressDialog = new FindProgressDialog(context, R.style.MyProgressTheme);
        customProgressDialog.setContentView(R.layout.layout_mydialog_bar);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        TextView tvMsg = (TextView)customProgressDialog.findViewById(R.id.id_tv_loadingmsg);
        customProgressDialog.setCanceledOnTouchOutside(false);
        customProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if(!keepActivity){
                        context.finish();
                    }
                    return true;
                }
                return false;
            }
        });
        if (tvMsg != null){
            tvMsg.setText(stringId);
        }
        try{
            // Any exception thrown by show is swallowed, so the call returns normally even when
            // the dialog cannot be displayed.
            customProgressDialog.show();
        }catch (Exception e){
        }
    }

    /**
     * Clearing the field after dismiss makes the next createDialog build a fresh dialog; calling
     * this while no dialog is open does nothing.
     */
    public static void stopProgressDialog(){
        if (customProgressDialog != null){
            customProgressDialog.dismiss();
            customProgressDialog = null;
        }
    }

    /**
     * Loads the animation with this dialog's own context but starts it on the image view of the
     * shared instance; nothing happens once stopProgressDialog has cleared that instance.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus){

        if (customProgressDialog == null){
            return;
        }

        ImageView imageView = (ImageView) customProgressDialog.findViewById(R.id.loadingImageView);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this.context, R.anim.normal_progressbar_animation_out);

        imageView.startAnimation(hyperspaceJumpAnimation);
    }
}
