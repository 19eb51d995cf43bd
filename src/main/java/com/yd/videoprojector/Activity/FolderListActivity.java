/*
 * Lists the device's videos grouped by folder in a grid. onCreate queries MediaStore for each
 * video's file path and bucket name, newest taken first. It merges the rows into the static
 * folders list, one Model_images per bucket name holding that bucket's VideoPath entries, and the
 * list then backs a FolderAdapter. The back button, the back key and the ad callbacks go through
 * the BaseActivity interstitial and native ad helpers.
 */
package com.yd.videoprojector.Activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import app.video.adapter.FolderAdapter;

import app.ads.callback.AdCallback;
import app.screens.BaseActivity;

import com.hdvideoprojector.videoplayer.R;
import com.yd.videoprojector.model.Model_images;
import com.yd.videoprojector.model.VideoPath;

import java.util.ArrayList;

public class FolderListActivity extends BaseActivity implements AdCallback {

    /**
     * Static and rebuilt on every onCreate, so it holds the scan from whichever instance was
     * created last.
     */
    public static ArrayList<Model_images> folders = new ArrayList<>();
    public FolderAdapter adapter;
    public boolean folderFound;
    public GridView gridView;
    /**
     * Taken from the "background" extra, or 0 when the extra is absent; being static, it is shared
     * across instances.
     */
    public static int backgroundId;

    public void Back(View view) {
        onBackPressed();
    }

    @Override
    public void onAdLoaded() {
        loadInterstitialAd();
        showNativeAd();
    }

    @Override
    public void onBackPressed() {
        showInterstitialThen(() -> {
            getOnBackPressedDispatcher().onBackPressed();
            return null;
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        backgroundId = getIntent().getIntExtra("background", 0);
        gridView = findViewById(R.id.gv_folder);
        // A fresh list is made here, so an adapter built on the previous list keeps the previous
        // data.
        folders = new ArrayList<>();
        folders.clear();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Only the path and bucket name columns are read, and getColumnIndexOrThrow throws if
        // either one is missing.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
        final String orderBy = MediaStore.Video.Media.DATE_TAKEN + " DESC";
        // The query result is used without a null check.
        Cursor cursor = getApplication().getContentResolver().query(uri, projection, null, null, orderBy);
        int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int columnIndexFolderName = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        // i is declared outside the loop and set only on a match; it is read only when folderFound
        // is true.
        int i = 0;
        while (cursor.moveToNext()) {
            String absolutePath = cursor.getString(columnIndexData);
            // look for an already collected folder with this video's bucket name
            int i2 = 0;
            folderFound = false;
            // A linear search over folders, so the scan costs rows times folders. A null bucket
            // name never matches, so each such row ends the search with folderFound false and adds
            // its own folder entry.
            while (true) {
                if (i2 < folders.size()) {
                    if (cursor.getString(columnIndexFolderName) == null) {
                        i2++;
                    } else if (cursor.getString(columnIndexFolderName).equals(folders.get(i2).getStr_folder())) {
                        i = i2;
                        folderFound = true;
                        break;
                    } else {
                        folderFound = false;
                        i2++;
                    }
                } else {
                    break;
                }
            }
            if (folderFound) {
                try {
                    ArrayList<VideoPath> arrayList = new ArrayList<>();
                    // A matching folder gets the new path only when its list is non-empty; the
                    // list is copied, extended and set back. For example, a folder holding 2 paths
                    // ends up with 3.
                    if (!(folders.get(i).getAl_imagepath() == null || folders.get(i).getAl_imagepath().size() == 0)) {
                        arrayList.addAll(folders.get(i).getAl_imagepath());
                        arrayList.add(new VideoPath(false, absolutePath));
                        folders.get(i).setAl_imagepath(arrayList);
                    }
                } catch (Exception e) {
                    Log.e("error", "fn_imagespath: " + e.getMessage());
                }
            } else {
                ArrayList<VideoPath> arrayList2 = new ArrayList<>();
                arrayList2.add(new VideoPath(false,absolutePath));
                Model_images model_images = new Model_images();
                // Starts a new folder keyed by this row's bucket name, holding just this one path.
                model_images.setStr_folder(cursor.getString(columnIndexFolderName));
                model_images.setAl_imagepath(arrayList2);
                folders.add(model_images);
            }
        }
        // Closed once every row is read; after this the adapter works from folders alone.
        cursor.close();
        adapter = new FolderAdapter(this, folders);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdFailed() {
        loadInterstitialAd();
        showNativeAd();
    }
}
