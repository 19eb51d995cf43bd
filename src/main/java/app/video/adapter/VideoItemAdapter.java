/*
 * mode picks the row layout, video_list_item when 0 and video_list_item1 otherwise, and it also
 * gates taps. Each bound card gets an ItemClickListener that forwards its position to callback
 * only when mode is non-zero. Row titles are the last path segment of each entry's video path.
 */
package app.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hdvideoprojector.videoplayer.R;
import com.yd.videoprojector.Activity.ProjectorActivity;
import com.yd.videoprojector.model.Model_images;

import java.io.File;
import java.util.ArrayList;

/**
 * RecyclerView adapter listing the videos of one folder, selected by the static
 * ProjectorActivity.selectedFolderIndex.
 */
public class VideoItemAdapter extends RecyclerView.Adapter {

	public LayoutInflater inflater;
	public ItemClickCallback callback;
	public int mode;
	public ArrayList<Model_images> folders;

	public VideoItemAdapter(Context context, ItemClickCallback callback,
			ArrayList<Model_images> folders,
			int listMode) {
		inflater = LayoutInflater.from(context);
		this.callback = callback;
		this.mode = listMode;
		this.folders = folders;
	}

	/**
	 * Holds only the last row inflated, and each onCreateViewHolder call overwrites it.
	 */
	public View currentView;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (mode == 0) {
			currentView = inflater.inflate(R.layout.video_list_item, parent, false);
		} else {
			currentView = inflater.inflate(R.layout.video_list_item1, parent, false);
		}
		return new VideoItemViewHolder(this, currentView);
	}

	public class VideoItemViewHolder extends RecyclerView.ViewHolder {

		public TextView title;
		public LinearLayout card;

		public VideoItemViewHolder(VideoItemAdapter adapter, View itemView) {
			super(itemView);

			ImageView appIcon = itemView.findViewById(R.id.ivApp);
			title = itemView.findViewById(R.id.txtName);
			card = itemView.findViewById(R.id.card_view);

		}
	}

	@Override
	public int getItemCount() {
		// Depends on ProjectorActivity.selectedFolderIndex being a valid index into folders; call
		// notifyDataSetChanged after changing it so the count and rows agree.
		return folders.get(ProjectorActivity.selectedFolderIndex).getAl_imagepath().size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		VideoItemViewHolder h = (VideoItemViewHolder) holder;

		// File.getName keeps only the part after the last separator, so a path ending in
		// /clips/trip.mp4 shows as trip.mp4; the file itself is not opened.
		h.title.setText(
				new File(
						folders.get(ProjectorActivity.selectedFolderIndex).getAl_imagepath().get(position)
								.getVideoPath()
				)
						.getName()
		);

		// A fresh listener per bind captures this row's current position and replaces any listener
		// left from an earlier position of a recycled holder.
		h.card.setOnClickListener(new ItemClickListener(this, position));
	}

	/**
	 * Back on the result screen leaves it.
	 */
	public static void handleBackPressed(Activity activity) {
		activity.finish();
	}

	/**
	 * Receives the bound position of a tapped row, which is an index into the selected folder's
	 * video list.
	 */
	public interface ItemClickCallback {
		void onItemClick(int p);
	}
}
