/*
 * Static helpers that convert between epoch numbers (seconds or milliseconds), Date, Calendar and
 * formatted strings, and parse Chinese-style dates and 12/24-hour clock text. Each method builds
 * its own SimpleDateFormat per call, so no formatter state is shared between calls or threads.
 * string2Time and string2Calendar choose a pattern constant from the input length and delegate to
 * string2Date. longToString, PmOrAm and PmOrAm24 go through longToDate, which formats with
 * dateToString and reparses with stringToDate. Many parsing paths report failure as null, 0 or
 * false instead of throwing.
 */
package com.milavan.sdk.common.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.zip.DataFormatException;

public class DateTimeUtil {
	/**
	 * 格式化时间”yyyy-MM-dd“
	 */
	public static final String FORMAT_YEAR_MONTH_DAY_EN = "yyyy-MM-dd";

	/**
	 * 格式化时间”HH:mm“
	 */
	public static final String FORMAT_HOUR_MINUTE = "HH:mm";

	/**
	 * 格式化时间”yyyy-MM-dd HH:mm“
	 */
	public static final String FORMAT_YEAR_MONTH_DAY_HOUR_MIN = "yyyy-MM-dd HH:mm";

	/**
	 * 格式化时间”MM月dd日 HH:mm“
	 */
	public static final String FORMAT_MONTH_DAY_HOUR_MIN = "MM月dd日 HH:mm";

	/**
	 * 格式化时间”HH:mm:ss“
	 */
	public static final String FORMAT_HOUR_MINUTE_SECOND = "HH:mm:ss";

	/**
	 * 格式化时间”yyyy-MM-dd HH:mm:ss“
	 */
	public static final String FORMAT_YEAR_MONTH_DAY_HOUR_MIN_SECOND = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 格式化时间”yyyy年MM月dd日“
	 */
	public static final String FORMAT_YEAR_MONTH_DAY_ZH = "yyyy年MM月dd日";

	/**
	 * 1分钟的毫秒数
	 */
	public static final long MILISECOND_OF_ONE_MINUTE = 60 * 1000;

	/**
	 * 格式化时间”yyyyMMdd_HHmm“
	 */
	public static final String FORMAT_YEAR_MONTH_DAY_HOUR2 = "yyyyMMdd_HHmm";

	/**
	 * 1天的毫秒数
	 */
	public static final long SECOND_OF_ONE_DAY = 24 * 60 * 1000 * 60L;

	/**
	 * 判断时间是否为今天
	 * 
	 * @param date
	 *            秒或毫秒
	 * @return 是今天返回true，否则返回false
	 */
	public static boolean isToday(Long date) {
		// Both sides go through date2String, so the comparison is by yyyy-MM-dd text in the JVM's
		// default time zone. The seconds/milliseconds rule applies to the argument, and a null
		// argument throws NullPointerException on unboxing.
		return date2String(date).contentEquals(date2String(System.currentTimeMillis()));
	}

	/**
	 * 时间转变成String 格式为 yyyy-MM-dd
	 * 
	 * @param date
	 *            秒或毫秒
	 * @return
	 */
	public static String date2String(Long date) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		// Values above 1,400,000,000,000 are taken as milliseconds (factor 1) and the rest as
		// seconds (factor 1000). For example, 1500000000 becomes 1,500,000,000,000 ms, while
		// 1500000000000 is used as is.
		long dateMs = 1000L;
		if (date > 1400000000000L) {//13位的时候认为是ms
			dateMs = 1L;
		}
		Timestamp now = new Timestamp(date * dateMs);
		return df.format(now);
	}

	/**
	 * 时间转变成String 格式为 yyyy-MM-dd HH:MM:SS
	 * 
	 * @param time
	 *            秒
	 * @return
	 */
	public static String time2String(int time) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		// The cast to long comes before the multiply, so large second counts do not overflow int.
		// For example, 1,500,000,000 × 1000 needs a long.
		Timestamp now = new Timestamp((long) time * 1000);
		return df.format(now);
	}

	/**
	 * aFormat : yyyy-MM-dd HH:mm:ss yyyy-MM-dd HH:mm yyyy-MM-dd
	 * 
	 * @param aFormat
	 * @return
	 */
	public static String getNowString(String aFormat) {
		// Locale.CHINA affects only locale-sensitive pattern letters, and the time zone is still
		// the JVM default.
		SimpleDateFormat df = new SimpleDateFormat(aFormat, Locale.CHINA);
		Timestamp now = new Timestamp(System.currentTimeMillis());
		return df.format(now);
	}

	public static Date getNowDate(String aFormat) {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(aFormat);
		String dateString = formatter.format(currentTime);
		// 从头开始解析当前时间字符串
		ParsePosition pos = new ParsePosition(0);
		// Formatting and then reparsing drops every field the pattern omits. "yyyy-MM-dd" yields
		// today at 00:00, and "HH:mm" yields the current clock time on 1970-01-01. Parsing with a
		// ParsePosition returns null rather than throwing.
		return formatter.parse(dateString, pos);
	}

	/**
	 * 获取以毫秒为单位的时间
	 * 
	 * @param stringTime
	 * @return 无法解析时返回0
	 */
	public static long string2Time(String stringTime) {
		Date date;
		// Length 10 selects date only, 16 selects date with minutes, and any other length tries
		// the full seconds pattern. A null string throws NullPointerException here.
		switch (stringTime.length()) {
		case 10:
			date = string2Date(stringTime, FORMAT_YEAR_MONTH_DAY_EN);
			break;
		case 16:
			date = string2Date(stringTime, FORMAT_YEAR_MONTH_DAY_HOUR_MIN);
			break;
		default:
			date = string2Date(stringTime, FORMAT_YEAR_MONTH_DAY_HOUR_MIN_SECOND);
			break;
		}
		return date == null ? 0 : date.getTime();
	}

	public static Date string2Date(String aDate, String aFormat) {
		if (aDate == null) {
			return null;
		} else {
			ParsePosition pos = new ParsePosition(0);
			SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat);
			// This lenient parse stops at the first character it cannot use and ignores any
			// trailing text. It returns null only when no leading date matches, and out-of-range
			// fields roll over, so "2011-13-01" becomes 2012-01-01.
			return simpledateformat.parse(aDate, pos);
		}
	}

	/**
	 * 功能：将时间字符串转换为Calendar，支持 HH:mm、yyyy-MM-dd、yyyy-MM-dd HH:mm，
	 * 无法解析时返回当前时间
	 * 
	 * @param stringTime
	 * @return
	 */
	public static Calendar string2Calendar(String stringTime) {
		Date date = null;
		// Only lengths 5, 10 and 16 are parsed, and any other length leaves date null, so the
		// current time is returned. A 5-character "HH:mm" value lands on 1970-01-01. For length
		// 10, the date-only pattern stops before the appended " 00:00", giving midnight.
		switch (stringTime.length()) {
		case 5:
			date = string2Date(stringTime, FORMAT_HOUR_MINUTE);
			break;
		case 10:
			date = string2Date(stringTime + " 00:00", FORMAT_YEAR_MONTH_DAY_EN);
			break;
		case 16:
			date = string2Date(stringTime, FORMAT_YEAR_MONTH_DAY_HOUR_MIN);
			break;
		}
		Calendar calendar = Calendar.getInstance();
		if (date != null) {
			calendar.setTime(date);
		}
		return calendar;
	}

	public static long formatToTimestamp(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, int second) {
		Calendar calDate = Calendar.getInstance(Locale.CHINA);
		// The month is zero-based (11 is December). set leaves the current millisecond in place,
		// but dividing by 1000 truncates it away, so the result is whole epoch seconds in the
		// default zone.
		calDate.set(year, monthOfYear, dayOfMonth, hourOfDay, minute, second);
		return calDate.getTimeInMillis() / 1000;
	}

	public static String formatToTimeString(long hour, long minute) {
		StringBuffer sBuffer = new StringBuffer(5);
		// Each part is zero-padded to two digits: (9, 5) gives "09:05". Values of 100 or more are
		// written in full: (123, 5) gives "123:05".
		if (hour < 10)
			sBuffer.append('0');
		sBuffer.append(hour);
		sBuffer.append(':');
		if (minute < 10)
			sBuffer.append('0');
		sBuffer.append(minute);
		return sBuffer.toString();
	}

	/**
	 * date 的格式必须为yyyy-mm-dd
	 * @param date
	 * @return
	 */
	public static long changeStringDateToLong(String date) {
		// Only the dashes are stripped: "2011-12-31" gives 20111231. Parts are not padded, so
		// "2011-1-1" gives 201111. Non-digit text throws NumberFormatException.
		String tmp = date.replace("-", "");
		return Long.parseLong(tmp);
	}

	/**
	 * date 必须符合日期字符串： 2011年12月31日
	 * 
	 * @param date
	 * @return
	 */
	public static String changeDateToLong(String date) {
		// The result stays a String. "2011年12月31日" becomes "2011-12-31" after the replacements and
		// then "20111231".
		String tmp = date.replace("年", "-").replace("月", "-").replace("日", "").replace("-", "");
		return tmp;
	}

	/**
	 * date 必须符合日期字符串： 2011年12月31日 或 2011-12-31 或 2011-1-1
	 * 
	 * @param date
	 * @return 形如20111211的long
	 */
	public static long changeStringToLong(String date) {
		// Same stripping as changeDateToLong, then parsed: "2011-1-1" gives 201111.
		String tmp = date.replace("年", "-").replace("月", "-").replace("日", "").replace("-", "");
		return Long.parseLong(tmp);
	}

	/**
	 * @功能：将日期转换为字符串
	 * @参数：Date oriDate
	 * @return：String
	 * @throws DataFormatException
	 * 
	 */
	public static String formatDateString(Date oriDate) throws DataFormatException {
		// A null date returns null. Nothing in this body throws the declared DataFormatException,
		// but callers must still handle it.
		if (oriDate == null) {
			return null;
		} else {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			return dateFormat.format(oriDate);
		}
	}

	/**
	 * 前n天日期
	 * 
	 * @param format
	 *            : 如yyyy-MM-dd HH:mm:ss
	 * @param diff
	 * @return
	 */
	public static String getSpecifiedDayBefore(String specifiedDay, int diff, String format) {
		Calendar c = Calendar.getInstance();
		Date date = null;
		try {
			date = new SimpleDateFormat(format).parse(specifiedDay);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		c.setTime(date);
		int day = c.get(Calendar.DATE);
		// The lenient Calendar normalises an out-of-range day into earlier months. March 3 with
		// diff 5 sets DATE to -2, which resolves to February 26 in a non-leap year. A negative
		// diff moves forward.
		c.set(Calendar.DATE, day - diff);

		String dayBefore = new SimpleDateFormat(format).format(c.getTime());
		return dayBefore;
	}

	/**
	 * 
	 * @param format
	 *            : 日期格式 ： yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String getDateTime(String format) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
		Date date = new Date();
		return dateFormat.format(date);
	}

	/**
	 * 
	 * @param formatType
	 *            格式为，如：yyyy-mm-dd hh:mm:ss
	 * @return
	 */
	public static String dateToString(Date data, String formatType) {
		// Pattern letters are case-sensitive: MM is month and mm is minutes, while HH runs 0–23
		// and hh runs 1–12.
		return new SimpleDateFormat(formatType).format(data);
	}

	// long转换成String日期
	public static String longFormatToString(long currentTime, String formatType) {
		Date date = new Date(currentTime);
		return dateToString(date, formatType);
	}

	// long转换为指定格式的String
	public static String longToString(long currentTime, String formatType) {
		// The value is formatted twice with the same pattern, and the first pass through
		// longToDate drops the fields the pattern omits.
		Date date = longToDate(currentTime, formatType);
		return dateToString(date, formatType);
	}

	public static long StringToASCII(String str) {
		char[] chars = str.toCharArray();
		long sum = 0L;
		for (int i = 0; i < chars.length; i++) {
			// Adds UTF-16 code unit values: "AB" gives 65 + 66 = 131, and an empty string gives 0.
			// Different strings can share a sum.
			sum += chars[i];

		}
		return sum;
	}

	// long转换为带上午/下午的12小时制String
	public static String PmOrAm(long currentTime, String formatType) {
		StringBuilder sb = new StringBuilder();
		Date date = longToDate(currentTime, formatType);
		// Hours 0–11 get 上午. Later hours get 下午, with 13–23 shifted down by 12 and 12 kept as 12,
		// so 15:30 is formatted as 03:30 under HH.
		if (date.getHours() < 12) {
			sb.append("上午 ");
		} else {
			sb.append("下午 ");
			date.setHours(date.getHours() > 12 ? date.getHours() - 12 : 12);
		}
		String s = dateToString(date, formatType);
		// The pattern must contain a space, or indexOf returns -1 and substring throws. The kept
		// text starts with that space, so "yyyy-MM-dd HH:mm" at 15:30 gives "下午  03:30".
		sb.append(s.substring(s.indexOf(" ")));
		return sb.toString();
	}

	// long转换为 String
	/**
	 * 处理成带上午/下午的24小时制
	 * 
	 * @param currentTime
	 * @param formatType
	 * @return
	 */
	public static String PmOrAm24(long currentTime, String formatType) {
		StringBuilder sb = new StringBuilder();
		Date date = longToDate(currentTime, formatType);
		// Only the prefix is chosen and the hour is left unshifted, so 15:30 stays "下午  15:30"
		// under "yyyy-MM-dd HH:mm".
		if (date.getHours() < 12) {
			sb.append("上午 ");
		} else {
			sb.append("下午 ");
		}
		String s = dateToString(date, formatType);
		sb.append(s.substring(s.indexOf(" ")));
		return sb.toString();
	}

	// string类型转换为date类型
	// strTime要转换的string类型的时间，formatType要转换的格式yyyy-MM-dd HH:mm:ss或HH:mm:ss等
	public static Date stringToDate(String strTime, String formatType) {
		SimpleDateFormat formatter = new SimpleDateFormat(formatType);
		Date date = null;
		try {
			// parse(String) throws ParseException only when no leading date matches. That
			// exception is caught here and turns into a null return, while trailing text is
			// ignored.
			date = formatter.parse(strTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	// long转换为Date类型
	// currentTime要转换的long类型的时间，formatType要转换的string类型的时间格式
	public static Date longToDate(long currentTime, String formatType){
		Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
		String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
		// The round trip truncates to the pattern's fields. "HH:mm" yields that clock time on
		// 1970-01-01, and "yyyy-MM-dd" yields midnight of that day.
		Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
		return date;
	}

	// string类型转换为long类型
	// strTime要转换的String类型的时间
	// formatType时间格式
	// strTime的时间格式和formatType的时间格式必须相同
	public static long stringToLong(String strTime, String formatType) {
		Date date = stringToDate(strTime, formatType); // String类型转成date类型
		long currentTime;
		// An unparseable string yields 0.
		if (date == null) {
			currentTime = 0;
		} else {
			currentTime = dateToLong(date); // date类型转成long类型
		}
		return currentTime;
	}

	// date类型转换为long类型
	public static long dateToLong(Date date) {
		return date.getTime();
	}

	/**
	 * 功能：24小时时间转12小时时间
	 * 
	 * @param line
	 *            HH:mm
	 * @return hh:mm a 格式的时间，无法转换时返回null
	 */
	public static String Time24To12(String line) {
		String s = null;
		SimpleDateFormat _24time = new SimpleDateFormat("HH:mm");
		// The English locale fixes the marker as AM or PM.
		SimpleDateFormat _12time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
		try {
			String[] array = line.split(":");
			// The explicit range check rejects values such as "25:00" that the lenient parser
			// would roll over. A missing colon or non-numeric part throws and is swallowed,
			// leaving null. For example, "13:05" gives "01:05 PM".
			if ((Integer.parseInt(array[0]) >= 0 && Integer.parseInt(array[0]) <= 23)
					&& (Integer.parseInt(array[1]) >= 0 && Integer.parseInt(array[1]) <= 59)) {
				s = _12time.format(_24time.parse(line));
			}
		} catch (Exception e) {
		}
		return s;
	}

	/**
	 * 功能：12小时时间转24小时
	 * 
	 * @param str
	 * @return 24小时制时间，转换失败时返回null
	 */
	public static String Time12To24(String str) {
		String startHour;
		try {
			// Only the text after the last "--" is converted, so "9:00AM--5:30PM" converts
			// "5:30PM".
			String[] strs = str.split("--");
			String total = strs[strs.length - 1];
			startHour = total.substring(0, total.indexOf(":"));
			// The character just before the first M or m selects the case. With a and hour 12 the
			// hour becomes 0. With p and any other hour, 12 is added. "5:30PM" gives "17:30", and
			// "12:15AM" gives "0:15".
			if (("" + total.charAt((total.toUpperCase().indexOf("M")) - 1)).equalsIgnoreCase("a") && startHour.equals("12")) {
				startHour = "" + (Integer.valueOf(startHour) - 12);
			}
			if (("" + total.charAt((total.toUpperCase().indexOf("M")) - 1)).equalsIgnoreCase("p") && !startHour.equals("12")) {
				startHour = "" + (Integer.valueOf(startHour) + 12);
			}
			if (("" + total.charAt((total.toUpperCase().indexOf("M")) - 1)).equalsIgnoreCase("p") && startHour.equals("12")) {
				startHour = "" + (Integer.valueOf(startHour));
			}
			// Appends the text from the colon up to, but not including, the a/p letter, so any
			// space before the marker stays in the result.
			startHour = startHour + total.substring(total.toUpperCase().indexOf(":"), (total.toUpperCase().indexOf("M")) - 1);
		} catch (Exception e) {
			e.printStackTrace();
			startHour = null;
		}
		return startHour;
	}

	/**
	 * 功能：比较日期与当前时间<br>
	 * 
	 * @param dateString
	 *            日期字符串
	 * @param format
	 *            日期格式
	 * @return 日期早于当前时间返回true，否则返回false
	 */
	public static boolean compareBeforeCurrentDate(String dateString, String format) {
		boolean returnSign = false;
		Date currentDate = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		try {
			// Fields the format omits default to 1970, so a time-only pattern such as HH:mm always
			// compares as before now. A parse failure also returns false.
			Date selectDate = dateFormat.parse(dateString);
			returnSign = selectDate.before(currentDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return returnSign;
	}

	/**
	 * "yyyyMMdd" formats December 31 2011 as "20111231", and "yyyy.MM.dd" below gives
	 * "2011.12.31".
	 */
	public static final String FORMAT_YYYY_MM_dd = "yyyyMMdd";

	public static final String FORMAT_YYYY_MM_dd_2 = "yyyy.MM.dd";

}
