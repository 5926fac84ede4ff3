/*
 * Holds process-wide mutable statics: a network-available flag and a default user longitude and
 * latitude.
 */
package com.fendafen.lib.common;

public class AppProperties {
	/**是否有网络标志**/
	public static boolean Net_state = false;
	
	/**用户经度**/
	public static double userLon = 120.208152;
	
	/**用户纬度**/
	public static double userLat = 30.207963;
}
