/*
 * Lists video folders in a ListView, one row per Model_images entry, showing the folder name and
 * its video count. Rows reuse a FolderViewHolder stored as the view's tag. A row tap does
 * something only when the context is a FolderListActivity: that activity shows an interstitial and
 * then opens ProjectorActivity with the tapped position and FolderListActivity.backgroundId.
 */
package app.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hdvideoprojector.videoplayer.R;
import com.yd.videoprojector.Activity.FolderListActivity;
import com.yd.videoprojector.Activity.ProjectorActivity;
import com.yd.videoprojector.model.Model_images;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class FolderAdapter extends ArrayAdapter<Model_images> {
    /**
     * This is overwritten on each getView call, so it refers only to the holder of the row being
     * bound at that moment.
     */
    public FolderViewHolder holder;
    public ArrayList<Model_images> folders = new ArrayList<Model_images>();

    public Context context;

    public FolderAdapter(Context context, ArrayList<Model_images> folders) {
        super(context, R.layout.adapter_photosfolder, folders);
        this.folders = folders;
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        // Since getItemViewType returns the position, each row gets its own view type and a
        // recycled view is reused only for the same position. The count must therefore cover every
        // position whenever the list reads it, and it is at least 1 for an empty list.
        if (folders.size() > 0)
            return folders.size();
        else
            return 1;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class FolderViewHolder {
        public TextView folderName, countText;
        public LinearLayout card;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            holder = new FolderViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.adapter_photosfolder, parent, false);
            holder.folderName = (TextView) convertView.findViewById(R.id.tv_folder);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_folder2);
            holder.card = (LinearLayout) convertView.findViewById(R.id.main);

            ImageView iv_folder = (ImageView) convertView.findViewById(R.id.iv_folder_wise);

            ImageView iv_image = (ImageView) convertView.findViewById(R.id.iv_image);

            convertView.setTag(holder);

        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }

        // A folder whose name is the string "0" is displayed as "root".
        if (folders.get(position).getStr_folder().equals("0")) {
            holder.folderName.setText("root");
            holder.folderName.setSelected(true);
        } else {
            holder.folderName.setText(folders.get(position).getStr_folder());
            holder.folderName.setSelected(true);
        }

        // The plural is used only above one, so 0 or 1 entries read "0 video" or "1 video" while 3
        // reads "3 videos".
        if (folders.get(position).getAl_imagepath().size() > 1)
            holder.countText.setText(folders.get(position).getAl_imagepath()
                    .size() + " videos");
        else
            holder.countText.setText(folders.get(position).getAl_imagepath()
                    .size() + " video");

        // A new listener is set on every bind, so a recycled row opens the position it currently
        // shows. In any context other than FolderListActivity the tap has no effect.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (context instanceof FolderListActivity)
                    ((FolderListActivity) context).showInterstitialThen(new Callable() {
                        @Override
                        public Object call() throws Exception {
                            context.startActivity(
                                    new Intent(context, ProjectorActivity.class)
                                            .putExtra("background", FolderListActivity.backgroundId)
                                            .putExtra("value", position)
                            );
                            return null;
                        }
                    });
            }
        });

        return convertView;
    }
}
