/*
 * Shows a list of video file paths as video_item rows, each titled with the file's name. Both
 * branches of onCreateViewHolder inflate the same layout, so mode matters only on tap, where
 * VideoOpenListener acts only when mode is non-zero. callback must be a VideoListActivity for that
 * listener's cast to succeed.
 */
package app.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hdvideoprojector.videoplayer.R;
import com.yd.videoprojector.Activity.VideoListActivity;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {

	public LayoutInflater inflater;
	public VideoListCallback callback;
	public ArrayList<String> paths;
	public int mode;

	public VideoListAdapter(VideoListActivity activity, VideoListCallback callback, ArrayList<String> paths,
			int listMode) {
		inflater = LayoutInflater.from(activity);
		this.callback = callback;
		this.mode = listMode;
		this.paths = paths;
	}

	public View currentView;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (mode == 0) {
			currentView = inflater.inflate(R.layout.video_item, parent, false);
		} else {
			currentView = inflater.inflate(R.layout.video_item, parent, false);
		}
		return new VideoViewHolder(this, currentView);
	}

	public class VideoViewHolder extends RecyclerView.ViewHolder {

		public TextView title;
		public LinearLayout card;

		public VideoViewHolder(VideoListAdapter adapter, View itemView) {
			super(itemView);

			ImageView appIcon = (ImageView) itemView.findViewById(R.id.ivApp);
			title = (TextView) itemView.findViewById(R.id.txtName);

			card = (LinearLayout) itemView.findViewById(R.id.card_view);
		}
	}

	@Override
	public int getItemCount() {
		return paths.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		VideoViewHolder h = (VideoViewHolder) holder;

		// Only the name after the last separator is shown; for example, a path ending
		// /movies/clip.mp4 gives clip.mp4.
		h.title.setText(new File(paths.get(position)).getName());

		// The listener keeps the bind-time position, and VideoOpenListener uses it as an index
		// into VideoListActivity.videopaths rather than into paths.
		h.card.setOnClickListener(new VideoOpenListener(this, position));
	}

	public interface VideoListCallback {
	}
}
