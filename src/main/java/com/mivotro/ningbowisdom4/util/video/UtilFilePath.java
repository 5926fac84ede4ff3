/*
 * Returns the folder used for saved pictures and recorded video, which is one fixed subfolder
 * under the external storage root. The folder is created when it does not exist.
 */
package com.mivotro.ningbowisdom4.util.video;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class UtilFilePath {
	
	// 获取图片存储目录，而不是文件目录
	public static File getPictureDirPath() {
		File mIVMSFolder = null;
		try {
			// On failure the error is printed and the method still returns whatever was assigned,
			// so the result can be null if the storage call itself throws.
			File SDFile = Environment.getExternalStorageDirectory();
			String path = SDFile.getAbsolutePath() + File.separator
					+ "HIKVISION";
			mIVMSFolder = new File(path);
			if (mIVMSFolder != null && !mIVMSFolder.exists()) {
				mIVMSFolder.mkdir();
				mIVMSFolder.createNewFile();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mIVMSFolder;
	}
 
 
	
	//  获取视频存储目录，而不是文件目录
	public static File getVideoDirPath() {
		File mIVMSFolder = null;
		try {
			File SDFile = Environment.getExternalStorageDirectory();
			mIVMSFolder = new File(SDFile.getAbsolutePath() + File.separator
					+ "HIKVISION");
			if (mIVMSFolder != null && !mIVMSFolder.exists()) {
				mIVMSFolder.mkdir();
				mIVMSFolder.createNewFile();
			}
		} catch (IOException e) {			
			e.printStackTrace();
		}
		return mIVMSFolder;
	}
}
