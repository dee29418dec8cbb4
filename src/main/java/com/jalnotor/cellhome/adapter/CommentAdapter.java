/*
 * Backs the order-review screen with one row per ordered item: a product image, a star rating, a
 * comment field and a picture grid. Star ratings, comment text and picture-grid taps are passed
 * out through three listener types, each set by its own setChangeListener overload. The row's
 * position is sent with each one. starList and pictureList are read by position and must hold an
 * entry for every item. Typed text is also kept in textList, so that a recycled holder shows the
 * text of the row it now holds.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.OrderBean;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.InnerGridView;
import com.jalnotor.cellhome.util.StarBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论订单
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {


    private List<OrderBean.DataBean.ItemsBean> list;
    private Context mContext;
    private EvaluationOrderAdapter.ChangeListener changeListener;
    private starListener starListener;
    private textListener textListener;
    /**
     * One picture list per row, indexed by row position, and handed to that row's grid adapter on
     * each bind.
     */
    private ArrayList<ArrayList<String>> pictureList;

    /**
     * Star count per row, used only to set the bar when the row is bound. Changes made by the user
     * go out through starListener and are not written back here.
     */
    private ArrayList<Integer> starList;
    /**
     * The text typed for each position, put back into the field whenever a holder is bound to it.
     */
    private SparseArray<String> textList = new SparseArray<>();

    public CommentAdapter(List<OrderBean.DataBean.ItemsBean> list, Context mContext, ArrayList<ArrayList<String>> pictureList, ArrayList<Integer> starList) {
        this.list = list;
        this.mContext = mContext;
        this.pictureList = pictureList;
        this.starList = starList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent for layout params without attaching the view; the RecyclerView attaches
        // it itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_order, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Turns off nested scrolling for the inner grid so it does not take scroll gestures from
        // the outer RecyclerView.
        holder.gvList.setNestedScrollingEnabled(false);
        Glide.with(mContext).load(list.get(position).getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivShopImage);
        // Set before setStarMark, so the starting mark is shown in whole stars.
        holder.starView.setIntegerMark(true);
        holder.starView.setStarMark(starList.get(position));
        holder.starView.setOnStarChangeListener(new StarBar.OnStarChangeListener() {//设置监听来实现获取分数的改变
            @Override
            public void onStarChange(float mark) {//mark 已选中的星星数
                // starListener is called without a null check.
                starListener.onChange(position, mark);
            }
        });
        // A new grid adapter is made on every bind, so a recycled row never shows another row's
        // pictures.
        EvaluationOrderPictureAdapter adapter = new EvaluationOrderPictureAdapter(pictureList.get(position), mContext, position);
        holder.gvList.setAdapter(adapter);
        holder.gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                if (!ClickUtil.isFastClick()) {
                    // Sends the row's position, not the tapped picture's position1. changeListener
                    // must be set before any tap, because it is called without a null check.
                    changeListener.onChange(position);
                }
            }
        });


        // Like star changes, text changes skip ClickUtil, so every edit is reported with the
        // field's full text. A recycled holder drops the watcher of its earlier position
        // before it shows this position's text.
        holder.edtContent.removeTextChangedListener(holder.textWatcher);
        holder.edtContent.setText(textList.get(position, ""));
        // The new watcher is added only after setText, so putting back the saved text does not
        // report a change or write over textList.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saved before the listener call, so the text is kept even if the listener fails.
                // textListener must also be set before any typing.
                textList.put(position, s.toString());
                textListener.onChange(position, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.edtContent.addTextChangedListener(holder.textWatcher);
    }

    public void setChangeListener(EvaluationOrderAdapter.ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setChangeListener(starListener starListener) {
        this.starListener = starListener;
    }

    public void setChangeListener(textListener textListener) {
        this.textListener = textListener;
    }

    @Override
    public int getItemCount() {
        // Unlike the list adapters, this one needs list to be non-null.
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface ChangeListener {
        void onChange(int position);
    }

    public interface starListener {
        void onChange(int position, float starNumber);
    }

    public interface textListener {
        void onChange(int position, String text);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShopImage;
        StarBar starView;
        EditText edtContent;
        InnerGridView gvList;
        /**
         * Kept on the holder so the next bind can remove the watcher for the earlier position.
         */
        TextWatcher textWatcher;

        public ViewHolder(View view) {
            super(view);
            ivShopImage = view.findViewById(R.id.iv_shop_image);
            starView = view.findViewById(R.id.star_view);
            edtContent = view.findViewById(R.id.edt_content);
            gvList = view.findViewById(R.id.gv_list);
        }
    }
}
