package com.mivotro.ningbowisdom4.common;

import android.app.Activity;

/**
 * 界面基类
 */
public class BaseActivity extends Activity {
}
