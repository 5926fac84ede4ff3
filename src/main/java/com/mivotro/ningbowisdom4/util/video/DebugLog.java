/*
 * Wraps the Android log calls at five levels behind one static switch, so debug, verbose, warn,
 * info and error output can be turned off together.
 */
package com.mivotro.ningbowisdom4.util.video;

import android.util.Log;

public class DebugLog
{

	/**
	 * Starts as true, so every message is printed until setLogOption(false) is called; the flag is
	 * shared by the whole process.
	 */
	private static boolean DEBUG = true;
	
	public static void setLogOption(boolean isPrintLog)
	{
		DEBUG = isPrintLog;
	}
	
	
	private DebugLog()
	{}
	
	public static void debug(String tag,String desc)
	{
		if (DEBUG)
		{
			Log.d(tag, desc);
		}
	} 
	
	public static void verbose( String tag, String desc)
	{
		if (DEBUG)
		{
			Log.v(tag, desc);
		}
	}
	
	public static void warn(String tag,String desc)
	{
		if (DEBUG)
		{
			Log.w(tag, desc);
		}
	}
	
	public static void info(String tag,String desc)
	{
		if (DEBUG)
		{
			Log.i(tag, desc);
		}
	}
	
	public static void error(String tag,String desc)
	{
		if (DEBUG)
		{
			Log.e(tag, desc);
		}
	}
}
