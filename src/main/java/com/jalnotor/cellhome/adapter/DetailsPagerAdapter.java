/*
 * Supplies one ImageView per picture address to a ViewPager, building each page when the pager
 * asks for it and removing it from the container when the pager discards it. The page view itself
 * is the key object returned to the pager, which is why isViewFromObject compares by identity.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.event.ImageDetailEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Pages of the full-screen picture viewer. Tapping a picture posts ImageDetailEvent, which closes
 * the viewer's popup.
 */
public class DetailsPagerAdapter extends PagerAdapter {

    private List<String> list;
    private Context mContext;

    public DetailsPagerAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh ImageView on each call; no page views are reused.
        ImageView imageView = new ImageView(mContext);
        Glide.with(mContext).load(list.get(position)).apply(new RequestOptions().error(R.mipmap.jiazai)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new event is posted on each tap; the adapter closes nothing itself, whichever
                // subscribers are registered act on it.
                EventBus.getDefault().post(new ImageDetailEvent());
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Must remove the same view that instantiateItem added and returned, or the pager keeps
        // stale pages in the container.
        container.removeView((View) object);
    }
}
