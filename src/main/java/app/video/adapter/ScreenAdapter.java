/*
 * Binds each resource id in images to an image_list_item row. The host passed as ScreenCallback
 * must be a ScreenListActivity, because a tap casts it and asks it to show an interstitial before
 * the OpenFolderCallable runs.
 */
package app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.screens.OpenFolderCallable;

import com.hdvideoprojector.videoplayer.R;
import com.yd.videoprojector.Activity.ScreenListActivity;

import java.util.ArrayList;

/**
 * RecyclerView adapter showing a list of drawable resource ids; a tap on an image runs a
 * OpenFolderCallable for that position through the host.
 */
public class ScreenAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public ScreenCallback host;
    public ArrayList<Integer> images;

    public ScreenAdapter(Context context, ScreenCallback host, ArrayList<Integer> images) {
        inflater = LayoutInflater.from(context);
        this.host = host;
        this.images = images;
    }

    /**
     * Holds only the most recently inflated row, and each onCreateViewHolder call replaces it.
     */
    public View currentView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        currentView = inflater.inflate(R.layout.image_list_item, parent, false);
        return new ScreenViewHolder(this, currentView);
    }


    @Override
    public int getItemCount() {
        return images.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int resource = images.get(position);
        ScreenViewHolder h = (ScreenViewHolder) holder;
        h.image.setImageResource(resource);

    }

    /**
     * This interface has no methods, so any object can be passed as host at construction; the cast
     * is checked only when an image is tapped.
     */
    public interface ScreenCallback {
    }

    public class ScreenViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public final ScreenAdapter adapter;

        public ScreenViewHolder(ScreenAdapter adapter, View itemView) {
            super(itemView);

            this.adapter = adapter;

            image = itemView.findViewById(R.id.ivScreen);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so it follows
                    // moves in the adapter. It can be RecyclerView.NO_POSITION (-1) while a change
                    // is pending, and that value is passed on as is.
                    int pos = getAdapterPosition();

                    ScreenListActivity activity = (ScreenListActivity) adapter.host;
                    activity.showInterstitialThen(new OpenFolderCallable(activity, pos));
                }
            });
        }
    }
}
