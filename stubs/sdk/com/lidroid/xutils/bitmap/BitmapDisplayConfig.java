// Replacement for xUtils' BitmapUtils: how an image is shown (only the defaults exist here).
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
