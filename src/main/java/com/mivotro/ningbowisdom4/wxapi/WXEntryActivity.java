/*
 * Inherits all behaviour from the Umeng social library's WXCallbackActivity and adds nothing.
 */
package com.mivotro.ningbowisdom4.wxapi;

import com.umeng.socialize.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
