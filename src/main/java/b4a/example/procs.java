/*
 * Holds the process-wide state that the screens share: the SQL connection, the logged-in user and
 * calendar ids, three scratch colour channels and the colours used for drawing. _initdb opens the
 * database file and creates its tables when the file is new. The calendar screen then fills the
 * colour fields from Users_Config and Users_Legend, turning each stored hex string into channels
 * with _rgbcolorfromhex. _drawcalendar reads those colour fields to paint one month onto a canvas,
 * so colours loaded beforehand take effect on the next draw.
 */
package b4a.example;

import anywheresoftware.b4a.BA;

/** Code module: the database, the logged-in user's settings and the month drawing. */
public class procs {
private static procs mostCurrent = new procs();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Opened by _initdb; every query in the calendar screen goes through this one shared connection.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static int _userid = 0;
/**
 * Set by the calendar screen from the user's first Users_Calendars row, then used to select that
 * calendar's legend rows.
 */
public static int _calenid = 0;
public static int _userchanged = 0;
/**
 * Output of _rgbcolorfromhex; each call overwrites all three, so callers must read them right
 * after the call.
 */
public static int _red = 0;
public static int _green = 0;
public static int _blue = 0;
/**
 * Colours read by _drawcalendar; _process_globals gives them defaults and the calendar screen
 * replaces them from Users_Config.
 */
public static int _ical_backfill = 0;
public static int _iactmonrectcol = 0;
public static int _ioffmonrectcol = 0;
public static int _ifontcolmonname = 0;
public static int _ifontfillmonname = 0;
public static int _ifontcolweek = 0;
public static int _ifontcolholweek = 0;
public static int _ifontcolday = 0;
public static int _ifontcolholday = 0;
/**
 * Legend colours get no default in _process_globals, so each stays 0 until a matching Users_Legend
 * row is loaded.
 */
public static int _cllegdatetoday = 0;
public static int _cllegmesbeg = 0;
public static int _cllegmenstype = 0;
public static int _cllegsextype = 0;
public static int _cllegbazal = 0;
public static int _cllegnote = 0;
public static int _cllegnext = 0;
public static int _cleglow = 0;
public static int _cleghigh = 0;
public static int _cllegovul = 0;
public static int _clleggirl = 0;
public static int _cllegboy = 0;
public b4a.example.constants _constants = null;
public static String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
_userid = (int) (0);
_calenid = (int) (0);
_userchanged = (int) (0);
// Defaults that stay in use until Users_Config rows with the matching parameter names replace
// them.
_ical_backfill = anywheresoftware.b4a.keywords.Common.Colors.White;
_iactmonrectcol = anywheresoftware.b4a.keywords.Common.Colors.Red;
_ioffmonrectcol = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_ifontcolmonname = anywheresoftware.b4a.keywords.Common.Colors.White;
_ifontfillmonname = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (128));
_ifontcolweek = anywheresoftware.b4a.keywords.Common.Colors.Black;
_ifontcolholweek = anywheresoftware.b4a.keywords.Common.Colors.Red;
_ifontcolday = anywheresoftware.b4a.keywords.Common.Colors.Black;
_ifontcolholday = anywheresoftware.b4a.keywords.Common.Colors.Red;
return "";
}
/**
 * Opens the database, creating the file and its tables when it is missing.
 */
public static String  _initdb(BA _ba) throws Exception{
boolean _exists = false;
// Existence is checked before Initialize because Initialize with create set to True makes the
// file, after which the check would always be true.
_exists = anywheresoftware.b4a.keywords.Common.File.Exists(b4a.example.constants._dbdir,b4a.example.constants._dbfilename);
// The connection is opened once per process; later calls reuse it.
if (_sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql.Initialize(b4a.example.constants._dbdir,b4a.example.constants._dbfilename,anywheresoftware.b4a.keywords.Common.True);};
// Tables are created only for a brand-new file; an existing file is opened as it is.
if (_exists==anywheresoftware.b4a.keywords.Common.False) { 
_initializedatabase(_ba);};
return "";
}
/**
 * Creates the tables in an empty database.
 */
public static String  _initializedatabase(BA _ba) throws Exception{
// IF NOT EXISTS lets this run again on a database that already has some of the tables.
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Users (UserID INTEGER PRIMARY KEY, User_Name TEXT, User_Pass TEXT, User_Quest TEXT, User_Answer TEXT)");
// Per-user parameter/value pairs; values beginning with &h are read as colours by the calendar
// screen.
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Users_Config (UserID INTEGER, parameter TEXT, value TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Users_Calendars (UserID INTEGER, CalenID INTEGER, Calen_Name TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Users_Dates (UserID INTEGER, CalenID INTEGER, Date_Day INTEGER, Date_Type TEXT, Date_Value TEXT)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Users_Legend (UserID INTEGER, CalenID INTEGER, Leg_Name TEXT, Leg_Color TEXT, Leg_Check INTEGER)");
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Global_Config (parameter TEXT, value TEXT)");
return "";
}
/**
 * Splits "&h00RRGGBB" into _red, _green and _blue.
 */
public static String  _rgbcolorfromhex(BA _ba,String _hex) throws Exception{
// Only characters 4 to 9 are read, and the pair after &h is skipped: for "&h00FF8000", 4-6 is FF =
// 255, 6-8 is 80 = 128 and 8-10 is 00 = 0. A shorter string throws an index exception and non-hex
// digits throw NumberFormatException.
_red = Integer.parseInt(_hex.substring((int) (4),(int) (6)),16);
_green = Integer.parseInt(_hex.substring((int) (6),(int) (8)),16);
_blue = Integer.parseInt(_hex.substring((int) (8),(int) (10)),16);
return "";
}
/**
 * Draws the month of _date into the whole canvas: background, month-name band, weekday row
 * (Monday first), day numbers with the weekend in the holiday colours, and a frame in the active
 * colour for the current month, else in the other-month colour.
 */
public static String  _drawcalendar(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv,long _date) throws Exception{
int _w = 0;
int _h = 0;
float _cw = 0f;
float _rh = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rc = null;
java.util.Calendar _cal = null;
int _col = 0;
int _row = 0;
int _days = 0;
int _color = 0;
String[] _weekdays = null;
// Sizes come from the canvas bitmap, so the canvas must already be bound to a view or bitmap that
// has a size.
_w = _cv.getBitmap().getObject().getWidth();
_h = _cv.getBitmap().getObject().getHeight();
// Seven columns and eight rows: row 0 is the month-name band, row 1 the weekday names, rows 2 to 7
// the weeks. A 700 by 800 bitmap gives 100 by 100 cells.
_cw = (float) (_w/(double)7);
_rh = (float) (_h/(double)8);
_rc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rc.Initialize((int) (0),(int) (0),_w,_h);
_cv.DrawRect((android.graphics.Rect)(_rc.getObject()),_ical_backfill,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_rc.Initialize((int) (0),(int) (0),_w,(int) (_rh));
_cv.DrawRect((android.graphics.Rect)(_rc.getObject()),_ifontfillmonname,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_cal = java.util.Calendar.getInstance();
_cal.setTimeInMillis(_date);
// The baseline sits at 0.8 of the band and the size is 0.7 of a row height, so the text scales
// with the canvas.
_cv.DrawText(new java.text.SimpleDateFormat("LLLL yyyy").format(_cal.getTime()),(float) (_w/(double)2),(float) (_rh*0.8),(float) (_rh*0.7),_ifontcolmonname);
_weekdays = new String[] {"Mo","Tu","We","Th","Fr","Sa","Su"};
for (_col = 0; _col <= 6; _col++) {
// Columns 5 and 6 are Sa and Su and take the holiday colour.
_color = (_col>=5) ? _ifontcolholweek : _ifontcolweek;
_cv.DrawText(_weekdays[_col],(float) (_cw*(_col+0.5)),(float) (_rh*1.8),(float) (_rh*0.6),_color);
}
// Moving to day 1 keeps the year and month of _date and gives both the month length and the
// weekday of its first day.
_cal.set(java.util.Calendar.DAY_OF_MONTH,(int) (1));
// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the shift below maps Monday 2 to (2+5)%7 =
// 0 and Sunday 1 to (1+5)%7 = 6.
_days = _cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
// Monday is column 0
_col = (_cal.get(java.util.Calendar.DAY_OF_WEEK)+5)%7;
_row = (int) (2);
// Each day moves one column and wraps to the next row after Sunday; a 31-day month starting on a
// Sunday puts day 1 in row 2, column 6 and days 30 and 31 in row 7, the last of the eight rows.
for (int _day = 1; _day <= _days; _day++) {
_color = (_col>=5) ? _ifontcolholday : _ifontcolday;
_cv.DrawText(BA.NumberToString(_day),(float) (_cw*(_col+0.5)),(float) (_rh*(_row+0.8)),(float) (_rh*0.6),_color);
_col = _col+1;
if (_col==7) { 
_col = (int) (0);
_row = _row+1;};
}
_color = _ioffmonrectcol;
// The frame takes the active colour only when both the year and the month of _date equal those of
// the current time.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_date)==anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()) && anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_date)==anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())) { 
_color = _iactmonrectcol;};
// The frame is inset by one pixel and drawn unfilled with a stroke 2 dip wide.
_rc.Initialize((int) (1),(int) (1),_w-1,_h-1);
_cv.DrawRect((android.graphics.Rect)(_rc.getObject()),_color,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
return "";
}
}
