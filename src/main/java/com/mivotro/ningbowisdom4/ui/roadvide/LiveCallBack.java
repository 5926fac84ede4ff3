/*
 * Callback that passes an integer message code to its listener.
 */
package com.mivotro.ningbowisdom4.ui.roadvide;

public interface LiveCallBack {

	public void onMessageCallback(int what);
	
}
