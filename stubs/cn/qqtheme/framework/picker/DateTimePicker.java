/*
 * Stand-in for AndroidPicker's DateTimePicker (cn.qqtheme.framework, served by no registry here):
 * the date mode this app uses, the wheel listener and the divider setting. The wheels themselves
 * are built by DatePicker. Only what this app uses.
 */
package cn.qqtheme.framework.picker;

public class DateTimePicker {

    /** Month and day wheels, no year. */
    public static final int MONTH_DAY = 2;

    /** Colour of the lines around the selected row; a null config draws no lines. */
    public static class DividerConfig {
        public int color = 0xFFD5D5D5;
    }

    /** Told the index and text of the row a wheel settles on. */
    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);

        void onHourWheeled(int index, String hour);

        void onMinuteWheeled(int index, String minute);
    }
}
