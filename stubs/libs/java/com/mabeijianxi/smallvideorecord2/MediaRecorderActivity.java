// Stand-in for small-video-record2's MediaRecorderActivity: short videos through the system camera.
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records with MediaStore.ACTION_VIDEO_CAPTURE, keeps the video and a screenshot in the cache path, then starts the activity
 * the caller named with the extras "video_uri", "video_screenshot", "output_directory" and "go_home".
 */
public class MediaRecorderActivity extends Activity {
    private static final String OVER_ACTIVITY_NAME = "over_activity_name";
    private static final String RECORD_TIME_MAX = "record_time_max";
    private static final String THUMBNAIL_TIME = "capture_thumbnails_time";

    /**
     * Only the maximum length and the thumbnail second are passed on. The config's size, frame
     * rate, bitrate and minimum length have no effect here, whereas the library's own recorder
     * applies them.
     */
    public static void goSmallVideoRecorder(Activity activity, String overGoActivityName, MediaRecorderConfig config) {
        activity.startActivity(new Intent(activity, MediaRecorderActivity.class)
                .putExtra(OVER_ACTIVITY_NAME, overGoActivityName)
                .putExtra(RECORD_TIME_MAX, config.getRecordTimeMax())
                .putExtra(THUMBNAIL_TIME, config.getCaptureThumbnailsTime()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra(RECORD_TIME_MAX, 10000) / 1000);
        try {
            startActivityForResult(capture, 1);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (resultCode == RESULT_OK && uri != null) {
            File dir = new File(JianXiCamera.videoCachePath != null ? JianXiCamera.videoCachePath : getCacheDir().getPath());
            dir.mkdirs();
            String name = String.valueOf(System.currentTimeMillis());
            String video = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                    ? copy(uri, new File(dir, name + ".mp4")) : uri.getPath();
            if (video != null) {
                startActivity(new Intent().setClassName(this, getIntent().getStringExtra(OVER_ACTIVITY_NAME))
                        .putExtra("video_uri", video)
                        .putExtra("video_screenshot", screenshot(video, new File(dir, name + ".jpg")))
                        .putExtra("output_directory", dir.getPath())
                        .putExtra("go_home", false));
            }
        }
        finish();
    }

    private String copy(Uri uri, File target) {
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return target.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /** The frame at the configured second as JPEG, or null when the video gives none. */
    private String screenshot(String video, File target) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video);
            Bitmap frame = retriever.getFrameAtTime(getIntent().getIntExtra(THUMBNAIL_TIME, 1) * 1000000L);
            if (frame == null) return null;
            try (OutputStream out = new FileOutputStream(target)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return target.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // Already released.
            }
        }
    }
}
