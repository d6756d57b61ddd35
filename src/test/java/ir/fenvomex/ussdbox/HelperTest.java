/*
 * Checks two helpers under Robolectric: price grouping in UtilityHelper, and DateHelper's
 * Gregorian-to-Shamsi conversion across month, year and leap boundaries.
 */
package ir.fenvomex.ussdbox;

import static org.junit.Assert.assertEquals;

import ir.fenvomex.ussdbox.helper.DateHelper;
import ir.fenvomex.ussdbox.helper.UtilityHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    private static String shamsi(int year, int month, int day) {
        // GregorianCalendar months start at 0, so the helper takes calendar months 1 to 12 and
        // subtracts one.
        Date date = new GregorianCalendar(year, month - 1, day).getTime();
        return DateHelper.getCurrentShamsiDate(date);
    }

    @Test
    public void priceIsGroupedByThousandsInToman() {
        // The digits are grouped in threes from the right: "1500000" becomes "1,500,000" before
        // the currency suffix.
        assertEquals("1,500,000 تومان ", new UtilityHelper(Host.app()).formatPrice("1500000"));
    }

    @Test
    public void shamsiDateAcrossMonthYearAndLeapBoundaries() {
        // Only this check keeps the weekday; the others split on the separator and compare the day
        // and month after it.
        assertEquals("سه شنبه، 24 آذر", shamsi(2026, 12, 15));
        // Nowruz is 21 March, or 20 March after a Gregorian leap day; Esfand has 30 days before a
        // Gregorian year that follows a leap year.
        assertEquals("29 اسفند", shamsi(2026, 3, 20).split("، ")[1]);
        assertEquals("1 فروردين", shamsi(2026, 3, 21).split("، ")[1]);
        assertEquals("29 اسفند", shamsi(2024, 3, 19).split("، ")[1]);
        assertEquals("1 فروردين", shamsi(2024, 3, 20).split("، ")[1]);
        assertEquals("30 اسفند", shamsi(2025, 3, 20).split("، ")[1]);
        // The second half of the year has 30-day months; January falls in Dey of the year before.
        assertEquals("1 مهر", shamsi(2026, 9, 23).split("، ")[1]);
        assertEquals("11 دي", shamsi(2027, 1, 1).split("، ")[1]);
    }
}
