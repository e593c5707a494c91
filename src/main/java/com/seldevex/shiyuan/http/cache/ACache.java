package com.seldevex.shiyuan.http.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A disk cache of Serializable objects in the app's cache folder, one file per key. Each entry
 * keeps the time it expires; an expired entry reads as missing and is deleted.
 */
public class ACache {

    /**
     * One instance per cache folder, so all callers share one lock over the same files.
     */
    private static final Map<String, ACache> sInstances = new HashMap<>();
    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        mCacheDir.mkdirs();
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        ACache cache = sInstances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            sInstances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * Stores value under key for saveTime seconds.
     */
    public synchronized void put(String key, Serializable value, int saveTime) {
        // Recreated in case the cache folder was cleared after construction.
        mCacheDir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            // Multiplied as long: saveTime 60 gives now plus 60,000 ms, while 3,000,000 seconds
            // would overflow an int.
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            // A write that fails part way leaves no half-written entry.
            file(key).delete();
        }
    }

    /**
     * Returns the object stored under key, or null when it is missing, expired or unreadable.
     */
    public synchronized Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        boolean expired = false;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Expiry is checked before the object is read, so a stale entry is never deserialized.
            if (System.currentTimeMillis() > in.readLong()) {
                expired = true;
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            expired = true;
            return null;
        } finally {
            // The stream is closed before finally runs, so the file is no longer open when
            // deleted. Unreadable entries are removed too.
            if (expired) {
                file.delete();
            }
        }
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }
}
