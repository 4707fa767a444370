package b4a.example;

import anywheresoftware.b4a.BA;

/** Code module: date helpers. */
public class dateutils {
private static dateutils mostCurrent = new dateutils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The ticks of local midnight at the start of that day (month 1 to 12).
 */
public static long  _setdate(BA _ba,int _years,int _months,int _days) throws Exception{
java.util.Calendar _cal = null;
_cal = java.util.Calendar.getInstance();
_cal.clear();
_cal.set(_years,_months-1,_days);
return _cal.getTimeInMillis();
}
}
