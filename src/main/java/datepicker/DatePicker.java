/*
 * Holds the year, month, day, hour, minute and second wheel fields together with text style
 * settings and range bounds, and turns each wheel's getCurrentItem index into a year-month-day
 * hour:minute:second string. Year indexes are offset by minYear, and month and day indexes by the
 * range start or by 1. Time indexes are used unchanged. In lunar mode getTime first converts the
 * chosen lunar date to a solar one through the LunarData tables. updateDayAdapter fits the day
 * wheel to a month's length, and bindItemListener routes a wheel's selections to changeListener.
 */
package datepicker;

import android.view.View;

import com.contrarywind.view.WheelView;

import java.util.List;

import adapter.DayRangeAdapter;

import listener.OnDateChangedListener;

import lunar.LunarCalendar;
import lunar.LunarData;

import com.contrarywind.listener.OnItemSelectedListener;

public class DatePicker {
    /**
     * Optional callback; while it is null, bindItemListener attaches nothing and DayUpdateListener
     * skips its call.
     */
    public OnDateChangedListener changeListener;
    public com.contrarywind.view.a_2 yearWheel;
    public com.contrarywind.view.a_2 monthWheel;
    public com.contrarywind.view.a_2 dayWheel;
    public com.contrarywind.view.a_2 hourWheel;
    public com.contrarywind.view.a_2 minuteWheel;
    public com.contrarywind.view.a_2 secondWheel;
    public int year;
    public float outerTextSize;
    public float centerTextSize;
    public int outerTextColor;
    public int centerTextColor;
    public int dividerColor;
    public float lineSpacingMultiplier;
    public int dividerWidth;
    public float textXOffset;
    public WheelView.DividerType dividerType;
    /**
     * Range bounds that turn wheel indexes into values: getTime adds minYear to the year index in
     * every branch, but adds minMonth and minDay only when year equals minYear.
     */
    public int minYear = 1900;
    public int maxYear = 2100;
    public int minMonth = 1;
    public int maxMonth = 12;
    public int minDay = 1;
    public int maxDay = 31;
    /**
     * When true, getTime reads the wheels as a lunar date and returns the matching solar date
     * instead.
     */
    public boolean lunarMode = false;
    public View view;
    public boolean[] typeMask;
    public int gravity;
    public int textPadding;

    /**
     * All six wheels must already be assigned, since each is dereferenced without a null check.
     */
    public final void applyTextSizes() {
        dayWheel.setCenterTextSize(centerTextSize);
        monthWheel.setCenterTextSize(centerTextSize);
        yearWheel.setCenterTextSize(centerTextSize);
        hourWheel.setCenterTextSize(centerTextSize);
        minuteWheel.setCenterTextSize(centerTextSize);
        secondWheel.setCenterTextSize(centerTextSize);
        dayWheel.setOuterTextSize(outerTextSize);
        monthWheel.setOuterTextSize(outerTextSize);
        yearWheel.setOuterTextSize(outerTextSize);
        hourWheel.setOuterTextSize(outerTextSize);
        minuteWheel.setOuterTextSize(outerTextSize);
        secondWheel.setOuterTextSize(outerTextSize);
    }

    public String getTime() {
        if (lunarMode) {
            // Converts the selected lunar date to a solar date.
            StringBuilder builder = new StringBuilder();
            // In a year with a leap month the month wheel has one extra slot: with leap month 4,
            // index 3 is month 4, index 4 is leap month 4, and index 5 is month 5.
            int lunarYear = yearWheel.getCurrentItem() + minYear;
            int lunarMonth;
            boolean isLeapMonth;
            if (LunarCalendar.leapMonth(lunarYear) == 0) {
                lunarMonth = monthWheel.getCurrentItem() + 1;
                isLeapMonth = false;
            } else if (monthWheel.getCurrentItem() + 1 - LunarCalendar.leapMonth(lunarYear) > 0) {
                if (monthWheel.getCurrentItem() + 1 - LunarCalendar.leapMonth(lunarYear) == 1) {
                    lunarMonth = monthWheel.getCurrentItem();
                    isLeapMonth = true;
                } else {
                    lunarMonth = monthWheel.getCurrentItem();
                    isLeapMonth = false;
                }
            } else {
                lunarMonth = monthWheel.getCurrentItem() + 1;
                isLeapMonth = false;
            }
            int lunarDay = dayWheel.getCurrentItem() + 1;
            // This check runs before lunarInfo is indexed, so yearIndex below lies between 0 and
            // 199.
            if (lunarYear < 1900 || lunarYear > 2099 || lunarMonth < 1 || lunarMonth > 12 || lunarDay < 1 || lunarDay > 30) {
                throw new IllegalArgumentException("Illegal lunar date, must be like that:\n\tyear : 1900~2099\n\tmonth : 1~12\n\tday : 1~30");
            }
            int[] lunarInfo = LunarData.lunarInfo;
            int yearIndex = lunarYear - 1900;
            // The day count starts from the low five bits of the year's table entry minus one,
            // plus 31 when the two bits above them read 2.
            int dayOffset = (lunarInfo[yearIndex] & 0x1f) - 1;
            if ((lunarInfo[yearIndex] & 0x60) >> 5 == 2) {
                dayOffset += 31;
            }
            // Each whole lunar month before the selected one adds 29 or 30 days, chosen by the bit
            // found by shifting 524288 right by month - 1.
            for (int month = 1; month < lunarMonth; month++) {
                if ((524288 >> month - 1 & LunarData.lunarInfo[yearIndex]) == 0) {
                    dayOffset += 29;
                } else {
                    dayOffset += 30;
                }
            }
            int dayOfYear = dayOffset + lunarDay;
            int[] yearInfo = LunarData.lunarInfo;
            int leapMonth = (yearInfo[yearIndex] & 0xf00000) >> 20;
            // A leap month earlier in the year, or the selected month when it is the leap one,
            // adds its own 29 or 30 days on top.
            if (leapMonth != 0 && (lunarMonth > leapMonth || lunarMonth == leapMonth && isLeapMonth)) {
                if ((524288 >> lunarMonth - 1 & yearInfo[yearIndex]) == 0) {
                    dayOfYear += 29;
                } else {
                    dayOfYear += 30;
                }
            }
            // Day counts past the year's length (366, or 365 when the year is not divisible by 4)
            // roll into the next year, subtracting 366 when the year just left was divisible by 4.
            if (dayOfYear > 366 || lunarYear % 4 != 0 && dayOfYear > 365) {
                lunarYear++;
                if (lunarYear % 4 == 1) {
                    dayOfYear -= 366;
                } else {
                    dayOfYear -= 365;
                }
            }
            int[] solarDate = new int[3];
            int solarMonth = 1;
            // Scans cumulativeMonthDays for the first month whose end, raised by one after
            // February in years divisible by 4, is not before dayOfYear; the day of month is then
            // counted from the previous month's end.
            while (solarMonth < 13) {
                int[] monthOffsets = LunarData.cumulativeMonthDays;
                int monthEnd = monthOffsets[solarMonth];
                int yearRemainder = lunarYear % 4;
                if (yearRemainder == 0 && solarMonth > 2) {
                    monthEnd++;
                }
                if (yearRemainder == 0 && solarMonth == 2 && monthEnd + 1 == dayOfYear) {
                    solarDate[1] = solarMonth;
                    dayOfYear -= 31;
                    solarDate[2] = dayOfYear;
                    break;
                }
                if (monthEnd < dayOfYear) {
                    solarMonth++;
                    continue;
                }
                solarDate[1] = solarMonth;
                int previousMonth = solarMonth - 1;
                int monthStart = monthOffsets[previousMonth];
                if (yearRemainder == 0 && solarMonth > 2) {
                    monthStart++;
                }
                if (dayOfYear > monthStart) {
                    solarDate[2] = dayOfYear - monthStart;
                } else if (dayOfYear == monthStart) {
                    if (yearRemainder == 0 && solarMonth == 2) {
                        solarDate[2] = monthOffsets[solarMonth] - monthOffsets[previousMonth] + 1;
                    } else {
                        solarDate[2] = monthOffsets[solarMonth] - monthOffsets[previousMonth];
                    }
                } else {
                    solarDate[2] = dayOfYear;
                }
                break;
            }
            solarDate[0] = lunarYear;
            // Hour, minute and second are raw wheel indexes and nothing is zero padded, giving
            // text such as 2024-3-5 7:4:0.
            return builder.append(solarDate[0]).append("-").append(solarDate[1]).append("-").append(solarDate[2]).append(" ")
                    .append(hourWheel.getCurrentItem()).append(":").append(minuteWheel.getCurrentItem()).append(":")
                    .append(secondWheel.getCurrentItem()).toString();
        }
        StringBuilder builder = new StringBuilder();
        // In the minimum year, months count from minMonth, and days count from minDay only while
        // the first month is selected: with minMonth 6 and minDay 15, indexes 0 and 0 give 6-15,
        // while month index 1 with day index 0 gives 7-1.
        if (year == minYear) {
            int currentItem = monthWheel.getCurrentItem();
            int monthOffset = this.minMonth;
            if (currentItem + monthOffset == monthOffset) {
                builder.append(yearWheel.getCurrentItem() + minYear);
                builder.append("-");
                builder.append(monthWheel.getCurrentItem() + this.minMonth);
                builder.append("-");
                builder.append(dayWheel.getCurrentItem() + minDay);
                builder.append(" ");
                builder.append(hourWheel.getCurrentItem());
                builder.append(":");
                builder.append(minuteWheel.getCurrentItem());
                builder.append(":");
                builder.append(secondWheel.getCurrentItem());
            } else {
                builder.append(yearWheel.getCurrentItem() + minYear);
                builder.append("-");
                builder.append(monthWheel.getCurrentItem() + this.minMonth);
                builder.append("-");
                builder.append(dayWheel.getCurrentItem() + 1);
                builder.append(" ");
                builder.append(hourWheel.getCurrentItem());
                builder.append(":");
                builder.append(minuteWheel.getCurrentItem());
                builder.append(":");
                builder.append(secondWheel.getCurrentItem());
            }
        } else {
            builder.append(yearWheel.getCurrentItem() + minYear);
            builder.append("-");
            builder.append(monthWheel.getCurrentItem() + 1);
            builder.append("-");
            builder.append(dayWheel.getCurrentItem() + 1);
            builder.append(" ");
            builder.append(hourWheel.getCurrentItem());
            builder.append(":");
            builder.append(minuteWheel.getCurrentItem());
            builder.append(":");
            builder.append(secondWheel.getCurrentItem());
        }
        return builder.toString();
    }

    /**
     * changeListener is checked at call time, so a listener set later is not attached to wheels
     * bound before it.
     */
    public final void bindItemListener(com.contrarywind.view.a_2 wheelView) {
        if (this.changeListener != null) {
            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    DatePicker.this.changeListener.onDateChanged();
                }
            });
        }
    }

    public DatePicker(View view, boolean[] typeMask, int gravity, int textPadding) {
        this.view = view;
        this.typeMask = typeMask;
        this.gravity = gravity;
        this.textPadding = textPadding;
        this.view = view;
    }

    /**
     * Caps endDay at the month's length: 31 or 30 when String.valueOf(month) appears in the
     * matching list, so the lists need unpadded numbers; otherwise 29 in Gregorian leap years and
     * 28 in other years, e.g. year 1900, month 2 and endDay 31 give 28 when neither list holds 2.
     */
    public void updateDayAdapter(int year, int month, int startDay, int endDay, List<String> monthsWith31Days, List<String> monthsWith30Days) {
        // The index is read before the adapter is swapped so the old selection can be clamped
        // afterwards.
        int currentItem = dayWheel.getCurrentItem();
        if (monthsWith31Days.contains(String.valueOf(month))) {
            int lastDay = endDay > 31 ? 31 : endDay;
            dayWheel.setAdapter(new DayRangeAdapter(startDay, lastDay));
        } else if (monthsWith30Days.contains(String.valueOf(month))) {
            int lastDay = endDay > 30 ? 30 : endDay;
            dayWheel.setAdapter(new DayRangeAdapter(startDay, lastDay));
        } else if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            int lastDay = endDay > 29 ? 29 : endDay;
            dayWheel.setAdapter(new DayRangeAdapter(startDay, lastDay));
        } else {
            int lastDay = endDay > 28 ? 28 : endDay;
            dayWheel.setAdapter(new DayRangeAdapter(startDay, lastDay));
        }
        // A selection past the new last item, such as day 31 after moving to a 30-day month, moves
        // to the last item instead.
        if (currentItem > dayWheel.getAdapter().getItemsCount() - 1) {
            int lastIndex = dayWheel.getAdapter().getItemsCount() - 1;
            dayWheel.setCurrentItem(lastIndex);
        }
    }
}
