/*
 * Shows the chosen picture files plus an add-picture slot, capped at nine pictures. With fewer
 * than nine paths, position 0 is a camera slot and each later position p shows the file at list
 * index p-1. At nine paths the slot is dropped and positions map straight to indexes. Delete taps
 * leave the list unchanged here: they post a DeletePictureEvent with the list index on the default
 * EventBus for whoever handles it.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.event.DeletePictureEvent;
import com.jalnotor.cellhome.util.ClickUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyPictureAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;
    public ApplyPictureAdapter(List<String> list, Context context) {
        this.list = list;
        mContext = context;
    }
    @Override
    public int getCount() {
        if (list != null) {
            // Example: 3 paths give 4 cells, the camera slot plus 3 pictures, while 9 paths give
            // exactly 9 cells.
            if (list.size() == 9){
                return list.size();
            }else {
                return list.size()+1;
            }

        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_order_picture, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.size() == 9){
            File file = new File(list.get(position));
            Glide.with(mContext)
                    .load(file)
                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                    .into(holder.ivPicture);
            holder.ivDeletePicture.setVisibility(View.VISIBLE);
        }else {
            if (position == 0) {
                Glide.with(mContext)
                        .load(R.mipmap.order_xiangji)
                        .apply(new RequestOptions().error(R.mipmap.jiazai))
                        .into(holder.ivPicture);
                // The camera slot has no delete button, so its hidden state must be set here for
                // recycled cells that showed one before.
                holder.ivDeletePicture.setVisibility(View.GONE);
            }else {
                // The camera slot shifts each position by one, so position 2 loads list.get(1).
                // Paths are loaded as local files, and a failed load shows the R.mipmap.jiazai
                // image.
                File file = new File(list.get(position-1));
                Glide.with(mContext)
                        .load(file)
                        .apply(new RequestOptions().error(R.mipmap.jiazai))
                        .into(holder.ivPicture);
                holder.ivDeletePicture.setVisibility(View.VISIBLE);
            }
        }



        holder.ivDeletePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtil.isFastClick()){
                    // Converts the position back to a list index with the same rule used for
                    // display, so the event names the picture shown. With 3 paths, position 3
                    // posts index 2.
                    if (list.size() == 9){
                        EventBus.getDefault().post(new DeletePictureEvent(0, position));
                    }else {
                        EventBus.getDefault().post(new DeletePictureEvent(0, position-1));
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Replaces only the list reference and does not notify the view, so the caller must request a
     * redraw for the new data to appear.
     */
    public void setList(List<String> list){
        this.list = list;
    }
    static class ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.iv_delete_picture)
        ImageView ivDeletePicture;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
