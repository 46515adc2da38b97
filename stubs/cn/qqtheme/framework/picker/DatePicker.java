/*
 * Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework, served by no registry here) in its
 * MONTH_DAY mode: a month wheel ("01".."12") and a day wheel ("01" up to the month's last day,
 * 29 for February since there is no year), each followed by its label, as a view that the caller
 * places itself (getContentView). The wheels are the PickerView stand-in's WheelView. When the
 * month changes, the day list follows it and a day past its end moves to the last day.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DatePicker extends DateTimePicker {

    private static final int[] DAYS_IN_MONTH = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private final Activity activity;
    private int backgroundColor = Color.WHITE;
    private DividerConfig dividerConfig = new DividerConfig();
    private int textColor = 0xFF0288CE;
    private int textSize = 16;
    private int offset = 3;
    private String monthLabel = "";
    private String dayLabel = "";
    private int month = 1;
    private int day = 1;
    private OnWheelListener onWheelListener;

    private LinearLayout contentView;
    private WheelView dayWheel;

    /**
     * The mode argument is ignored: this stub always builds month and day wheels, while
     * AndroidPicker's DatePicker uses the mode to choose between year-month-day, year-month and
     * month-day wheels.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * The year label is dropped since the stub has no year wheel; AndroidPicker's setLabel sets
     * the year label as well.
     */
    public void setLabel(String year, String month, String day) {
        monthLabel = month;
        dayLabel = day;
    }

    /** In sp. */
    public void setTextSize(int size) {
        textSize = size;
    }

    /** Rows shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** month 1..12, day 1..31 (kept inside the month). */
    public void setSelectedItem(int month, int day) {
        this.month = Math.max(1, Math.min(12, month));
        this.day = Math.max(1, Math.min(DAYS_IN_MONTH[this.month - 1], day));
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public View getContentView() {
        if (contentView != null) return contentView;
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.CENTER);
        contentView.setBackgroundColor(backgroundColor);

        WheelView monthWheel = newWheel();
        monthWheel.setAdapter(new ArrayWheelAdapter<>(numbers(12)));
        monthWheel.setCurrentItem(month - 1);
        dayWheel = newWheel();
        dayWheel.setAdapter(new ArrayWheelAdapter<>(numbers(DAYS_IN_MONTH[month - 1])));
        dayWheel.setCurrentItem(day - 1);

        monthWheel.setOnItemSelectedListener(index -> {
            month = index + 1;
            if (onWheelListener != null) onWheelListener.onMonthWheeled(index, twoDigits(month));
            int last = DAYS_IN_MONTH[index];
            dayWheel.setAdapter(new ArrayWheelAdapter<>(numbers(last)));
            if (day > last) {
                day = last;
                if (onWheelListener != null) onWheelListener.onDayWheeled(day - 1, twoDigits(day));
            }
            dayWheel.setCurrentItem(day - 1);
        });
        dayWheel.setOnItemSelectedListener(index -> {
            day = index + 1;
            if (onWheelListener != null) onWheelListener.onDayWheeled(index, twoDigits(day));
        });

        contentView.addView(monthWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        contentView.addView(newLabel(monthLabel));
        contentView.addView(dayWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        contentView.addView(newLabel(dayLabel));
        return contentView;
    }

    private WheelView newWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setCyclic(false);
        wheel.setTextSize(textSize);
        wheel.setItemsVisibleCount(offset * 2 + 1);
        wheel.setTextColorCenter(textColor);
        wheel.setTextColorOut((textColor & 0x00FFFFFF) | 0x66000000);
        wheel.setDividerColor(dividerConfig == null ? Color.TRANSPARENT : dividerConfig.color);
        return wheel;
    }

    private TextView newLabel(String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(textColor);
        label.setTextSize(textSize);
        return label;
    }

    private static List<String> numbers(int last) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= last; i++) list.add(twoDigits(i));
        return list;
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
