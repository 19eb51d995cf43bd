/*
 * Opens VideoListResultActivity for one row of a VideoListAdapter when the adapter's mode is
 * non-zero; in mode 0 a tap does nothing. Before starting the activity it also leaves the chosen
 * path in the static VideoListActivity.bundle, and it passes the same path as the "filePath"
 * extra.
 */
package app.video.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.yd.videoprojector.Activity.VideoListActivity;
import com.yd.videoprojector.Activity.VideoListResultActivity;

public class VideoOpenListener implements View.OnClickListener {

	public final VideoListAdapter adapter;
	public final int position;

	public VideoOpenListener(VideoListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		if (adapter.mode != 0) {
			// The cast requires the adapter's callback to be a VideoListActivity; any other
			// callback throws ClassCastException on tap.
			Activity activity = (VideoListActivity) adapter.callback;
			(VideoListActivity.bundle = new Bundle()).putInt("type", 0);
			VideoListActivity.bundle.putString("path", VideoListActivity.videopaths.get(position));
			(VideoListActivity.bundle = new Bundle()).putInt("type", 1);
			VideoListActivity.bundle.putString("path", VideoListActivity.videopaths.get(position));
			Log.e("path", "pathpath");
			// Reads from the static VideoListActivity.videopaths, not the adapter's own list, so
			// the two must stay in the same order.
			activity.startActivity(new Intent(activity.getApplicationContext(), VideoListResultActivity.class)
					.putExtra("filePath", VideoListActivity.videopaths.get(position)));
		}
	}
}
