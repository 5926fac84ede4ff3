/*
 * Fetches images by URL through three levels: a map of soft references to decoded bitmaps, a file
 * in a caller-given directory named after the URL's last path segment, and a download run on a
 * fixed-size thread pool. loadDrawable returns a bitmap at once when memory or disk has it.
 * Otherwise it queues a download that writes a ".part" file, renames it, decodes it and posts the
 * bitmap through a Handler to the callback. downDrawable only fills the disk copy, through the
 * same pool and file naming. The cache map is read by calling threads and written by pool threads.
 */
package com.fendafen.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncDownImage {

    /**
     * Thread pool sized in the constructor; downloads from both methods run on it, so at most that
     * many downloads run at once and the rest wait in its queue.
     */
    private ExecutorService executorService = null;
    /** 缓存下载过的图片的Bitmap, 下载线程与调用线程共用 */
    private Map<String, SoftReference<Bitmap>> imageCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
    /** 是否显示大图 */
    private boolean isFull;
    /** 图片显示尺寸修改 */
    private int width;
    private int height;

    public AsyncDownImage(int _number, boolean _isFull, int _width, int _height, float dpiRadio) {
        // Executors.newFixedThreadPool rejects a size below 1 with IllegalArgumentException, so a
        // zero or negative count is raised to one thread.
        if (_number < 1) {
            _number = 1;
        }
        this.isFull = _isFull;
        this.executorService = Executors.newFixedThreadPool(_number);
        // The target size for compressed decoding is scaled by the density ratio and truncated;
        // with the default 120×90 and a ratio of 1.5 it becomes 180×135.
        this.width = (int) (_width * dpiRadio);
        this.height = (int) (_height * dpiRadio);
    }

    public AsyncDownImage(int _number, float dpiRadio) {
        // Defaults to compressed rather than full-size decoding, at 120×90 before scaling.
        this(_number, false, 120, 90, dpiRadio);
    }

    /**
     * 加载图片
     * 
     * @param imageUrl
     * @param _callback
     * @return
     */
    public Bitmap loadDrawable(final String imageUrl, final String dirPath, final ImageCallback _callback) {
        // A missing key, or a cached entry whose bitmap the garbage collector has cleared, falls
        // through to the disk check.
        if (imageCache.containsKey(imageUrl)) {
            SoftReference<Bitmap> softReference = imageCache.get(imageUrl);
            if (softReference != null && softReference.get() != null) {
                return softReference.get();
            }
        }
        String imgName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
        File imgFileDir = new File(dirPath);
        if (!imgFileDir.exists()) {
            imgFileDir.mkdirs();
        }
        final File imgFilePath = new File(dirPath + File.separator + imgName);
        final File partFile = new File(imgFilePath.getPath() + ".part");
        if (!imgFilePath.exists()) {
            // The Handler is built on the calling thread, so handleMessage, and with it the
            // callback, runs on that thread's Looper; a calling thread without a Looper makes this
            // constructor throw.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // msg.obj can be null when decoding the saved file fails.
                    _callback.imageLoaded((Bitmap) msg.obj);
                }
            };
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream inputStream = HttpConBase.getInputStreamFromUrl(imageUrl);
                        // A null stream ends the task quietly: nothing is written and the callback
                        // is never called.
                        if (inputStream != null) {
                            Bitmap img = null;
                            OutputStream fileOutput = null;
                            try {
                                // The image is written to a ".part" file and renamed once whole, so
                                // a later call with the same URL takes the disk branch only for a
                                // complete file instead of downloading again.
                                partFile.createNewFile();
                                byte[] buffer = new byte[4096];
                                int temp = -1;
                                fileOutput = new FileOutputStream(partFile);
                                while ((temp = inputStream.read(buffer)) != -1) {
                                    fileOutput.write(buffer, 0, temp);
                                }
                                fileOutput.flush();
                                partFile.renameTo(imgFilePath);
                                // Full mode decodes at the file's own size; otherwise
                                // FileUtils.compressImg gets the scaled width and height.
                                if (isFull) {
                                    img = BitmapFactory.decodeFile(imgFilePath.getAbsolutePath());
                                } else {
                                    img = FileUtils.compressImg(imgFilePath.getAbsolutePath(), width, height);
                                }
                                // Pool threads write the shared map here while callers read it,
                                // which is why it is wrapped with Collections.synchronizedMap.
                                imageCache.put(imageUrl, new SoftReference<Bitmap>(img));
                                if (_callback != null) {
                                    // 调用Handler来异步显示图片
                                    Message msg = handler.obtainMessage();
                                    msg.obj = img;
                                    msg.sendToTarget();
                                }
                            } catch (Exception e) {
                                // The partial file is removed on failure, so a later call
                                // downloads again.
                                FileUtils.deleteExternalFile(partFile.getPath());
                                e.printStackTrace();
                            } finally {
                                // Both streams are closed whether the copy succeeded or failed.
                                try {
                                    if (fileOutput != null) {
                                        fileOutput.close();
                                    }
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } else {
            // Disk hit: decoding runs synchronously on the caller's thread, the cache is filled,
            // and the callback is not used.
            Bitmap img = null;
            if (isFull) {
                img = BitmapFactory.decodeFile(imgFilePath.getAbsolutePath());
            } else {
                img = FileUtils.compressImg(imgFilePath.getAbsolutePath(), width, height);
            }
            imageCache.put(imageUrl, new SoftReference<Bitmap>(img));
            return img;
        }
        // Null means a download was queued; the bitmap then arrives only through the callback.
        return null;
    }

    /**
     * 下载图片,不需要返回对象
     * 
     * @param imageUrl
     */
    public void downDrawable(final String imageUrl, final String dirPath) {
        // Uses the same naming and ".part"-then-rename scheme as loadDrawable, but nothing is
        // decoded or cached; an existing file means no work is queued.
        String imgName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
        File imgFileDir = new File(dirPath);
        if (!imgFileDir.exists()) {
            imgFileDir.mkdirs();
        }
        final File imgFilePath = new File(dirPath + File.separator + imgName);
        final File partFile = new File(imgFilePath.getPath() + ".part");
        if (!imgFilePath.exists()) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream inputStream = HttpConBase.getInputStreamFromUrl(imageUrl);
                        if (inputStream != null) {
                            OutputStream fileOutput = null;
                            try {
                                partFile.createNewFile();
                                byte[] buffer = new byte[4096];
                                int temp = -1;
                                fileOutput = new FileOutputStream(partFile);
                                while ((temp = inputStream.read(buffer)) != -1) {
                                    fileOutput.write(buffer, 0, temp);
                                }
                                fileOutput.flush();
                                partFile.renameTo(imgFilePath);
                            } catch (Exception e) {
                                FileUtils.deleteExternalFile(partFile.getPath());
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fileOutput != null) {
                                        fileOutput.close();
                                    }
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 图片加载资源回调接口
     * 
     */
    public interface ImageCallback {
        /**
         * Called on the thread that called loadDrawable, once per finished download, and never for
         * memory or disk hits.
         */
        public void imageLoaded(Bitmap bitmap);
    }
}
