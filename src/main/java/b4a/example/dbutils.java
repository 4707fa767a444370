package b4a.example;

import anywheresoftware.b4a.BA;

/** Code module: query helpers. */
public class dbutils {
private static dbutils mostCurrent = new dbutils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The first row as a Map with lower-case column names, or Null when there is no row.
 */
public static anywheresoftware.b4a.objects.collections.Map  _executemap(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _query,String[] _stringargs) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _res = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(_sql.ExecQuery2(_query,_stringargs));
if (_cur.getRowCount()==0) { 
_cur.Close();
if (true) return (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.keywords.Common.Null;};
_cur.setPosition((int) (0));
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.Initialize();
for (int _i = 0; _i < _cur.getColumnCount(); _i++) {
_res.Put((Object)(_cur.GetColumnName(_i).toLowerCase()),(Object)(_cur.GetString2(_i)));
}
_cur.Close();
return _res;
}
/**
 * Clears the spinner and adds the first column of each row; limit 0 means all rows.
 */
public static String  _executespinner(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _query,String[] _stringargs,int _limit,anywheresoftware.b4a.objects.SpinnerWrapper _spinner) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_spinner.Clear();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(_sql.ExecQuery2(_query,_stringargs));
for (int _i = 0; _i < _cur.getRowCount() && (_limit==0 || _i < _limit); _i++) {
_cur.setPosition(_i);
_spinner.Add(_cur.GetString2((int) (0)));
}
_cur.Close();
return "";
}
}
