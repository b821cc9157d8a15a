// Stand-in for small-video-record2's JianXiCamera: where recorded videos are kept.
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

public final class JianXiCamera {
    static String videoCachePath;

    private JianXiCamera() {
    }

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
        new File(path).mkdirs();
    }
}
