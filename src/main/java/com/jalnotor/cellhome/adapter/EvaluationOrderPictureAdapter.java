/*
 * Lays out a grid of picture file paths, with one extra leading cell whenever the list does not
 * hold exactly nine. getCount and getView share one index rule, which depends only on whether the
 * list holds nine entries. The delete icon on a picture cell posts a DeletePictureEvent on the
 * default EventBus, carrying type and the list index of that picture. type is passed in unchanged
 * and is used only in those events.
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

public class EvaluationOrderPictureAdapter extends BaseAdapter {

    private List<String> list;
    private Context mContext;
    private int type;

    public EvaluationOrderPictureAdapter(List<String> list, Context mContext, int type) {
        this.list = list;
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public int getCount() {

        // For example, 3 paths give 4 cells, nine paths give 9 cells, and a null list gives 1
        // cell. A list of ten would give 11.
        if (list != null) {
            if (list.size() == 9) {
                return list.size();
            } else {
                return list.size() + 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_order_picture, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // With nine pictures, cell n shows path n. Otherwise, a null list included, cell 0 is the
        // camera and cell n shows path n-1.
        if (list != null && list.size() == 9) {
            // The image is loaded from a File built from the path string, and a failed load shows
            // R.mipmap.jiazai.
            File file = new File(list.get(position));
            Glide.with(mContext).load(file)
                    .apply(new RequestOptions()
                            .error(R.mipmap.jiazai)
                    ).into(viewHolder.ivPicture);
            viewHolder.ivDeletePicture.setVisibility(View.VISIBLE);
        } else {
            if (position == 0) {
                Glide.with(mContext).load(R.mipmap.order_xiangji)
                        .apply(new RequestOptions()
                                .error(R.mipmap.jiazai)
                        ).into(viewHolder.ivPicture);
                // Hiding the delete icon on the leading cell also keeps it from receiving clicks,
                // so no event is posted for that cell.
                viewHolder.ivDeletePicture.setVisibility(View.GONE);
            } else {
                File file = new File(list.get(position - 1));
                Glide.with(mContext).load(file)
                        .apply(new RequestOptions()
                                .error(R.mipmap.jiazai)
                        ).into(viewHolder.ivPicture);
                viewHolder.ivDeletePicture.setVisibility(View.VISIBLE);

            }
        }

        // The listener is set again on each bind so that position matches this cell. The index it
        // sends follows the display rule: with nine paths, cell 4 deletes index 4; otherwise cell
        // 4 deletes index 3.
        viewHolder.ivDeletePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    if (list.size() == 9) {
                        EventBus.getDefault().post(new DeletePictureEvent(type, position));
                    } else {
                        EventBus.getDefault().post(new DeletePictureEvent(type, position - 1));
                    }
                }
            }
        });

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
