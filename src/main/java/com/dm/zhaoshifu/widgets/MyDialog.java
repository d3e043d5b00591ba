/*
 * Builds and shows the app's pop-up dialogs: each show method inflates a layout, shows a fresh
 * dialog, puts that layout in its window, fills in the texts and wires the buttons. Callers first
 * set a listener, through a setter or the public fields, and then call a show method. Buttons
 * dismiss the dialog and report the click through DialogListener, DialogClickListener,
 * OrderDialogListener or Listener. Most methods keep their dialog in the shared builder field,
 * which dismiss() and the click handlers read at click time. The phone-verification dialog also
 * sends the entered code to the server through an RxJava chain and reports success through
 * listener.
 */
package com.dm.zhaoshifu.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.JsonDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import static com.dm.zhaoshifu.utils.StatusBarCompat1.TAG;

/**
 * 自定义对话框
 */
public class MyDialog {
    /**
     * Holds the dialog most recently shown by a field-based show method; each of those methods
     * replaces it. dismiss() and the button handlers read it when they run, so if two dialogs are
     * open from one instance, both act on the newer one. showDialog(Context) and DemendDialog use
     * a local Dialog of the same name instead, so dismiss() does not reach their dialogs.
     */
    private AlertDialog builder;
    /**
     * These fields are reassigned only by the methods whose layouts are read as Button views. The
     * methods that read the same ids as TextView use locals and leave these fields as they were.
     */
    private Button btn_ok;
    private Button btn_canal;
    /**
     * Two-callback listener read by the update, city, skill and order-taking dialogs. It is
     * public, so callers may also assign it directly instead of through setClickListener.
     */
    public DialogClickListener clickListener;
    /**
     * Single-callback listener for OK-style buttons. Several methods call it without a null check,
     * so it must be set before those buttons are pressed.
     */
    public DialogListener listener;
    /**
     * Read only by DemendDialog, which hands it the entered quote and description.
     */
    public OrderDialogListener orderDialogListener;
    /**
     * Read only by showComeny, which hands it the chosen account type.
     */
    public Listener listeners;
    /**
     * Selection flags for showComeny: company starts unselected and personal starts selected. They
     * belong to the instance and showComeny does not reset them, so reopening the dialog starts
     * from the last choice.
     */
    boolean iscom=false;
    boolean isper=true;

    public void setClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setOnOrderDialogListener(OrderDialogListener listener) {
        this.orderDialogListener = listener;
    }

    //弹出信息框

    public void showDialog(Context context, String title, String message) {
        // The dialog is not cancelable, so back and outside touches do not close it; only the two
        // buttons do. show() runs before setContentView because AlertDialog installs its own
        // layout when first shown, which would otherwise replace the custom view.
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog, null);
        builder.setCancelable(false);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);

        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView tv_message = (TextView) view.findViewById(R.id.dialog_massage);
        btn_ok = (Button) view.findViewById(R.id.update_dialog_ok);
        btn_canal = (Button) view.findViewById(R.id.update_dialog_canal);
        // An empty or null message hides the message line, leaving a dialog with only the title
        // and buttons.
        if (TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        tv_message.setText(message);
        // Cancel only closes the dialog; no listener hears about it.
        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        // OK closes the dialog first and then calls listener, which is not null-checked here.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                listener.okClick(v);
            }
        });
    }

    //弹出apk更新提示
    public void showUpDataDialog(Context context, String title, String message) {
        // Same setup as the three-argument showDialog, except that an empty message keeps its line
        // visible.
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog, null);
        builder.setCancelable(false);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);

        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView tv_message = (TextView) view.findViewById(R.id.dialog_massage);
        btn_ok = (Button) view.findViewById(R.id.update_dialog_ok);
        btn_canal = (Button) view.findViewById(R.id.update_dialog_canal);


        tv_title.setText(title);
        tv_message.setText(message);
        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button always closes the dialog, and calls clickListener only when it
                // is set. The OK button always closes it.
                if (clickListener != null) {
                    clickListener.cancelClick(v);
                }
                builder.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (clickListener != null) {
                    clickListener.okClick(v);
                    builder.dismiss();
                }
            }
        });
    }

    //弹出城市提示框
    public void showCityDialog(Context context, String title, String message) {
        // Both buttons close the dialog and then call clickListener. Neither handler checks it for
        // null, so it must be set beforehand.
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog, null);
        builder.setCancelable(false);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);

        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView tv_message = (TextView) view.findViewById(R.id.dialog_massage);
        btn_ok = (Button) view.findViewById(R.id.update_dialog_ok);
        btn_canal = (Button) view.findViewById(R.id.update_dialog_canal);

        if (TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        tv_message.setText(message);
        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                clickListener.cancelClick(v);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                clickListener.okClick(v);
            }
        });
    }

    //弹出拨打电话提示框
    public void showPhoneCallDialog(Context context, String phone) {
        // Uses the call-phone layout, with the number appended to the prompt as the title. OK only
        // closes the dialog and notifies listener, so any dialing is left to the caller.
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        builder.setCancelable(false);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);

        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        btn_ok = (Button) view.findViewById(R.id.update_dialog_ok);
        btn_canal = (Button) view.findViewById(R.id.update_dialog_canal);

        tv_title.setText("是否拨打电话" + phone);
        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                listener.okClick(v);
            }
        });
    }
    /**
     * Shows a title-only confirm dialog that back or an outside touch cannot close. Both buttons
     * report to clickListener after closing.
     */
    public void showSkillSend(Context context, String title) {
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        builder.setCancelable(false);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);

        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        // The buttons are read as TextView locals that shadow the Button fields, so this method
        // does not update those fields.
        TextView btn_ok = (TextView) view.findViewById(R.id.update_dialog_ok);
        TextView btn_canal = (TextView) view.findViewById(R.id.update_dialog_canal);


        tv_title.setText(title);


        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                clickListener.cancelClick(v);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                clickListener.okClick(v);
            }
        });
    }
    //弹出实名认证提示框
    public void showApliPayApprove(Context context, String title) {
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        // This dialog is cancelable, so back or an outside touch closes it without any callback.
        // Only the relabelled confirm button notifies listener.
        builder.setCancelable(true);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);

        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView btn_ok = (TextView) view.findViewById(R.id.update_dialog_ok);
        TextView btn_canal = (TextView) view.findViewById(R.id.update_dialog_canal);
        btn_canal.setText("取消");
        btn_ok.setText("现在认证");

        tv_title.setText(title);


        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                listener.okClick(v);
            }
        });
    }
    //弹出接单提示框
    public void showGetOrder(Context context, String title) {
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        // Relabels the buttons as accept and reject. Both go to clickListener, so the caller tells
        // them apart by okClick versus cancelClick.
        builder.setCancelable(true);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);

        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView btn_ok = (TextView) view.findViewById(R.id.update_dialog_ok);
        TextView btn_canal = (TextView) view.findViewById(R.id.update_dialog_canal);
        btn_ok.setText("接单");
        btn_canal.setText("残忍拒绝");

        tv_title.setText(title);


        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                clickListener.cancelClick(v);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                clickListener.okClick(v);
            }
        });
    }

    public void showDialog(Context context, String title, String message, String sure, String no) {
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog, null);
        builder.setCancelable(true);
        // The dialog was just created and is not yet showing, so isShowing returns false and
        // show() runs.
        if(!builder.isShowing()) {
            builder.show();
        }
        Window window = builder.getWindow();
        window.setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView tv_message = (TextView) view.findViewById(R.id.dialog_massage);
        btn_ok = (Button) view.findViewById(R.id.update_dialog_ok);
        btn_canal = (Button) view.findViewById(R.id.update_dialog_canal);
        btn_ok.setText(sure);
        btn_canal.setText(no);
        if (TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);

        }
        // The cancel button is forced visible even when the message is hidden, so this variant
        // always offers both labelled choices.
        btn_canal.setVisibility(View.VISIBLE);
        tv_title.setText(title);
        tv_message.setText(message);
        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                listener.okClick(v);
            }
        });
    }
   //退出登录提示框
    public void showLogoutDialog(Context context, String title, String sure, String no) {
        // Uses the logout layout, which has only a title and two buttons. The button texts come
        // from sure and no, and only OK calls listener.
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.logout_dialog, null);
        builder.setCancelable(false);
        if(!builder.isShowing()) {
            builder.show();
        }
        builder.getWindow().setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        btn_ok = (Button) view.findViewById(R.id.update_dialog_ok);
        btn_canal = (Button) view.findViewById(R.id.update_dialog_canal);
        btn_ok.setText(sure);
        btn_canal.setText(no);

        tv_title.setText(title);
        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                listener.okClick(v);
            }
        });
    }
    //带消息字号的单按钮提示框
    public void showDialog(Context context, String title, String message, String sure, String no,String textps) {
        // Shows a one-button notice with a custom message size. The no label is set, but the line
        // after the empty check hides the cancel button in every case.
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog, null);
        builder.setCancelable(false);
                if(!builder.isShowing()) {
                    builder.show();
                }
        builder.getWindow().setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView tv_message = (TextView) view.findViewById(R.id.dialog_massage);
        btn_ok = (Button) view.findViewById(R.id.update_dialog_ok);
        btn_canal = (Button) view.findViewById(R.id.update_dialog_canal);
        btn_ok.setText(sure);
        btn_canal.setText(no);
        if (TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);
            btn_canal.setVisibility(View.GONE);
        }
        btn_canal.setVisibility(View.GONE);
        tv_title.setText(title);
        // textps is parsed as a float and applied in scaled pixels, the unit setTextSize(float)
        // uses; for example "18" gives 18sp. Text that does not parse, or null, throws here,
        // before the buttons are wired.
        tv_message.setTextSize(Float.valueOf(textps));
        tv_message.setText(message);
        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if(listener!=null) {
                    listener.okClick(v);
                }
            }
        });
    }
    //单按钮提示框，标题或消息为空时隐藏
    public void showDialog(Context context, String title, String message,String ok) {
        // Shows a one-button notice labelled by ok. Any exception from show() is printed, and the
        // method goes on to fill the window.
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.my_dialog, null);
        builder.setCancelable(false);
        try{
            if(!builder.isShowing()) {
                builder.show();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        builder.getWindow().setContentView(view);
        // tv_layout belongs to the shared my_dialog layout, and only this variant hides it.
        TextView tv_layout= (TextView) view.findViewById(R.id.tv_layout);
        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView tv_message = (TextView) view.findViewById(R.id.dialog_massage);
        btn_ok = (Button) view.findViewById(R.id.update_dialog_ok);
        btn_canal = (Button) view.findViewById(R.id.update_dialog_canal);
        btn_ok.setText(ok);
        if (TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);

            btn_canal.setVisibility(View.GONE);
        }

        btn_canal.setVisibility(View.GONE);
        tv_layout.setVisibility(View.GONE);
        tv_title.setText(title);
        tv_message.setText(message);
        // equals is called directly on message and title, so both must be non-null. An empty title
        // also hides the title view, leaving only the message and the button.
        if(message.equals("")){
            tv_message.setVisibility(View.GONE);
        }if(title.equals("")){
            tv_title.setVisibility(View.GONE);
        }
        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                listener.okClick(v);
            }
        });
    }
    /**
     * Shows the demand layout in a styled Dialog held in a local variable, so dismiss() and the
     * builder field do not affect it.
     */
    public void showDialog(final Context context) {
        final Dialog builder = new Dialog(context, R.style.DemandDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_demand, null);
        builder.setCancelable(true);
        try{
            if(!builder.isShowing()) {
                builder.show();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        Window dialogWindow = builder.getWindow();
        dialogWindow.setContentView(view);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus 300 pixels; on a screen 1080 pixels wide the dialog
        // is 780 pixels wide.
        lp.width = BaseActivity.getScreenWidth()-300;
        dialogWindow.setAttributes(lp);
        // Roles follow the view ids, not the variable names: dialog_pay calls listener when it is
        // set and then closes, while dialog_ok only closes.
        final TextView btn_ok = (TextView) view.findViewById(R.id.dialog_ok);
        final TextView btn_canal = (TextView) view.findViewById(R.id.dialog_pay);
        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.okClick(v);
                }
                builder.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    //订单dialog
    public void DemendDialog(final Context context, String content, final String unt, String pic) {
        // Opens an editable quote form, prefilled with pic as the price and content as the
        // description. unt is shown as the unit after the currency sign.
        final Dialog builder = new Dialog(context, R.style.DemandDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order, null);
        builder.setCancelable(true);
        try{
            if(!builder.isShowing()) {
                builder.show();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        Window dialogWindow = builder.getWindow();
        dialogWindow.setContentView(view);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus 200 pixels, for example 880 on a screen 1080 pixels
        // wide.
        lp.width = BaseActivity.getScreenWidth()-200;
        dialogWindow.setAttributes(lp);
        // As in showDialog(Context), dialog_ok only closes and dialog_pay submits; only the
        // variable names are swapped.
        final TextView btn_canal = (TextView) view.findViewById(R.id.dialog_ok);
        final TextView btn_ok = (TextView) view.findViewById(R.id.dialog_pay);
        TextView tv_un= (TextView) view.findViewById(R.id.tv_un);
        tv_un.setText("元/"+unt);
        final EditText price= (EditText) view.findViewById(R.id.price);
        price.setText(pic);
        final EditText tv_content= (EditText) view.findViewById(R.id.tv_content);
        tv_content.setText(content);

        btn_canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "okClick: back11111");

                // A price that is blank after trimming shows a toast and closes the form without
                // calling orderDialogListener. Otherwise the listener gets the trimmed price
                // joined with the unit, so price "50" and unt "件" give "50元/件", plus the trimmed
                // description. The form closes whether or not a listener is set.
                if (TextUtils.isEmpty(price.getText().toString().trim())) {
                    MakeToast.showToast(context,"请完善报价信息");
                    builder.dismiss();
                }else {
                    if (orderDialogListener != null) {
                        Log.i(TAG, "okClick: back22222");
                        orderDialogListener.okClick(v, price.getText().toString().trim()+"元/"+unt,tv_content.getText().toString().trim());

                    }
                    builder.dismiss();
                }
            }
        });

    }

    /**
     * Closes the dialog held in the builder field, which is the one from the latest field-based
     * show method. The field is null until such a method has run, so call this only after one has.
     */
    public void dismiss() {
        builder.dismiss();
    }

    //是否绑定com
    public void showComeny(Context context) {
        // Lets the user choose between a company and a personal account, using two image toggles
        // backed by iscom and isper.
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bind, null);
        builder.setCancelable(false);
        try{
            if(!builder.isShowing()) {
                builder.show();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        builder.getWindow().setContentView(view);

        final ImageView iv_com= (ImageView) view.findViewById(R.id.iv_com);
        final ImageView iv_per= (ImageView) view.findViewById(R.id.iv_per);
        // Tapping the company image always greys and deselects personal, then toggles company; the
        // personal handler does the same the other way round. After any tap at most one flag is
        // true, and both can end up false.
        iv_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_per.setImageResource(R.mipmap.per_grey);
                isper=false;
                if(iscom){
                    iv_com.setImageResource(R.mipmap.com_gray);
                    iscom=false;
                }else {
                    iv_com.setImageResource(R.mipmap.com_blue);
                    iscom=true;
                }
            }
        });
        iv_per.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_com.setImageResource(R.mipmap.com_gray);
                iscom=false;
                if(isper){
                    iv_per.setImageResource(R.mipmap.per_grey);
                    isper=false;
                }else {
                    iv_per.setImageResource(R.mipmap.per_blue);
                    isper=true;
                }
            }
        });

        TextView update_dialog_canel = (TextView) view.findViewById(R.id.update_dialog_canel);
        TextView update_dialog_ok = (TextView) view.findViewById(R.id.update_dialog_ok);
        // Roles follow the ids: update_dialog_canel reports the choice, while update_dialog_ok
        // only closes. When listeners is set, the type sent is "1" for company, "2" for personal,
        // or null when neither is selected.
        update_dialog_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if(listeners!=null){
                    String type=null;
                    if(iscom){
                        type="1";
                    }
                    if(isper){
                        type="2";
                    }
                    listeners.Colik(type);
                }
            }
        });
        update_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });



    }
    public void setListener(Listener listener) {
        listeners = listener;
    }
    /**
     * Receives the account type from showComeny as "1", "2" or null.
     */
    public interface  Listener {
        void Colik(String type);

    }


   //弹出提示
    public void showTostDialog(Context context,String message) {
        // Shows a one-button message in the tost layout. The message goes into the title view, and
        // the button calls listener only when one is set.
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tost, null);
        builder.setCancelable(false);
        try{
            if(!builder.isShowing()) {
                builder.show();
            }}catch (Exception e){
            e.printStackTrace();
        }
        builder.getWindow().setContentView(view);

        TextView btn_ok = (TextView) view.findViewById(R.id.update_dialog_ok);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        dialog_title.setText(message);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if(listener!=null){
                    listener.okClick(v);
                }

            }
        });

    }
    //弹出验证码身份验证框
    public void showaccountDialog(final Context context, final String phone) {
        // Asks for a verification code for phone and passes it to BindPhone for checking.
        builder = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_account_phone, null);

        final EditText edt_code = (EditText) view.findViewById(R.id.edt_code);
        TextView dialog_ok = (TextView) view.findViewById(R.id.dialog_ok);
        TextView dialog_pay = (TextView) view.findViewById(R.id.dialog_pay);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // The regex masks the middle four digits of any run of eleven digits, so "12345678901"
        // shows as "123****8901". A number with fewer than eleven consecutive digits shows
        // unchanged, and phone must not be null.
        tv_title.setText(" 为了账户安全,系统将发送验证码给手机号"+phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")+"进行身份验证");
        builder.setCancelable(true);
        try{
            if(!builder.isShowing()) {
                builder.show();
            }}catch (Exception e){
            e.printStackTrace();
        }
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own layout has no text-input views,
        // which keeps the soft keyboard away from edt_code. Clearing the flag lets the keyboard
        // serve the custom view.
        builder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //如果软件盘没有显示，让软键盘弹出
        builder.getWindow().setContentView(view);
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        dialog_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows a toast and keeps the dialog open. Otherwise the request
                // starts and the dialog closes at once, before the server answers, so the result
                // arrives as a toast or a listener call after the dialog is gone.
                String code = edt_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    MakeToast.showToast(context,"请输入验证码");
                } else {
                   BindPhone(v,phone,context,code);
                    builder.dismiss();

                }
            }
        });

    }
    //验证验证码
    private void BindPhone(final View V,final String phoneNumber, final Context context, final String code) {
        // Fetches a server timestamp first, then calls Verifycode with that timestamp as a string,
        // the phone and the code. The network work runs on the io scheduler and results are
        // delivered on the main thread, so the toasts and the listener call run on the UI thread.
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
                    @Override
                    public Observable<JsonDataBean> call(TimeBean s) {
                        Log.i(TAG, "call: " + s.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class)
                                .Verifycode(s.getData().getTimestamp() + "", phoneNumber,code);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonDataBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is logged and reported to the user as a toast.
                        Log.i(TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(context,"验证失败，请检查网络");
                    }

                    @Override
                    public void onNext(JsonDataBean bean) {
                        Log.i(TAG, "onNext:3 " + bean.getMessage());

                        // Only a response code of 111 calls listener, passing the View of the
                        // button that started the check. Any other code shows the server's message
                        // as a toast.
                        if (bean.getCode() == 111) {

                            if(listener!=null){
                                listener.okClick(V);
                            }
                        } else {
                            MakeToast.showToast(context,bean.getMessage());
                        }
                    }
                });

    }

    /**
     * Callback for single-action buttons; it receives the clicked View.
     */
    public interface DialogListener {
        void okClick(View v);
    }

    /**
     * Callback pair for dialogs where both buttons report back. The handlers close the dialog
     * around these calls.
     */
    public interface DialogClickListener {
        void okClick(View v);

        void cancelClick(View v);

    }
    /**
     * Receives the quote from DemendDialog: price is the amount joined with its unit as text, and
     * cause is the trimmed description.
     */
    public interface OrderDialogListener {
        void okClick(View view,String price,String cause);

    }
}
