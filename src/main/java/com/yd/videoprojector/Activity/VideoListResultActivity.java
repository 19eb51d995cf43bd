/*
 * Plays a chosen video in a projector-style scene. Two VideoFragment instances, one with type 0
 * and one with type 1, fill the llVideo1 and llVideo2 containers, and both get the same path. At
 * creation that path is the Uri last stored in UriHolder.uri by VideoListActivity's picker;
 * onItemClick swaps both fragments for the videoPaths entry at the clicked index. A background
 * index, seeded from the "background" intent extra, picks a screen image and a matching phone
 * image, and the next and previous buttons step it one place without passing either end. Back is
 * passed to VideoItemAdapter.handleBackPressed, and the scroll listeners on the two image lists
 * only print scroll events.
 */
package com.yd.videoprojector.Activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.listener.AdCallback;
import app.video.adapter.VideoItemAdapter;
import app.media.state.UriHolder;
import app.screens.BaseActivity;
import app.screens.VideoFragment;

import com.hdvideoprojector.videoplayer.R;
import com.yd.videoprojector.model.VideoPath;

import java.util.ArrayList;

public class VideoListResultActivity extends BaseActivity implements View.OnClickListener, VideoItemAdapter.ItemClickCallback, AdCallback {

    public AnimationDrawable lightAnimation;
    public RecyclerView imageList;
    public RecyclerView imageListTwo;
    /**
     * Index into both mImageIds and mImageIdsmobile, so the two lists must stay the same length.
     */
    public int backgroundCount;
    /**
     * fragment (type 0) goes in llVideo1 and fragment1 (type 1) in llVideo2.
     */
    public VideoFragment fragment;
    public VideoFragment fragment1;
    public ImageView screenImage;
    public ImageView lightImageView;
    public ImageView ivMobile;
    public LinearLayout panelTwo;
    public LinearLayout panelOne;
    public LinearLayout videoPanelOne;
    public LinearLayout videoPanelTwo;
    public ImageView ivNext;
    public ImageView ivPrevious;
    public ArrayList<Integer> mImageIds;
    public ArrayList<Integer> mImageIdsmobile;
    /**
     * onItemClick reads this list by position, so the clicked index must be below its size or get
     * throws.
     */
    public ArrayList<VideoPath> videoPaths = new ArrayList<>();

    public void Back(View view) {
        onBackPressed();

    }

    @SuppressLint({"WrongConstant"})
    public void onItemClick(int i) {

        // Same view switch as in onCreate: the video containers and the light show, and the ll1
        // and ll2 panels are removed from the layout.
        videoPanelOne.setVisibility(View.VISIBLE);
        videoPanelTwo.setVisibility(View.VISIBLE);
        panelOne.setVisibility(View.GONE);
        panelTwo.setVisibility(View.GONE);
        lightImageView.setVisibility(View.VISIBLE);

        // New fragments are made on each click. The replace calls below drop whatever fragment
        // each container held, so each container keeps one fragment.
        fragment = new VideoFragment();
        fragment1 = new VideoFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);
        // Both fragments get the same path and differ only in their "type" argument.
        bundle1.putString("path", videoPaths.get(i).getVideoPath());
        fragment.setArguments(bundle1);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("path", videoPaths.get(i).getVideoPath());
        fragment1.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        // commit schedules the transaction on the main thread rather than running it at once.
        manager.beginTransaction().replace(R.id.llVideo1, fragment).commit();

        // This is the same manager as above; the two containers are simply updated in separate
        // transactions.
        FragmentManager manager1 = getSupportFragmentManager();
        manager1.beginTransaction().replace(R.id.llVideo2, fragment1).commit();

    }

    @Override
    public void onBackPressed() {
        VideoItemAdapter.handleBackPressed(this);
    }

    @SuppressLint({"WrongConstant"})
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_video_list_result);

        getIntent().getStringExtra("filePath");
        mImageIds = new ArrayList<>();
        // Sixteen screen backgrounds, indices 0 to 15, selected by backgroundCount.
        mImageIds.add(Integer.valueOf(R.drawable.img0));
        mImageIds.add(Integer.valueOf(R.drawable.img1));
        mImageIds.add(Integer.valueOf(R.drawable.img2));
        mImageIds.add(Integer.valueOf(R.drawable.img3));
        mImageIds.add(Integer.valueOf(R.drawable.img4));
        mImageIds.add(Integer.valueOf(R.drawable.img5));
        mImageIds.add(Integer.valueOf(R.drawable.img6));
        mImageIds.add(Integer.valueOf(R.drawable.img7));
        mImageIds.add(Integer.valueOf(R.drawable.img8));
        mImageIds.add(Integer.valueOf(R.drawable.img9));
        mImageIds.add(Integer.valueOf(R.drawable.img10));
        mImageIds.add(Integer.valueOf(R.drawable.img11));
        mImageIds.add(Integer.valueOf(R.drawable.img12));
        mImageIds.add(Integer.valueOf(R.drawable.img13));
        mImageIds.add(Integer.valueOf(R.drawable.img14));
        mImageIds.add(Integer.valueOf(R.drawable.img15));

        mImageIdsmobile = new ArrayList<>();
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob0));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob1));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob2));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob3));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob4));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob5));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob6));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob7));
        // The phone images repeat in order, so every background index 0-15 has an entry.
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob0));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob1));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob2));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob3));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob4));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob5));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob6));
        mImageIdsmobile.add(Integer.valueOf(R.drawable.ic_mob7));

        this.panelOne = findViewById(R.id.ll1);
        this.panelTwo = findViewById(R.id.ll2);
        this.videoPanelOne = findViewById(R.id.llVideo1);
        this.videoPanelTwo = findViewById(R.id.llVideo2);
        this.screenImage = findViewById(R.id.ivScreen);
        this.lightImageView = findViewById(R.id.ivLightB);
        ivPrevious = findViewById(R.id.ivPrevious);
        ivNext = findViewById(R.id.ivNext);
        this.ivPrevious.setOnClickListener(this);
        this.ivNext.setOnClickListener(this);

        // The value defaults to 0 when the extra is absent. It must lie between 0 and 15, because
        // the get on the next line throws for any other index.
        this.backgroundCount = getIntent().getIntExtra("background", 0);
        this.screenImage.setImageResource(this.mImageIds.get(this.backgroundCount));
        this.lightImageView.setBackgroundResource(R.drawable.movie_light);
        // The cast holds only if movie_light is an animation-list drawable; otherwise it throws
        // ClassCastException.
        this.lightAnimation = (AnimationDrawable) this.lightImageView.getBackground();

        this.imageListTwo = findViewById(R.id.rvImage1);
        this.imageList = findViewById(R.id.rvImage);
        // Each list gets its own listener, and both only print scroll events.
        this.imageListTwo.addOnScrollListener(new VideoListResultActivity.ScrollListener(this));
        this.imageList.addOnScrollListener(new VideoListResultActivity.ScrollListener(this));

        this.ivMobile = findViewById(R.id.ivSmobile);
        // The phone image starts at entry 0 whatever the background index is. It follows
        // backgroundCount only after the first next or previous click.
        this.ivMobile.setImageResource(this.mImageIdsmobile.get(0));

        videoPanelOne.setVisibility(View.VISIBLE);
        videoPanelTwo.setVisibility(View.VISIBLE);
        panelOne.setVisibility(View.GONE);
        panelTwo.setVisibility(View.GONE);
        lightImageView.setVisibility(View.VISIBLE);

        fragment = new VideoFragment();
        fragment1 = new VideoFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);
        // String.valueOf gives the text "null" when no Uri has been stored yet.
        bundle1.putString("path", String.valueOf(UriHolder.uri));
        fragment.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        bundle2.putString("path", String.valueOf(UriHolder.uri));
        fragment1.setArguments(bundle2);
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.llVideo1, fragment).commit();

        FragmentManager manager1 = getSupportFragmentManager();
        manager1.beginTransaction().replace(R.id.llVideo2, fragment1).commit();

    }

    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.ivNext) {
            // The size minus 1 bound stops at index 15: from 3, next moves to 4 and shows img4 and
            // ic_mob4, while at 15 it does nothing. Index 9 shows img9 with ic_mob1, since the
            // phone list repeats.
            if (this.backgroundCount < this.mImageIds.size() - 1) {
                this.backgroundCount++;
                this.screenImage.setImageResource(this.mImageIds.get(this.backgroundCount));
                this.ivMobile.setImageResource(this.mImageIdsmobile.get(this.backgroundCount));

            }
        }  else {
            // The lower bound is 0, so previous does nothing on the first background.
            if (id == R.id.ivPrevious && this.backgroundCount > 0) {
                this.backgroundCount--;
                this.screenImage.setImageResource(this.mImageIds.get(this.backgroundCount));
                this.ivMobile.setImageResource(this.mImageIdsmobile.get(this.backgroundCount));

            }
        }

    }


    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void reloadAd() {

    }

    @Override
    public void loadAd() {

    }

    /**
     * Prints each scroll state and direction to standard output.
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {
        public ScrollListener(VideoListResultActivity videoListResultActivity) {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Idle means the list is still, dragging means a touch is moving it, and settling
            // means it is moving after the touch has ended.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                System.out.println("The RecyclerView is not scrolling");
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                System.out.println("Scrolling now");
            } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                System.out.println("Scroll Settling");
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A positive dx means content moved for a rightward scroll, negative leftward, and
            // zero means no horizontal movement. dy is read the same way below, for down and up.
            if (dx > 0) {
                System.out.println("Scrolled Right");
            } else if (dx < 0) {
                System.out.println("Scrolled Left");
            } else {
                System.out.println("No Horizontal Scrolled");
            }
            if (dy > 0) {
                System.out.println("Scrolled Downwards");
            } else if (dy < 0) {
                System.out.println("Scrolled Upwards");
            } else {
                System.out.println("No Vertical Scrolled");
            }
        }
    }
}
