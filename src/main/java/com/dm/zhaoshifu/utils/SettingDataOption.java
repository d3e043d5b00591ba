/*
 * Shows a bottom-sheet dialog with two wheels of whole hours, 00:00 to 23:00, for picking a start
 * time and an end time. The constructor builds the hour lists, inflates the layout and creates the
 * dialog once; setDate binds the wheels and buttons and shows the dialog. On submit, the wheel
 * positions become a display range plus a comma list of covered hours built by getDate, and both
 * go to the TimeChangeListener. A start at or after the end is treated as a span that crosses
 * midnight.
 */
package com.dm.zhaoshifu.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.widgets.wheel.ArrayWheelAdapter;
import com.dm.zhaoshifu.widgets.wheel.OnItemSelectedListener;
import com.dm.zhaoshifu.widgets.wheel.WheelView;

import java.util.ArrayList;

public class SettingDataOption {

    private Context context;
    /**
     * Both lists hold the same 24 values in the same order, so an index means the same hour in
     * either list; getDate looks hours up only in start_list.
     */
    private ArrayList<String> start_list;
    private ArrayList<String> end_list;
    private WheelView wv_option1;
    private WheelView wv_option2;
    public TimeChangeListener listener;
    /**
     * Updated when a wheel item is selected, and overwritten from the wheel positions on submit.
     */
    private String startTime;
    private String endTime;

    private Dialog dialog;
    private View view;

    public SettingDataOption(Context context) {
        this.context = context;
        start_list = new ArrayList<>();
        start_list.add("00:00");
        start_list.add("01:00");
        start_list.add("02:00");
        start_list.add("03:00");
        start_list.add("04:00");
        start_list.add("05:00");
        start_list.add("06:00");
        start_list.add("07:00");
        start_list.add("08:00");
        start_list.add("09:00");
        start_list.add("10:00");
        start_list.add("11:00");
        start_list.add("12:00");
        start_list.add("13:00");
        start_list.add("14:00");
        start_list.add("15:00");
        start_list.add("16:00");
        start_list.add("17:00");
        start_list.add("18:00");
        start_list.add("19:00");
        start_list.add("20:00");
        start_list.add("21:00");
        start_list.add("22:00");
        start_list.add("23:00");

        end_list = new ArrayList<>();
        end_list.add("00:00");
        end_list.add("01:00");
        end_list.add("02:00");
        end_list.add("03:00");
        end_list.add("04:00");
        end_list.add("05:00");
        end_list.add("06:00");
        end_list.add("07:00");
        end_list.add("08:00");
        end_list.add("09:00");
        end_list.add("10:00");
        end_list.add("11:00");
        end_list.add("12:00");
        end_list.add("13:00");
        end_list.add("14:00");
        end_list.add("15:00");
        end_list.add("16:00");
        end_list.add("17:00");
        end_list.add("18:00");
        end_list.add("19:00");
        end_list.add("20:00");
        end_list.add("21:00");
        end_list.add("22:00");
        end_list.add("23:00");

        // Inflated once with no parent, so every setDate call reuses this same view and dialog.
        view = LayoutInflater.from(context).inflate(R.layout.free_date_options, null);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * Must be called to show the picker. Each call binds the adapters, listeners and window layout
     * again and resets both wheels to 00:00.
     */
    public void setDate() {

        wv_option1 = (WheelView) view.findViewById(R.id.options1);
        wv_option1.setAdapter(new ArrayWheelAdapter<>(start_list, 4));
        wv_option1.setCurrentItem(0);

        wv_option2 = (WheelView) view.findViewById(R.id.options2);
        if (end_list != null) {
            wv_option2.setAdapter(new ArrayWheelAdapter<>(end_list));
        }
        // Matches the end wheel to the start wheel, which was just set to index 0.
        wv_option2.setCurrentItem(wv_option1.getCurrentItem());
        wv_option1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                Log.i(StatusBarCompat1.TAG, "onItemSelected: " + index);
                startTime = start_list.get(index);

            }
        });

        wv_option2.setLabel("结束时间");
        wv_option2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                endTime = end_list.get(index);
            }
        });
        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current positions directly, so the result matches what the wheels show
                // even if no selection callback has run.
                startTime = start_list.get(wv_option1.getCurrentItem());
                endTime = end_list.get(wv_option2.getCurrentItem());
                Log.i(StatusBarCompat1.TAG, "onClick:结束 " + start_list.get(wv_option2.getCurrentItem()));
                Log.i(StatusBarCompat1.TAG, "onClick:开始 " + start_list.get(wv_option1.getCurrentItem()));

                if (listener != null) {
                    // Equal hours give the listener a prompt text and an empty hour list.
                    // Otherwise the first two characters are compared as hours, and a later start
                    // splits the span at midnight. For example, 22:00 to 02:00 gives times
                    // "00:00,01:00,02:00" + "," + "22:00,23:00".
                    if (endTime.equals(startTime)) {
                        listener.TimeBack("请选取一个时间段", "");
                    } else if (Integer.valueOf(startTime.substring(0, 2)) >= Integer.valueOf(endTime.substring(0, 2))) {
                        // the range wraps past midnight
                        listener.TimeBack(startTime + "-" + endTime, getDate("00:00", endTime) + "," + getDate(startTime, "23:00"));
                    } else {
                        // Plain span: 08:00 to 11:00 gives time "08:00-11:00" and times
                        // "08:00,09:00,10:00,11:00", with both ends included.
                        listener.TimeBack(startTime + "-" + endTime, getDate(startTime, endTime));
                    }
                }
                // The dialog is dismissed whether or not a listener is set.
                dialog.dismiss();
            }
        });
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity, y = 0 and the full screen width from BaseActivity pin the dialog as a
        // sheet along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.pop_anim_style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = BaseActivity.mScreenWidth;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        // Avoids calling show on a dialog that is already on screen when setDate runs again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns startTime followed by each later hour up to and including endTime, found by index in
     * start_list. An hour not in the list keeps index 0. When endTime's index is not above
     * startTime's, the loop adds nothing and only startTime is returned.
     */
    public String getDate(String startTime, String endTime) {
        String s = startTime;
        int start = 0;
        int end = 0;
        for (int i = 0; i < start_list.size(); i++) {
            if (startTime.equals(start_list.get(i))) {
                start = i;
            }
            if (endTime.equals(start_list.get(i))) {
                end = i;
            }
        }
        for (int j = start + 1; j < end + 1; j++) {
            s = s + "," + start_list.get(j);
        }
        Log.i(StatusBarCompat1.TAG, "getDate:111 " + s);
        Log.i(StatusBarCompat1.TAG, "getDate: " + start);
        Log.i(StatusBarCompat1.TAG, "getDate: " + end);
        return s;
    }

    /**
     * time is the display range, such as "08:00-11:00"; times is the comma list of hours, or empty
     * when the chosen span is empty.
     */
    public interface TimeChangeListener {
        void TimeBack(String time, String times);
    }

    public void setTimeChangeListener(TimeChangeListener listener) {
        this.listener = listener;
    }
}
