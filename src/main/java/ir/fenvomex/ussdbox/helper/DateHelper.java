/*
 * Converts a Gregorian Date into a solar calendar date string made of the weekday name, the day
 * number and the month name. getCurrentShamsiDate builds an inner SolarCalendar whose constructor
 * finds the day of the Gregorian year, shifts it by where the solar year begins, and splits the
 * rest into six 31-day months followed by 30-day months. Names for weekday and month are then
 * picked by lookup. The year and hour are computed but are not part of the returned string.
 */
package ir.fenvomex.ussdbox.helper;

import java.util.Date;

@SuppressWarnings("deprecation")
public class DateHelper {


    public static String getCurrentShamsiDate(Date mDate) {
        DateHelper dateHelper = new DateHelper();
        // SolarCalendar is a non-static inner class, so an enclosing DateHelper instance is needed
        // to construct it.
        SolarCalendar solarCalendar = dateHelper.new SolarCalendar(mDate);


        return solarCalendar.strWeekDay + "، " + solarCalendar.date + " " + solarCalendar.strMonth;

    }


    /**
     * Holds the result of one conversion; all fields are filled by calcSolarCalendar during
     * construction.
     */
    private class SolarCalendar {

        public String strWeekDay = "";
        public String strMonth = "";
        public int hour;
        int date;
        int month;
        int year;

        public SolarCalendar() {
            calcSolarCalendar(new Date());
        }

        public SolarCalendar(Date mDate) {
            calcSolarCalendar(mDate);
        }

        private void calcSolarCalendar(Date mDate) {
            // The deprecated Date getters work in the local time zone, count years from 1900 and
            // months from zero, hence the added 1900 and 1.
            int iYear = 1900 + mDate.getYear();
            int iMonth = mDate.getMonth() + 1;
            int iDate = mDate.getDate();
            int iDay = mDate.getDay();
            hour = mDate.getHours();

            // Each entry is the number of days before that month starts, so adding the day of
            // month gives the day of the year.
            int[] GDm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334}; // days from beginning    of year, regular years
            int[] BGDm = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335}; // days from beginning of year, leap years

            int iDay_Of_Year = 0;
            // Leap years are decided only by divisibility by four.
            if (iYear % 4 != 0) {
                //regular years
                iDay_Of_Year = GDm[iMonth - 1] + iDate;
                // Days after the 79th belong to the new solar year; for 21 March 2023, 59 + 21 =
                // 80, minus 79 gives 1, so month 1, day 1, year 2023 - 621 = 1402.
                if (iDay_Of_Year > 79) {
                    iDay_Of_Year = iDay_Of_Year - 79;
                    // The first 186 days form six 31-day months; an exact multiple such as 186
                    // gives remainder zero, so it becomes month 6, day 31 instead of month 7, day
                    // 0.
                    if (iDay_Of_Year <= 186) {
                        //1-6 months
                        if (iDay_Of_Year % 31 != 0) {
                            // 31 days per month
                            month = iDay_Of_Year / 31 + 1;
                            date = iDay_Of_Year % 31;
                        } else {
                            month = iDay_Of_Year / 31;
                            date = 31;
                        }
                        year = iYear - 621;
                    } else {
                        // 7-12 months
                        iDay_Of_Year = iDay_Of_Year - 186;
                        // Past day 186 the count restarts in 30-day months from month 7; day 187
                        // leaves 1, giving month 7, day 1.
                        if (iDay_Of_Year % 30 != 0) {
                            //30 days per month
                            month = iDay_Of_Year / 30 + 7;
                            date = iDay_Of_Year % 30;
                        } else {
                            month = (iDay_Of_Year / 30) + 6;
                            date = 30;
                        }
                        year = iYear - 621;
                    }
                } else {
                    // Days up to the 79th fall in the last months of the previous solar year,
                    // counted from month 10 after adding an offset; for 1 January 2023, 1 + 10 =
                    // 11 gives month 10, day 11, year 2023 - 622 = 1401.
                    int dey = 10;
                    // After 1996, years with remainder 1 when divided by four add 11 instead of
                    // 10.
                    if (iYear > 1996 && iYear % 4 == 1)
                        dey = 11;
                    iDay_Of_Year += dey;
                    if (iDay_Of_Year % 30 != 0) {
                        //30 days per month
                        month = iDay_Of_Year / 30 + 10;
                        date = iDay_Of_Year % 30;
                    } else {
                        // A total that is a multiple of 30, such as 20 + 10 = 30, maps to month
                        // 10, day 30 rather than month 11, day 0.
                        month = (iDay_Of_Year / 30) + 9;
                        date = 30;
                    }
                    year = iYear - 622;
                }

            } else {
                //leap years
                iDay_Of_Year = BGDm[iMonth - 1] + iDate;

                // In leap years the solar year starts after day 79, or after day 80 before 1996;
                // for 20 March 2024, 60 + 20 = 80 exceeds 79, giving month 1, day 1, year 1403.
                int offset = 79;
                if (iYear < 1996)
                    offset = 80;

                if (iDay_Of_Year > offset) {
                    iDay_Of_Year = iDay_Of_Year - offset;
                    if (iDay_Of_Year <= 186) {
                        //1-6 months
                        if (iDay_Of_Year % 31 != 0) {
                            //31 days per month
                            month = iDay_Of_Year / 31 + 1;
                            date = iDay_Of_Year % 31;
                        } else {
                            month = iDay_Of_Year / 31;
                            date = 31;
                        }
                        year = iYear - 621;
                    } else {
                        //7-12 months
                        iDay_Of_Year = iDay_Of_Year - 186;

                        if (iDay_Of_Year % 30 != 0) {
                            //30 days per month
                            month = iDay_Of_Year / 30 + 7;
                            date = iDay_Of_Year % 30;
                        } else {
                            month = (iDay_Of_Year / 30) + 6;
                            date = 30;
                        }
                        year = iYear - 621;
                    }
                } else {
                    // Leap years always add 10 here; there is no 11-day case as in regular years.
                    iDay_Of_Year += 10;
                    if (iDay_Of_Year % 30 != 0) {
                        month = iDay_Of_Year / 30 + 10;
                        date = iDay_Of_Year % 30;
                    } else {
                        month = (iDay_Of_Year / 30) + 9;
                        date = 30;
                    }
                    year = iYear - 622;
                }
            }

            // getDay numbers weekdays from 0 for Sunday to 6 for Saturday; each value picks one
            // weekday name, and strWeekDay stays empty for anything else.
            switch (iDay) {
                case 0:
                    strWeekDay = "يکشنبه";
                    break;
                case 1:
                    strWeekDay = "دوشنبه";
                    break;
                case 2:
                    strWeekDay = "سه شنبه";
                    break;
                case 3:
                    strWeekDay = "چهارشنبه";
                    break;
                case 4:
                    strWeekDay = "پنج شنبه";
                    break;
                case 5:
                    strWeekDay = "جمعه";
                    break;
                case 6:
                    strWeekDay = "شنبه";
                    break;

            }

            // Maps the computed month 1 to 12 to its name; any other value leaves strMonth empty.
            switch (month) {
                case 1:
                    strMonth = "فروردين";
                    break;
                case 2:
                    strMonth = "ارديبهشت";
                    break;
                case 3:
                    strMonth = "خرداد";
                    break;
                case 4:
                    strMonth = "تير";
                    break;
                case 5:
                    strMonth = "مرداد";
                    break;
                case 6:
                    strMonth = "شهريور";
                    break;
                case 7:
                    strMonth = "مهر";
                    break;
                case 8:
                    strMonth = "آبان";
                    break;
                case 9:
                    strMonth = "آذر";
                    break;
                case 10:
                    strMonth = "دي";
                    break;
                case 11:
                    strMonth = "بهمن";
                    break;
                case 12:
                    strMonth = "اسفند";
                    break;
            }


        }


    }

}
