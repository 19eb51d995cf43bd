package com.yd.videoprojector.model;

import java.util.ArrayList;

/**
 * One folder of videos: its name and the paths of its videos.
 */
public class Model_images {
    public String str_folder;
    public ArrayList<VideoPath> al_imagepath;

    public String getStr_folder() {
        return str_folder;
    }

    public void setStr_folder(String str_folder) {
        this.str_folder = str_folder;
    }

    public ArrayList<VideoPath> getAl_imagepath() {
        return al_imagepath;
    }

    public void setAl_imagepath(ArrayList<VideoPath> al_imagepath) {
        this.al_imagepath = al_imagepath;
    }
}
