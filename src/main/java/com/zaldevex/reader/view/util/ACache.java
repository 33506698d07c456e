/*
 * Stores values as files in a folder named ACache under the app cache directory, one file per key,
 * named by the key's hashCode. Strings and other Serializable values are written with Java
 * serialization and bitmaps as PNG, so a key must be read back with the getter that matches how it
 * was written. A failed write only prints the stack trace, and reads return null when the file is
 * absent or cannot be read.
 */
package com.zaldevex.reader.view.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A cache of strings, objects and bitmaps, one file a key, under the app's cache folder.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * Two keys with the same hashCode share one file, so the later put overwrites the earlier
     * value.
     */
    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // The cast selects the Serializable overload, so the string is stored as a serialized
        // object, not as raw text.
        put(key, (Serializable) value);
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Bitmap value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            value.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // A key that holds another serialized type, or that cannot be read, yields null instead of
        // a ClassCastException.
        return value instanceof String ? (String) value : null;
    }

    public Bitmap getAsBitmap(String key) {
        File file = file(key);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public boolean remove(String key) {
        return file(key).delete();
    }
}
