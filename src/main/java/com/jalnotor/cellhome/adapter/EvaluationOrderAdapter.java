/*
 * Builds the rows of an order-evaluation form, one per order item: the item image, an integer star
 * bar, a text field and a picture grid. Text typed into a row is kept by position in textList and
 * restored on each bind. This way, view recycling does not carry one item's text into another
 * item's row. Taps on the picture grid pass a fast-click check and are then reported to
 * ChangeListener with only the row position.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.OrderBean;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.InnerGridView;
import com.jalnotor.cellhome.util.StarBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluationOrderAdapter extends BaseAdapter {

    private List<OrderBean.DataBean.ItemsBean> list;
    private Context mContext;

    //定义的集合
    private ArrayList<Bitmap> pictureList;
    /**
     * The text typed for each position, put back into the field whenever a row is bound to it.
     */
    private SparseArray<String> textList = new SparseArray<>();

    //定义接口
    private ChangeListener changeListener;

    /**
     * Receives the position of the row whose picture grid was tapped.
     */
    public interface ChangeListener {
        void onChange(int position);
    }


    public EvaluationOrderAdapter(List<OrderBean.DataBean.ItemsBean> list, Context mContext, ArrayList<Bitmap> pictureList) {
        this.list = list;
        this.mContext = mContext;
        this.pictureList = pictureList;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    static class ViewHolder {

        @BindView(R.id.iv_shop_image)
        ImageView ivShopImage;
        @BindView(R.id.star_view)
        StarBar starView;
        @BindView(R.id.edt_content)
        EditText edtContent;
        @BindView(R.id.gv_list)
        InnerGridView gvList;
        /**
         * Holds the watcher currently attached to edtContent, so the next bind can remove it
         * before it adds a new one. It is null until the holder's first bind.
         */
        TextWatcher textWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(mContext).load(list.get(position).getImgPath())
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai)
                ).into(viewHolder.ivShopImage);

        // Integer marking is set again on every bind, because a recycled row may come from any
        // position.
        viewHolder.starView.setIntegerMark(true);
        viewHolder.starView.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {

            }
        });

        // The row's text field shows what was typed for this position, and the watcher of the
        // position the row showed before is dropped.
        viewHolder.edtContent.removeTextChangedListener(viewHolder.textWatcher);
        // setText runs after the old watcher is removed and before the new one is added, so
        // restoring text never writes into textList. A position nobody has typed into restores the
        // empty string; for example, a fresh row 4 shows an empty field.
        viewHolder.edtContent.setText(textList.get(position, ""));
        viewHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The position is captured for each bind. Text typed in row 2 is stored under key
                // 2 even if the view was recycled from another row.
                textList.put(position, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        viewHolder.edtContent.addTextChangedListener(viewHolder.textWatcher);

        // The grid shows the camera cell. A tap on any grid cell reports only the row position.
        // The cell index position2 is not passed on.
        viewHolder.gvList.setAdapter(new EvaluationOrderPictureAdapter(null, mContext, position));
        // The picture adapter above receives the row position as its type and sends it back in
        // DeletePictureEvent. Setting a new listener on each bind keeps the reported row position
        // current.
        viewHolder.gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                if (!ClickUtil.isFastClick()) {
                    // changeListener must be set through setChangeListener before a grid tap
                    // reaches this line.
                    changeListener.onChange(position);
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
