// Stand-in for small-video-record2's MediaRecorderConfig: recording limits handed to the system camera.
package com.mabeijianxi.smallvideorecord2.model;

public final class MediaRecorderConfig {
    private final int recordTimeMax;
    private final int captureThumbnailsTime;

    private MediaRecorderConfig(Buidler b) {
        recordTimeMax = b.recordTimeMax;
        captureThumbnailsTime = b.captureThumbnailsTime;
    }

    /** Longest recording in ms. */
    public int getRecordTimeMax() {
        return recordTimeMax;
    }

    /** Second of the video whose frame becomes the screenshot. */
    public int getCaptureThumbnailsTime() {
        return captureThumbnailsTime;
    }

    /** Spelled as in the library. Size, frame rate, bit rate and minimum length are the system camera's choice. */
    public static final class Buidler {
        private int recordTimeMax = 10000;
        private int captureThumbnailsTime = 1;

        public Buidler fullScreen(boolean full) {
            return this;
        }

        public Buidler smallVideoWidth(int width) {
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            return this;
        }

        public Buidler recordTimeMax(int ms) {
            recordTimeMax = ms;
            return this;
        }

        public Buidler recordTimeMin(int ms) {
            return this;
        }

        public Buidler maxFrameRate(int fps) {
            return this;
        }

        public Buidler videoBitrate(int bitrate) {
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            captureThumbnailsTime = seconds;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
