/*
 * Shows a progress dialog built from the update_app_dialog layout. showDialog must run before
 * setProgress, because showDialog creates the dialog and finds the bar and message views that
 * setProgress writes to. setProgress closes the dialog itself once progress reaches 99.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dm.zhaoshifu.R;

public class UpDataDialog {

    private Button btn_ok;
    private TextView tv_message;
    private ProgressBar progressBar;

    private int progress;

    private AlertDialog builder;

    public static DialogListener listener;

    public void setProgress(int p){
        progress = p;
        progressBar.setProgress(progress);
        // For p = 42 the message reads "42%".
        tv_message.setText(p + "%");

        // The dialog closes once p reaches 99 or more.
        if(p >= 99 && builder != null){
            dismiss();
        }
    }

    public void setOnDialogListener(DialogListener dialogListener) {
        UpDataDialog.listener = dialogListener;
    }


    /**
     * 方法注释：加载通用的Dialog，
     *
     *
     * @param context
     */
    public void showDialog(Context context) {

        builder = new AlertDialog.Builder(context).create();

        View view = LayoutInflater.from(context).inflate(R.layout.update_app_dialog, null);

        // The dialog is not cancelable, so only dismiss() closes it, whether called by setProgress
        // or by a caller.
        builder.setCancelable(false);
        builder.show();
        builder.getWindow().setContentView(view);

        tv_message = (TextView) view.findViewById(R.id.dialog_massage);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);






    }

    public void dismiss() {
        builder.dismiss();
    }

    public interface DialogListener {
        public void okClick(View view);
    }


}
