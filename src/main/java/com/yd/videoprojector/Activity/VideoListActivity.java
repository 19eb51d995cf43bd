/*
 * On creation the screen empties the shared static path list and recursively scans external
 * storage for files with video extensions, then shows them in a single-column vertical list
 * through VideoListAdapter. The pick button opens the system video picker with request code 1.
 * onActivityResult stores the picked Uri in UriHolder.uri, looks up its "_data" column to get a
 * file path, copies that file into a "demonuts" folder under external storage with a
 * millisecond-timestamp name, and then plays the Uri in the VideoView. The ad callbacks do nothing
 * here.
 */
package com.yd.videoprojector.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.listener.AdCallback;
import app.video.adapter.VideoListAdapter;
import app.media.state.UriHolder;
import app.screens.BaseActivity;

import com.hdvideoprojector.videoplayer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class VideoListActivity extends BaseActivity implements VideoListAdapter.VideoListCallback, AdCallback {
    public static Bundle bundle;
    /**
     * Static, so it is shared by every instance of this activity and keeps its entries until
     * onCreate clears it.
     */
    public static ArrayList<String> videopaths = new ArrayList();
    public VideoListAdapter adapter;
    public Button pickButton;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public VideoView vidView;

    @Override
    public void loadAd() {

    }

    @Override
    public void reloadAd() {

    }

    @Override
    public void onAdClosed() {

    }

    public void Back(View view) {
        onBackPressed();
    }

    // Recursively collects video files below the given directory and shows them in the list
    public void loadVideos(File dir) {
        // The ternary turns an existing directory into 1, so the body runs only then; a null,
        // missing or non-directory argument returns with no change.
        if ((dir == null || !dir.exists() || !dir.isDirectory() ? 0 : 1) != 0) {
            File[] files = dir.listFiles();
            // listFiles gives null when the directory cannot be listed; such a directory is
            // skipped and no adapter is built for it.
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        loadVideos(file);
                    } else if (file.exists() && file.canRead()) {
                        String name = file.getName();
                        int lastIndexOf = name.lastIndexOf('.');
                        String extension = null;
                        // The dot must be neither first nor last. "Clip.MP4" gives index 4 of
                        // length 8, so the extension is "mp4". ".mp4" and "clip." get null, and
                        // contains(null) is false.
                        if (lastIndexOf > 0 && lastIndexOf < name.length() - 1) {
                            extension = name.substring(lastIndexOf + 1).toLowerCase();
                        }
                        // The list is rebuilt for each file. Names are lowercased above, so
                        // matching ignores case.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add("avi");
                        arrayList.add("rmvb");
                        arrayList.add("wmv");
                        arrayList.add("mkv");
                        arrayList.add("mp4");
                        arrayList.add("3gp");
                        if (arrayList.contains(extension)) {
                            // videopaths is static and gathers paths across the recursion; onCreate
                            // empties it before each scan.
                            videopaths.add(file.getPath());
                        }
                    }
                }
                // This runs at the end of every directory visited, including nested ones. The
                // outermost call finishes last, so the final adapter holds every path gathered.
                this.gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
                this.adapter = new VideoListAdapter(this, this, videopaths, 1);
                this.recyclerView.setLayoutManager(this.gridLayoutManager);
                this.recyclerView.setAdapter(this.adapter);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 matches the picker launch in onCreate. Only a null intent stops the
        // handling; resultCode is not consulted.
        if (requestCode == 1) {
            Log.d("what", "gale");
            if (intent != null) {
                Uri data = intent.getData();
                // VideoListResultActivity reads this Uri in its onCreate.
                UriHolder.uri = data;
                String column = "_data";
                // The "_data" column holds the file path behind the content Uri.
                Cursor query = getContentResolver().query(data, new String[] { column }, null, null, null);
                String path = null;
                if (query != null) {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow(column);
                    if (query.moveToFirst()) {
                        path = query.getString(columnIndexOrThrow);
                    }
                    query.close();
                }
                // path stays null when the query returns no cursor or no row; the File built from
                // it then throws and is caught below.
                Log.d("path", String.valueOf(path));
                try {
                    // copy the picked video into a timestamped file
                    File file = new File(path);
                    File file2 = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/demonuts").toString());
                    // The name is the current time in milliseconds; a reading of 12345 gives
                    // "12345.mp4".
                    File file3 = new File(file2, Calendar.getInstance().getTimeInMillis() + ".mp4");
                    // If the folder cannot be made, the FileOutputStream below throws, and the
                    // catch logs it.
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    if (file.exists()) {
                        try (FileInputStream fileInputStream = new FileInputStream(file);
                             FileOutputStream fileOutputStream = new FileOutputStream(file3)) {
                            // The copy moves 1024 bytes at a time: a 2500-byte file is copied as
                            // 1024, 1024 and 452 bytes, and the next read returns -1.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = fileInputStream.read(buffer);
                                // A read of 0 or -1 ends the copy; both streams close on every
                                // path.
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        }
                        Log.v("vii", "Video file saved successfully.");
                    } else {
                        Log.v("vii", "Video saving failed. Source file missing.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Playback uses the picked Uri, not the copy, and runs whether or not the copy
                // succeeded.
                this.vidView.setVideoURI(UriHolder.uri);
                this.vidView.requestFocus();
                this.vidView.start();
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_video_list);

        this.recyclerView = (RecyclerView)
                findViewById(R.id.rv_VideoList);
        this.pickButton = (Button) findViewById(R.id.btn);
        this.vidView = (VideoView) findViewById(R.id.videoView);

        pickButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                VideoListActivity.this.startActivityForResult(intent, 1);
            }
        });
        // Clearing first keeps a re-created activity from listing each video twice.
        videopaths.clear();
        loadVideos(Environment.getExternalStorageDirectory());
    }
}
