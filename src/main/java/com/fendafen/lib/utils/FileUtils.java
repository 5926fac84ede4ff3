/*
 * Static file helpers: read a raw resource into a UTF-8 string, copy an asset to a path, decode an
 * image at a reduced power-of-two sample size, and delete a file. Both stream methods copy in
 * 4096-byte chunks. The raw reader passes failures on to the caller, while the asset copier
 * catches any exception and reports false.
 */
package com.fendafen.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtils {

	/** 读取raw资源文件的文本(UTF-8) */
	public static String getStringFromRaw(Context context, int rawId) throws Exception {
		InputStream in = context.getResources().openRawResource(rawId);
		try {
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				data.write(buffer, 0, len);
			}
			return new String(data.toByteArray(), "UTF-8");
		} finally {
			// Closing in finally releases the resource stream even when reading or building the
			// string throws.
			in.close();
		}
	}

	/** 将assets中的文件复制到destPath, 成功返回true */
	public static boolean copyFileFromAssets(Context context, String assetName, String destPath) {
		try {
			InputStream in = context.getAssets().open(assetName);
			OutputStream out = new FileOutputStream(destPath);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.close();
			in.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** 按显示尺寸缩小采样读取图片, 宽高不小于width x height */
	public static Bitmap compressImg(String filePath, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this call fills outWidth and outHeight without decoding any
		// pixels.
		BitmapFactory.decodeFile(filePath, options);
		int sample = 1;
		// Doubles the sample while halving once more still meets both targets. A 4000x3000 image
		// for 1000x700 goes from 1 to 2 (2000x1500) to 4 (1000x750) and stops, since 500x375 is
		// too small. A zero or negative target keeps the sample at 1, which means full size.
		while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width
				&& options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/** 删除文件 */
	public static boolean deleteExternalFile(String path) {
		// Returns false when nothing was deleted, for example when no file exists at the path.
		return new File(path).delete();
	}
}
