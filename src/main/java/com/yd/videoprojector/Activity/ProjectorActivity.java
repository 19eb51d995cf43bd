/*
 * Shows a projector mock-up: a backdrop image and a matching phone image the user steps through,
 * two lists of the selected folder's videos, and, once an item is picked, two video players and an
 * animated light. onCreate fills the image-id tables, reads the starting backdrop and folder index
 * from the Intent, and binds two VideoItemAdapters, typed 0 and 1, to the shared folder list.
 * onItemClick swaps the lists for the video panels, and onBackPressed releases the players and
 * finishes. Item taps and back both pass through showInterstitialThen, and the ad callbacks reload
 * the interstitial.
 */
package com.yd.videoprojector.Activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callback.AdCallback;
import app.video.adapter.VideoItemAdapter;
import app.screens.BaseActivity;
import app.screens.ProjectorVideoFragment;

import com.hdvideoprojector.videoplayer.R;
import com.yd.videoprojector.model.Model_images;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ProjectorActivity extends BaseActivity implements View.OnClickListener, VideoItemAdapter.ItemClickCallback, AdCallback {

    public ImageView previousButton, nextButton;
    public LinearLayout videoPanelOne, videoPanelTwo, panelOne, panelTwo;
    public ImageView screenImage;
    public ImageView mobileImage;
    /**
     * Index shared by screenImageIds and mobileImageIds; onClick keeps it within 0 to
     * screenImageIds.size() - 1.
     */
    public int currentIndex;
    public ArrayList<Integer> screenImageIds;

    /**
     * Holds 18 ids against 16 backdrops, cycling through eight phone images, so every index that
     * screenImageIds allows also has a phone image.
     */
    public ArrayList<Integer> mobileImageIds;

    public RecyclerView imageList;
    public RecyclerView imageListTwo;
    public VideoItemAdapter imageAdapter,imageAdapterTwo;

    /**
     * Replaced in onCreate by FolderListActivity.folders, so the initial empty list is never
     * shown.
     */
    public ArrayList<Model_images> folderList = new ArrayList<>();
    public GridLayoutManager leftLayoutManager, rightLayoutManager;

    /**
     * Static and set from the "value" extra; it picks the folder whose items onItemClick plays.
     */
    public static int selectedFolderIndex;

    public ImageView lightImageView;
    /**
     * Frames come from the movie_light background set in onCreate; the animation is started and
     * stopped together with the players.
     */
    public AnimationDrawable lightAnimation;

    /**
     * video
     */
    public ProjectorVideoFragment videoFragmentOne, videoFragmentTwo;

    /**
     * Expects onItemClick to have run first, because videoFragmentTwo is null until then. Like
     * VideoFragment's callback, this acts on the type-1 player whose callback calls it.
     */
    public void pauseVideos() {
        videoFragmentTwo.player.pause();
        lightAnimation.stop();
    }

    /**
     * Layout click handler that routes through onBackPressed, so the same interstitial and cleanup
     * apply.
     */
    public void Back(View view) {
        onBackPressed();
    }

    /**
     * Mirror of pauseVideos: restarts the type-1 player and the light animation, with the same
     * need for onItemClick to have run.
     */
    public void resumeVideos() {
        videoFragmentTwo.player.start();
        lightAnimation.start();
    }

    @Override
    public void onAdDismissed() {
        loadInterstitialAd();
    }

    /**
     * Logs scroll state and direction to standard output and changes nothing in the lists.
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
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
            // The sign of each delta gives the direction; for example, dx = 0 and dy = -12 print
            // "No Horizontal Scrolled" and then "Scrolled Upwards".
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

    @Override
    @SuppressLint("WrongConstant")
    public void onItemClick(final int position) {
        // The panel swap and player setup are passed as a Callable to showInterstitialThen rather
        // than run directly.
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                videoPanelOne.setVisibility(View.VISIBLE);
                videoPanelTwo.setVisibility(View.VISIBLE);
                panelOne.setVisibility(View.GONE);
                panelTwo.setVisibility(View.GONE);
                lightImageView.setVisibility(View.VISIBLE);

                videoFragmentOne = new ProjectorVideoFragment();
                videoFragmentTwo = new ProjectorVideoFragment();
                Bundle bundleOne = new Bundle();
                bundleOne.putInt("type", 0);
                // position indexes the items of folder selectedFolderIndex; tapping row 3 while
                // folder 1 is selected plays the fourth item of folderList.get(1). Both fragments
                // get the same path and differ only in "type", 0 or 1.
                bundleOne.putString("path", folderList.get(selectedFolderIndex).getAl_imagepath().get(position).getVideoPath());
                videoFragmentOne.setArguments(bundleOne);

                Bundle bundleTwo = new Bundle();
                bundleTwo.putInt("type", 1);
                bundleTwo.putString("path", folderList.get(selectedFolderIndex).getAl_imagepath().get(position).getVideoPath());
                videoFragmentTwo.setArguments(bundleTwo);

                FragmentManager fragmentManager = getSupportFragmentManager();
                // Each fragment goes into its own container, llVideo1 or llVideo2, which are the
                // panels made visible above; a later tap replaces the earlier fragments.
                fragmentManager.beginTransaction().replace(R.id.llVideo1, videoFragmentOne).commit();

                FragmentManager fragmentManager1 = getSupportFragmentManager();
                fragmentManager1.beginTransaction().replace(R.id.llVideo2, videoFragmentTwo).commit();

                return null;
            }
        });


    }


    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {

        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                // The fragments are created only in onItemClick, which is also the only place the
                // video panels become visible, so this test keeps releasePlayer from being called
                // on null fragments.
                if (videoPanelOne.getVisibility() == View.VISIBLE || videoPanelTwo.getVisibility() == View.VISIBLE) {
                    videoFragmentOne.releasePlayer();
                    videoFragmentTwo.releasePlayer();
                    lightImageView.setVisibility(View.GONE);
                    lightAnimation.stop();

                    videoPanelOne.setVisibility(View.GONE);
                    videoPanelTwo.setVisibility(View.GONE);
                    panelOne.setVisibility(View.VISIBLE);
                    panelTwo.setVisibility(View.VISIBLE);
                    imageList.invalidate();
                    imageListTwo.invalidate();
                }
                // finish runs whether or not videos were showing, so back always leaves this
                // screen once the Callable runs.
                finish();
                return null;
            }
        });


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNext:
                // The pre-increment moves the index before the lookup. At index 14 of 16, Next
                // shows img15 and leaves the index at 15; after that, 15 < 15 fails and further
                // taps do nothing.
                if (currentIndex < screenImageIds.size() - 1) {
                    screenImage.setImageResource(screenImageIds.get(++currentIndex));
                    mobileImage.setImageResource(mobileImageIds.get(currentIndex));
                }
                break;
            case R.id.ivPrevious:
                // Previous stops at index 0 in the same way.
                if (currentIndex > 0) {
                    screenImage.setImageResource(screenImageIds.get(--currentIndex));
                    mobileImage.setImageResource(mobileImageIds.get(currentIndex));
                }
                break;
        }

    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main1);


        // Sixteen backdrop ids; their count bounds currentIndex.
        screenImageIds = new ArrayList<>();
        screenImageIds.add(R.drawable.img0);
        screenImageIds.add(R.drawable.img1);
        screenImageIds.add(R.drawable.img2);
        screenImageIds.add(R.drawable.img3);
        screenImageIds.add(R.drawable.img4);
        screenImageIds.add(R.drawable.img5);
        screenImageIds.add(R.drawable.img6);
        screenImageIds.add(R.drawable.img7);
        screenImageIds.add(R.drawable.img8);
        screenImageIds.add(R.drawable.img9);
        screenImageIds.add(R.drawable.img10);
        screenImageIds.add(R.drawable.img11);
        screenImageIds.add(R.drawable.img12);
        screenImageIds.add(R.drawable.img13);
        screenImageIds.add(R.drawable.img14);
        screenImageIds.add(R.drawable.img15);


        mobileImageIds = new ArrayList<>();
        mobileImageIds.add(R.drawable.ic_mob0);
        mobileImageIds.add(R.drawable.ic_mob1);
        mobileImageIds.add(R.drawable.ic_mob2);
        mobileImageIds.add(R.drawable.ic_mob3);
        mobileImageIds.add(R.drawable.ic_mob4);
        mobileImageIds.add(R.drawable.ic_mob5);
        mobileImageIds.add(R.drawable.ic_mob6);
        mobileImageIds.add(R.drawable.ic_mob7);
        mobileImageIds.add(R.drawable.ic_mob0);
        mobileImageIds.add(R.drawable.ic_mob1);
        mobileImageIds.add(R.drawable.ic_mob2);
        mobileImageIds.add(R.drawable.ic_mob3);
        mobileImageIds.add(R.drawable.ic_mob4);
        mobileImageIds.add(R.drawable.ic_mob5);
        mobileImageIds.add(R.drawable.ic_mob6);
        mobileImageIds.add(R.drawable.ic_mob7);
        mobileImageIds.add(R.drawable.ic_mob0);
        mobileImageIds.add(R.drawable.ic_mob1);

        panelOne = (LinearLayout) findViewById(R.id.ll1);
        panelTwo = (LinearLayout) findViewById(R.id.ll2);
        videoPanelOne = (LinearLayout) findViewById(R.id.llVideo1);
        videoPanelTwo = (LinearLayout) findViewById(R.id.llVideo2);


        screenImage = findViewById(R.id.ivScreen);
        lightImageView = findViewById(R.id.ivLightA);
        lightImageView = findViewById(R.id.ivLightB);

        previousButton = findViewById(R.id.ivPrevious);
        nextButton = findViewById(R.id.ivNext);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // The "background" extra is not range-checked; it must be 0 to 15, or the get below
        // throws.
        currentIndex = getIntent().getIntExtra("background", 0);
        screenImage.setImageResource(screenImageIds.get(currentIndex));

        // The cast below requires movie_light to be an animation drawable; setting it as the
        // background first makes getBackground return it.
        lightImageView.setBackgroundResource(R.drawable.movie_light);
        lightAnimation = (AnimationDrawable) lightImageView.getBackground();

        // Each list gets its own one-column vertical grid, since a LayoutManager can be attached
        // to only one RecyclerView.
        leftLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);

        imageListTwo = findViewById(R.id.rvImage1);
        imageList = findViewById(R.id.rvImage);
        rightLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);

        imageListTwo.addOnScrollListener(new ScrollListener());
        imageList.addOnScrollListener(new ScrollListener());

        mobileImage = findViewById(R.id.ivSmobile);
        mobileImage.setImageResource(mobileImageIds.get(currentIndex));

        Log.e("list ", " " + folderList.size());

        selectedFolderIndex = getIntent().getIntExtra("value", 0);
        folderList.clear();
        // From here, folderList refers to FolderListActivity.folders, so both adapters work on
        // that list.
        folderList = FolderListActivity.folders;

        imageList.setVisibility(View.VISIBLE);
        // This activity is passed as both of the first two arguments. The trailing 0 and 1 tell
        // the two adapters apart.
        imageAdapter = new VideoItemAdapter(this, this, folderList, 0);
        imageList.setLayoutManager(leftLayoutManager);
        imageList.setAdapter(imageAdapter);

        imageListTwo.setVisibility(View.VISIBLE);
        imageAdapterTwo = new VideoItemAdapter(this, this, folderList, 1);
        imageListTwo.setLayoutManager(rightLayoutManager);
        imageListTwo.setAdapter(imageAdapterTwo);


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAdError() {
        // Reloads the interstitial after a failure, as onAdDismissed does after a close.
        loadInterstitialAd();
    }

    @Override
    public void onAdShown() {

    }
}
