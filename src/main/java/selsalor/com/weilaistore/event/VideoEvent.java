/*
 * Carries a video path and a picture path as strings, fixed at construction; either is null if
 * null was passed.
 */
package selsalor.com.weilaistore.event;

public class VideoEvent {

    private String videoPath;
    private String picPath;

    public VideoEvent(String videoPath, String picPath) {
        this.videoPath = videoPath;
        this.picPath = picPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getPicPath() {
        return picPath;
    }
}
