// Stand-in for PictureSelector: the system gallery and camera, and their results as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Previews go through ACTION_VIEW; obtainMultipleResult turns the returned Intent into LocalMedia with local file paths.
 */
public final class PictureSelector {
    /** Result extra that may carry a file path instead of a data URI. */
    private static final String EXTRA_PATH = "path";
    /**
     * This is set only by create(), and obtainMultipleResult reads it, so a create() must have run
     * earlier in the process; the library's result reading needs only the Intent, from which it
     * takes its own LocalMedia list.
     */
    private static Context appContext;
    /**
     * The last forResult call sets this. The system gallery does not enforce maxSelectNum, so
     * results past the cap are dropped here, whereas the library's own grid stops the user from
     * picking more.
     */
    static int maxResults = Integer.MAX_VALUE;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        view(medias.get(position).getPath(), "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type));
        } catch (ActivityNotFoundException ignored) {
            // No viewer installed: nothing to show.
        }
    }

    /**
     * Each picked item as a LocalMedia with a local file path: file URIs as they are, content URIs copied into the
     * cache directory, a camera thumbnail ("data" Bitmap extra) saved there as JPEG, or the "path" String extra.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= maxResults) break;
            String path = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? copyToCache(uri) : uri.getPath();
            if (path != null) result.add(media(path, appContext.getContentResolver().getType(uri)));
        }
        if (result.isEmpty() && data.getStringExtra(EXTRA_PATH) != null) {
            result.add(media(data.getStringExtra(EXTRA_PATH), null));
        }
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        if (result.isEmpty() && thumbnail instanceof Bitmap) {
            File file = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                result.add(media(file.getPath(), "image/jpeg"));
            } catch (IOException ignored) {
                // Unwritable cache: the thumbnail is dropped.
            }
        }
        return result;
    }

    private static LocalMedia media(String path, String type) {
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(path);
            type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(type != null ? type : "image/jpeg");
        return media;
    }

    private static String copyToCache(Uri uri) {
        ContentResolver resolver = appContext.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(appContext.getCacheDir(), "picture_" + System.nanoTime() + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
