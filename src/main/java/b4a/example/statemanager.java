/*
 * Keeps key/value settings in a Properties set that is read from a file in the internal folder on
 * first use. _getsetting, _setsetting and _savesettings each call _loadsettings first, so any of
 * them may be called first. Changes stay in memory until _savesettings writes the whole set back
 * to the file.
 */
package b4a.example;

import anywheresoftware.b4a.BA;

/** Code module: settings kept in a file in the internal folder. */
public class statemanager {
private static statemanager mostCurrent = new statemanager();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Null until the first load; once set it marks the file as read for the rest of the process.
 */
public static java.util.Properties _settings = null;
public static String _settingsfile = "";
public static String  _process_globals() throws Exception{
_settings = (java.util.Properties) anywheresoftware.b4a.keywords.Common.Null;
_settingsfile = "state.properties";
return "";
}
/**
 * Reads the settings file on the first use in this process.
 */
public static String  _loadsettings(BA _ba) throws Exception{
// Later calls return at once, so changes made to the file after the first load are not read.
if (_settings != null) {
if (true) return "";};
_settings = new java.util.Properties();
// With no file the set stays empty, and _getsetting returns "" for every key.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile)) { 
java.io.InputStream _in = new java.io.FileInputStream(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile));
_settings.load(_in);
_in.close();};
return "";
}
/**
 * The value of the setting, or "" when it is not set.
 */
public static String  _getsetting(BA _ba,String _key) throws Exception{
_loadsettings(_ba);
return _settings.getProperty(_key,"");
}
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
_loadsettings(_ba);
_settings.setProperty(_key,_value);
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
java.io.OutputStream _out = null;
_loadsettings(_ba);
_out = new java.io.FileOutputStream(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile));
// store writes every key in the set, replacing the file's earlier contents.
_settings.store(_out,"");
_out.close();
return "";
}
}
