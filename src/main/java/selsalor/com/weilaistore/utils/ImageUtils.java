package selsalor.com.weilaistore.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import selsalor.com.weilaistore.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Turns a remote image into a local file, so the edit screens can upload it again. Both methods
 * block: call them off the main thread.
 */
public class ImageUtils {

    /**
     * Downloads and decodes the image at url; null if the response is not a decodable image.
     */
    public static Bitmap returnBitMap(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Writes the bitmap as PNG into the app's cache dir under fileName; null for a null bitmap.
     * Download threads may ask for the same name in the same millisecond, so an existing file is
     * never overwritten: a counter is added to the name instead.
     */
    public static synchronized File saveFile(Bitmap bitmap, String fileName) throws IOException {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(App.getContext().getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, fileName);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, i + "_" + fileName);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }
}
