package com.mivotro.ningbowisdom4.ui.barcode;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
