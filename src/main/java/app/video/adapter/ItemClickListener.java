/*
 * Forwards its fixed row position to the adapter's callback on click, but only when the adapter's
 * mode is non-zero.
 */
package app.video.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

	public final VideoItemAdapter adapter;
	public final int position;

	public ItemClickListener(VideoItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		if (adapter.mode != 0) {
			adapter.callback.onItemClick(position);
		}
	}
}
