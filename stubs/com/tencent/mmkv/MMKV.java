// Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV): the served library's native part cannot load on the JVM host.
// Only the members the app calls. Values are kept in memory for the life of the process; instances with the same
// id share one store, as MMKV instances of one id share one file.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static final Map<String, Map<String, Object>> STORES = new ConcurrentHashMap<>();
    private static String rootDir;

    private final Map<String, Object> values;

    private MMKV(String mmapID) {
        Map<String, Object> store = STORES.get(mmapID);
        if (store == null) {
            STORES.putIfAbsent(mmapID, new ConcurrentHashMap<>());
            store = STORES.get(mmapID);
        }
        values = store;
    }

    /**
     * Only keeps the path, unlike MMKV, which also loads its native library here before using that
     * path.
     */
    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + File.separator + "mmkv";
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(DEFAULT_MMAP_ID);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    public boolean encode(String key, float value) {
        values.put(key, value);
        return true;
    }

    public boolean encode(String key, long value) {
        values.put(key, value);
        return true;
    }

    public boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        // A value stored under another type gives the default in this stub; MMKV keeps no type
        // with a value, so it would read the stored bytes instead.
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = values.get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    public long decodeLong(String key) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
