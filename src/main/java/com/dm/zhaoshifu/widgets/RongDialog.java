/*
 * Shows a two-option dialog built from the dialog_rong layout and reports which text was tapped to
 * a DialogListener. Each showDialog call builds and shows a new AlertDialog and fills in the upper
 * and lower texts. A tap on either text dismisses the dialog and passes code 1 (upper) or 2
 * (lower) to the listener. setOnDialogListener stores the listener on this instance and also in a
 * static field.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dm.zhaoshifu.R;

public class RongDialog {
    private Button btn_ok;

    private Button btn_canal;


    private AlertDialog builder;

    /**
     * Static and shared: a listener set on any instance becomes the fallback for every RongDialog
     * whose own listener is null.
     */
    public static DialogListener listener;

    private DialogListener ownListener;

    public void setOnDialogListener(DialogListener dialogListener) {
        RongDialog.listener = dialogListener;
        ownListener = dialogListener;
    }


    /**
     * 方法注释：加载通用的Dialog，
     *
     *
     * @param context
     */
    public void showDialog(Context context,String textUp,String textDown) {

        builder = new AlertDialog.Builder(context).create();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rong, null);

        builder.setCancelable(true);
        builder.show();
        builder.getWindow().setContentView(view);

        TextView tv_lahei = (TextView) view.findViewById(R.id.tv_lahei);
        TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);

        tv_delete.setText(textUp);

        // A null or empty lower text hides that option, though its text is still set.
        if(TextUtils.isEmpty(textDown)){
            tv_lahei.setVisibility(View.GONE);
        }
        tv_lahei.setText(textDown);


        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                builder.dismiss();
                DialogListener target = ownListener != null ? ownListener : listener;
                if (target != null)
                    target.okClick(view,1);
            }
        });

        tv_lahei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                builder.dismiss();
                DialogListener target = ownListener != null ? ownListener : listener;
                if (target != null)
                    target.okClick(view,2);
            }
        });
    }

    /**
     * Valid only after showDialog, which creates builder.
     */
    public void dismiss() {
        builder.dismiss();
    }

    public interface DialogListener {
        public void okClick(View view,int i);
    }


}
