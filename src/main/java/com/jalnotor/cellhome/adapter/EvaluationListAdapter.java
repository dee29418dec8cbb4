/*
 * Shows a list of evaluation entries. Each row has the reviewer's head image, name, star rating,
 * content, date plus SKU name, and an inner grid of the entry's pictures driven by
 * EvaluationAdapter. A tap on a picture in that grid passes a fast-click check and then goes to
 * the ChangeListener as a pair: the row position and the cell position. The listener is set
 * separately through setChangeListener and must be in place before the first tap.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.EvaluationBean;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.InnerGridView;
import com.jalnotor.cellhome.util.StarBarView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class EvaluationListAdapter extends BaseAdapter {

    private List<EvaluationBean.DataBean.ListBean> list;
    private Context mContext;

    //定义接口
    private ChangeListener changeListener;

    /**
     * Receives the row index as position1 and the index of the tapped grid cell as position2.
     */
    public interface ChangeListener {
        void onChange(int position1, int position2);
    }

    public EvaluationListAdapter(List<EvaluationBean.DataBean.ListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    static class ViewHolder {

        @BindView(R.id.iv_user_icon)
        CircleImageView ivUserIcon;
        @BindView(R.id.iv_user_name)
        TextView ivUserName;
        @BindView(R.id.star_view)
        StarBarView starView;
        @BindView(R.id.ll_sku_name)
        AutoLinearLayout llSkuName;
        @BindView(R.id.tv_evaluation_time)
        TextView tvEvaluationTime;
        @BindView(R.id.iv_user_evaluation)
        TextView ivUserEvaluation;
        @BindView(R.id.gv_evaluation)
        InnerGridView gvEvaluation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Glide is bound to the application instance instead of mContext, so the load follows the
        // application's lifetime, not the screen's.
        Glide.with(MyApplication.getInstance()).load(list.get(position).getHeadImg())
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai)
                ).into(viewHolder.ivUserIcon);
        viewHolder.ivUserName.setText(list.get(position).getUsername());
        viewHolder.starView.setStarRating(list.get(position).getReviewMark());
        viewHolder.ivUserEvaluation.setText(list.get(position).getReviewContent());

        // A new EvaluationAdapter is built on every bind, so a recycled row never keeps the
        // pictures of the entry it showed before.
        EvaluationAdapter evaluationAdapter = new EvaluationAdapter(list.get(position).getImgs(), mContext);
        viewHolder.gvEvaluation.setAdapter(evaluationAdapter);

        // Date and SKU name share one text view, joined by three spaces.
        viewHolder.tvEvaluationTime.setText(list.get(position).getReviewDate() + "   " + list.get(position).getSkuName());

        // The listener is replaced on each bind so that the captured position always matches the
        // entry the row now shows.
        viewHolder.gvEvaluation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // Taps that ClickUtil.isFastClick reports as too quick are dropped. changeListener
                // must already be set when a tap gets past this check.
                if (!ClickUtil.isFastClick()) {
                    changeListener.onChange(position, position2);
                }
            }
        });
        return convertView;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
