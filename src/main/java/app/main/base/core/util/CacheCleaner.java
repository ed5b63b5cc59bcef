/*
 * Empties Glide's disk cache, then the contents of the internal and external cache directories,
 * and keeps the directories themselves.
 */
package app.main.base.core.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 清除缓存：图片磁盘缓存和应用缓存目录。会读写磁盘，须在后台线程调用。
 */
public class CacheCleaner {
    public static CacheCleaner instance;

    public static CacheCleaner getInstance() {
        if (instance == null) {
            instance = new CacheCleaner();
        }
        return instance;
    }

    public void clearAll(Context context) {
        Glide.get(context).clearDiskCache();
        // getExternalCacheDir can be null when shared storage is unavailable; deleteContents then
        // does nothing.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Recurses depth first so each directory is empty before its own delete. For a plain file,
     * listFiles returns null and the recursion stops there. Failed deletes are ignored.
     */
    public static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
