/*
 * Shows the about screen: it sets the header title, makes the header area visible and fills the
 * version text view with "V" plus the app version.
 */
package com.mivotro.ningbowisdom4.ui.set;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivotro.ningbowisdom.ui.R;
import com.mivotro.ningbowisdom4.common.InitHeaderActivity;
import com.fendafen.lib.utils.AndroidUtils;

public class AboutUsActivity extends InitHeaderActivity{
    private RelativeLayout area_header;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_aboutus);
		initHeader("关于");
        	
	      area_header=( RelativeLayout)findViewById(R.id.area_header);
	      area_header.setVisibility(View.VISIBLE);
	      
	      // substring(5) needs a version string of at least five characters, or it throws
	      // StringIndexOutOfBoundsException; for example "abcde2.1" is shown as "V2.1".
	      String version=AndroidUtils.getAppVersion(this);
	      //去掉版本号前5个字符的前缀
		  ((TextView)findViewById(R.id.about_version_txt)).setText("V"+version.substring(5, version.length()));
	}	
	 
}
