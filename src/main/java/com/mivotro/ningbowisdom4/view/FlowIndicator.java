package com.mivotro.ningbowisdom4.view;

/**
 * Interface for the Indicators to implement to work with ViewFlow
 * 
 * Way to use:
 * 1. Define Indicator in your Layout with default style and an id.<br>
 * 	  e.g. <CustomClass android:id="@+id/viewflowindic" style="@style/CustomStyle" /><br/>
 * 2. Get ViewFlow from Layout<br>
 * 	  e.g.	ViewFlow viewFlow = (ViewFlow)findViewById(R.id.viewflow);<br>
 * 3. Get Indicator <br>
 * 	  e.g.	CustomClass indic = (CustomClass)findViewById(R.id.viewflowindic);<br>
 * 4. Use ViewFlow's setFlowIndicator method<br>
 * 	  e.g.  viewFlow.setFlowIndicator(indic);
 * 
 * Or Read sources code of one of the existing Indicator 
 *
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	/**
	 * ViewFlow Scrolled
	 * 
	 * @param h Scroll X in Pixels
	 * @param v vertical offset in Pixels
	 * @param oldh old horizontal offset in Pixels
	 * @param oldv old vertical offset in Pixels
	 */
	public void onScrolled(int h, int v, int oldh, int oldv);
	
	/**
	 * Set the ViewFlow. Only called by the ViewFlow
	 * 
	 * @param view the ViewFlow
	 */
	public void setViewFlow(ViewFlow view);
	
}
