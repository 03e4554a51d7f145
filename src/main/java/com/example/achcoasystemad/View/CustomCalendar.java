/*
 * Builds its whole view tree in code: a header row, a week row, six rows of seven day cells and a
 * detail line. It keeps the shown month as a Calendar pinned to day 1, a map from day number to
 * schedule and the selected day. render redraws every cell from that state, and each change
 * (setRenwu, monthChange, a tapped day) updates the state and then calls render. A cell index maps
 * to a day by day = index - firstCell() + 1, where firstCell is day 1's weekday column, with
 * Sunday as column 0.
 */
package com.example.achcoasystemad.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.achcoasystemad.Activity.HRrenshi.HRScheduleActivity;
import com.example.achcoasystemad.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Month calendar: a title "yyyy年M月" between a left and a right arrow, a week row (日..六) and the
 * days of the month, each cell showing the day and that day's schedule text; a tapped day's date
 * and schedule show in a line below. The arrows only tell the listener; the month moves when the
 * owner calls monthChange.
 */
public class CustomCalendar extends LinearLayout {

    public interface onClickListener {
        //点击星期：0=日 ... 6=六
        void onWeekClick(int position, String week);

        //点击标题：标题文字与该月1号
        void onTitleClick(String year, java.util.Date month);

        //点击日期：几号、"yyyy-MM-dd"、当天的日程(无则null)
        void onDayClick(int position, String string, HRScheduleActivity.DaySchdule dayschdule);

        void onLeftRowClick();

        void onRightRowClick();
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * The same pattern also parses the title passed to setRenwu, so that title must match it.
     */
    private final SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    //所显示月份的1号
    private final Calendar month = Calendar.getInstance();
    /**
     * Keyed by DaySchdule.day; a later entry for the same day replaces the earlier one.
     */
    private final Map<Integer, HRScheduleActivity.DaySchdule> schedules = new HashMap<>();
    private final TextView tvTitle;
    private final LinearLayout[] rows = new LinearLayout[6];
    /**
     * 6 rows × 7 columns = 42 cells, enough for the widest case: a 31-day month starting on
     * Saturday fills 6 + 31 = 37 cells.
     */
    private final TextView[] dayViews = new TextView[42];
    private final TextView[] scheduleViews = new TextView[42];
    private final TextView tvDay;
    //点击的日期(几号)，0为未点击
    private int selected;
    private onClickListener listener;

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Pinning day 1 makes DAY_OF_WEEK give the month's first weekday, and stops month.add from
        // clamping: 31 Jan + 1 month would land on the last day of February, while 1 Jan gives 1
        // Feb.
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        TextView left = cell(context, "<", 20);
        tvTitle = cell(context, "", 18);
        TextView right = cell(context, ">", 20);
        // Weights 1:3:1 give the title three fifths of the width between the two arrows.
        head.addView(left, new LayoutParams(0, dp(48), 1));
        head.addView(tvTitle, new LayoutParams(0, dp(48), 3));
        head.addView(right, new LayoutParams(0, dp(48), 1));
        addView(head);
        left.setOnClickListener(v -> {
            if (listener != null) listener.onLeftRowClick();
        });
        right.setOnClickListener(v -> {
            if (listener != null) listener.onRightRowClick();
        });
        tvTitle.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(tvTitle.getText().toString(), month.getTime());
        });

        LinearLayout week = new LinearLayout(context);
        week.setBackgroundColor(getResources().getColor(R.color.colorGrey));
        for (int i = 0; i < 7; i++) {
            // Copied to a final local because each lambda must keep its own column, and the loop
            // variable cannot be captured.
            final int position = i;
            TextView tv = cell(context, WEEK[i], 14);
            tv.setOnClickListener(v -> {
                if (listener != null) listener.onWeekClick(position, WEEK[position]);
            });
            week.addView(tv, new LayoutParams(0, dp(32), 1));
        }
        addView(week);

        for (int r = 0; r < 6; r++) {
            rows[r] = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                // Index runs row by row, e.g. row 2, column 3 gives 2 × 7 + 3 = 17.
                final int index = r * 7 + c;
                LinearLayout box = new LinearLayout(context);
                box.setOrientation(VERTICAL);
                box.setGravity(Gravity.CENTER_HORIZONTAL);
                box.setPadding(0, dp(4), 0, dp(4));
                dayViews[index] = cell(context, "", 15);
                scheduleViews[index] = cell(context, "", 11);
                scheduleViews[index].setTextColor(getResources().getColor(R.color.colorPrimary));
                box.addView(dayViews[index]);
                box.addView(scheduleViews[index]);
                // The whole box takes the tap, not just the number; blank cells outside the month
                // are filtered out in onCellClick.
                box.setOnClickListener(v -> onCellClick(index));
                rows[r].addView(box, new LayoutParams(0, dp(56), 1));
            }
            addView(rows[r]);
        }
        tvDay = cell(context, "", 15);
        tvDay.setPadding(0, dp(8), 0, dp(8));
        addView(tvDay);
        // The first render shows the current month with no schedules.
        render();
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the month named by the title (e.g. "2024年3月") with the given days' schedules.
     */
    public void setRenwu(String monthTitle, List<HRScheduleActivity.DaySchdule> list) {
        try {
            // parse gives midnight on day 1 of the titled month, so month stays on day 1. selected
            // is not reset, so the detail line shows that day number in the new month. If the
            // title fails to parse, month keeps the month it showed before and only the schedules
            // are replaced.
            month.setTime(titleFormat.parse(monthTitle));
        } catch (ParseException e) {
            //标题不是"yyyy年M月"时仍显示当前月份
        }
        setRenwu(list);
    }

    /**
     * Replaces the schedules of the shown month; each entry is placed on its own day.
     */
    public void setRenwu(List<HRScheduleActivity.DaySchdule> list) {
        // Cleared first so days missing from the new list lose their old text; a null list just
        // leaves the map empty.
        schedules.clear();
        if (list != null) {
            for (HRScheduleActivity.DaySchdule d : list) {
                // An entry whose day is outside the shown month is stored but never drawn, since
                // render reads only days 1 to the month's length.
                schedules.put(d.day, d);
            }
        }
        render();
    }

    /**
     * Moves the shown month by delta months; the schedules of the old month are dropped.
     */
    public void monthChange(int delta) {
        // Adding to a day-1 Calendar rolls the year as needed, e.g. December + 1 gives January of
        // the next year.
        month.add(Calendar.MONTH, delta);
        schedules.clear();
        // Resetting selected clears the detail line instead of naming a day in the new month.
        selected = 0;
        render();
    }

    private void onCellClick(int index) {
        // Example: a month starting on Wednesday has firstCell 3, so index 3 gives day 1, and
        // index 2 gives 0 and is ignored as a leading blank.
        int day = index - firstCell() + 1;
        // Trailing blank cells give days past the month's length and are ignored the same way.
        if (day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return;
        }
        selected = day;
        // render runs before the callback, so the detail line already shows the day when the
        // listener runs.
        render();
        if (listener != null) listener.onDayClick(day, date(day), schedules.get(day));
    }

    private String date(int day) {
        // Works on a clone so month itself stays pinned to day 1.
        Calendar c = (Calendar) month.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        return dayFormat.format(c.getTime());
    }

    private int firstCell() {
        // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so this gives columns 0 to 6, matching
        // WEEK, which starts with 日.
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private void render() {
        tvTitle.setText(titleFormat.format(month.getTime()));
        int first = firstCell();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        // Today is marked only when both year and month match, so the same day number in another
        // month stays grey.
        boolean thisMonth = today.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                && today.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        for (int i = 0; i < 42; i++) {
            int day = i - first + 1;
            boolean inMonth = day >= 1 && day <= days;
            dayViews[i].setText(inMonth ? String.valueOf(day) : "");
            HRScheduleActivity.DaySchdule d = inMonth ? schedules.get(day) : null;
            // Empty both for days without an entry and for entries whose schedule is null.
            scheduleViews[i].setText(d != null && d.schedule != null ? d.schedule : "");
            boolean isToday = thisMonth && day == today.get(Calendar.DAY_OF_MONTH);
            dayViews[i].setTextColor(isToday ? getResources().getColor(R.color.colorAccent) : Color.DKGRAY);
        }
        //不足六行时隐藏最后一行
        rows[5].setVisibility(first + days > 35 ? VISIBLE : GONE);
        HRScheduleActivity.DaySchdule d = schedules.get(selected);
        // The date and the schedule are separated by two spaces; the line is empty while selected
        // is 0.
        tvDay.setText(selected == 0 ? "" : date(selected) + "  " + (d != null && d.schedule != null ? d.schedule : ""));
    }

    private TextView cell(Context context, String text, int sp) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setSingleLine(true);
        return tv;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel, e.g. 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
