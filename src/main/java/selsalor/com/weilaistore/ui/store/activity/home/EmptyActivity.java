/*
 * Works as a pass-through screen. onCreate reads the launching intent's extras, posts the video
 * location and screenshot as one VideoEvent on the default EventBus, and finishes within the same
 * call.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.event.VideoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 读取Intent中的视频地址和截图，通过EventBus发送VideoEvent后立即关闭
 */
public class EmptyActivity extends AppCompatActivity {
    public static final String VIDEO_URI="video_uri";
    public static final String OUTPUT_DIRECTORY="output_directory";
    public static final String VIDEO_SCREENSHOT="video_screenshot";
    private boolean go_home;
    private String videoUri;
    private String screentShot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        getIntentData();
        // Posting happens before finish, so any subscriber registered at this moment receives the
        // event while this activity still exists.
        EventBus.getDefault().post(new VideoEvent(videoUri, screentShot));
        finish();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, so the caller must put at
        // least one extra before launching this activity.
        Bundle extras = intent.getExtras();
        go_home=extras.getBoolean("go_home");
        // A missing key yields null, and that null is passed into the VideoEvent unchanged.
        videoUri= extras.getString(VIDEO_URI);
        screentShot= extras.getString(VIDEO_SCREENSHOT);
    }
}
