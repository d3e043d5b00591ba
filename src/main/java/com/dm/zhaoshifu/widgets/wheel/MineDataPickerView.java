/*
 * A bottom date picker made of five WheelViews, laid over the host Activity's content view.
 * getDate and getDate1 both go through show, which fills the wheels, sets the starting selection
 * and attaches the root with a slide-in animation. Changing the year or month rebuilds the day
 * wheel through setDays. submit formats the picked values, passes them with a code to the listener
 * and detaches the root. show sets firstYear and withTime, and setDays and submit read them, so
 * show has to run before a selection means anything.
 */
package com.dm.zhaoshifu.widgets.wheel;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.dm.zhaoshifu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期选择器，盖在 Activity 内容之上。
 * getDate()：出生日期，回调 "yyyy-MM-dd" 和年龄；getDate1()：预约时间，回调 "yyyy-MM-dd HH:mm"。
 */
public class MineDataPickerView {

    public interface PickerViewListener {
        void BackViewData(String data, int code);
    }

    private final Activity activity;
    private final View root;
    private final WheelView year, month, day, hour, min;
    private PickerViewListener listener;
    private boolean withTime;
    private int firstYear;

    public MineDataPickerView(Context context) {
        // The context must be an Activity: the cast throws otherwise, and show adds the view to
        // that Activity's content frame.
        activity = (Activity) context;
        // Inflated without a parent; the view only joins a window in show.
        root = LayoutInflater.from(context).inflate(R.layout.widget_mine_data_picker_view, null);
        year = (WheelView) root.findViewById(R.id.year);
        month = (WheelView) root.findViewById(R.id.month);
        day = (WheelView) root.findViewById(R.id.day);
        hour = (WheelView) root.findViewById(R.id.hour);
        min = (WheelView) root.findViewById(R.id.min);
        year.setLabel("年");
        month.setLabel("月");
        day.setLabel("日");
        hour.setLabel("时");
        min.setLabel("分");
        // 年、月变化时重新计算当月天数
        year.setOnItemSelectedListener(index -> setDays());
        month.setOnItemSelectedListener(index -> setDays());
        // Taps that reach the root itself close the picker without calling the listener.
        root.setOnClickListener(v -> dismiss());
        root.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
    }

    public void setPickerViewListener(PickerViewListener listener) {
        this.listener = listener;
    }

    /** 选出生日期（近 100 年） */
    public void getDate() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year wheel runs from 100 years ago to this year (101 entries), with 25 years ago
        // preselected, plus January, day 1 and the time wheels hidden. For example, in year Y the
        // wheel holds Y-100..Y and item 75 is selected.
        show(false, thisYear - 100, 101, thisYear - 25, 0, 1, 0, 0);
    }

    /** 选预约的日期和时间（今年和明年），默认当前时间 */
    public void getDate1() {
        Calendar now = Calendar.getInstance();
        // Offers this year and next. Calendar's month is already zero-based, which matches the
        // month wheel's index.
        show(true, now.get(Calendar.YEAR), 2, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    private void show(boolean withTime, int firstYear, int years, int y, int m, int d, int h, int mi) {
        this.withTime = withTime;
        this.firstYear = firstYear;
        // Entries are zero-padded strings, and index i stands for the year firstYear + i.
        year.setAdapter(new ArrayWheelAdapter<>(numbers(firstYear, years)));
        year.setCurrentItem(y - firstYear);
        // Twelve entries, 01..12, so the item index equals Calendar's month value.
        month.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12)));
        month.setCurrentItem(m);
        // Runs after year and month are set, so the day count fits that month. The following
        // setCurrentItem then replaces the index that setDays kept.
        setDays();
        day.setCurrentItem(d - 1);
        hour.setAdapter(new ArrayWheelAdapter<>(numbers(0, 24)));
        hour.setCurrentItem(h);
        min.setAdapter(new ArrayWheelAdapter<>(numbers(0, 60)));
        min.setCurrentItem(mi);
        hour.setVisibility(withTime ? View.VISIBLE : View.GONE);
        min.setVisibility(withTime ? View.VISIBLE : View.GONE);
        // Attaches only when not already shown, so a second call refreshes the wheels without
        // adding the view twice.
        if (root.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(root);
            root.findViewById(R.id.content_container).startAnimation(AnimationUtils.loadAnimation(activity,
                    PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
        }
    }

    private void setDays() {
        Calendar c = Calendar.getInstance();
        // Clearing the calendar leaves getActualMaximum depending only on the year and month set
        // here.
        c.clear();
        c.set(firstYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        // setAdapter resets the selection to 0, so the old index is saved first. setCurrentItem
        // clamps it: day index 30 (day 31) becomes 29 (day 30) when moving to a 30-day month.
        int keep = day.getCurrentItem();
        day.setAdapter(new ArrayWheelAdapter<>(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH))));
        day.setCurrentItem(keep);
    }

    private static ArrayList<String> numbers(int from, int count) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            // Pads to two digits, so 5 becomes 05. Wider numbers such as years are left unchanged.
            list.add(String.format(Locale.CHINA, "%02d", i));
        }
        return list;
    }

    private void submit() {
        int y = firstYear + year.getCurrentItem();
        // Wheel indexes are zero-based, hence the +1 for month and day. For example, month item 2
        // gives 03 and day item 9 gives 10, and year item 75 gives firstYear + 75.
        String data = String.format(Locale.CHINA, "%d-%02d-%02d", y, month.getCurrentItem() + 1, day.getCurrentItem() + 1);
        // For birth dates, code is the age by calendar year only: this year minus the picked year,
        // ignoring month and day.
        int code = Calendar.getInstance().get(Calendar.YEAR) - y;
        if (withTime) {
            data += String.format(Locale.CHINA, " %02d:%02d", hour.getCurrentItem(), min.getCurrentItem());
            // In time mode the string gains " HH:mm" and code is always 0.
            code = 0;
        }
        if (listener != null) {
            listener.BackViewData(data, code);
        }
        dismiss();
    }

    private void dismiss() {
        // Does nothing when the picker is already detached, so the backdrop, Cancel and submit can
        // all call it.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
