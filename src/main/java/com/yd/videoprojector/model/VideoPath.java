package com.yd.videoprojector.model;

/**
 * One video file of a folder, with whether it is selected.
 */
public class VideoPath {
    public boolean selected;
    public String videoPath;

    public VideoPath(boolean selected, String videoPath) {
        this.selected = selected;
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
