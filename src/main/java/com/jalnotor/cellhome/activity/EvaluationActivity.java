/*
 * Lists the reviews of the product named by the "productId" intent extra, with one tab for all
 * reviews and one for reviews with images. A tab tap records the chosen tab in imageTab, restyles
 * both tabs and requests that tab's reviews. Each response replaces the list adapter only if its
 * tab is still chosen. Tapping a review image opens a centered popup pager at that image, and an
 * ImageDetailEvent from EventBus dismisses the last popup shown.
 */
package com.jalnotor.cellhome.activity;

import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.DetailsPagerAdapter;
import com.jalnotor.cellhome.adapter.EvaluationListAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.EvaluationBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.ImageDetailEvent;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.PopWindowUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluationActivity extends BaseActicvity {


    TextView tvTypeAll;
    TextView tvTypeImage;
    ListView lvList;

    /**
     * Used as the anchor when the image popup is shown.
     */
    AutoLinearLayout parent;
    private EvaluationBean evaluationBean;
    /**
     * Holds the most recent image popup. It stays null until an image is first tapped.
     */
    private PopupWindow popupWindow;
    /**
     * The tab last tapped. An answer for the other tab may still arrive after it, and is dropped.
     */
    private boolean imageTab;

    @Override
    protected void initView() {
        // imageTab starts false, so this first All request is shown.
        setEvaluation();
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("评价");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_type_all:
                // The flag is set before the request so that a late answer for the other tab is
                // dropped. Both branches below do the same thing, so fast taps still reload the
                // list.
                imageTab = false;
                if (ClickUtil.isFastClick()){
                    changeTitle(tvTypeAll);
                    setEvaluation();
                }else {
                    changeTitle(tvTypeAll);
                    setEvaluation();
                }

                break;
            case R.id.tv_type_image:
                imageTab = true;
                if (ClickUtil.isFastClick()){
                    changeTitle(tvTypeImage);
                    setEvaluationImage();
                }else {
                    changeTitle(tvTypeImage);
                    setEvaluationImage();
                }
                break;
        }
    }

    /**
     * Resets both tabs to black text on a grey border, then highlights the given tab. Exactly one
     * tab looks selected afterwards.
     */
    private void changeTitle(TextView view) {
        tvTypeAll.setTextColor(getResources().getColor(R.color.black));
        tvTypeImage.setTextColor(getResources().getColor(R.color.black));
        tvTypeAll.setBackgroundResource(R.drawable.borner_greey);
        tvTypeImage.setBackgroundResource(R.drawable.borner_greey);
        view.setTextColor(getResources().getColor(R.color.main));
        view.setBackgroundResource(R.drawable.shape_announcement_main);
    }

    /**
     * Each response updates the count on the All tab; only this request does. While the All tab
     * is chosen it also replaces evaluationBean and builds a new adapter.
     */
    private void setEvaluation() {
        OkHttpUtils.get().url(URL.GOODSCOMMENTS)
                .addParams("limit", "-1")
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                EvaluationBean answer = new Gson().fromJson(response, EvaluationBean.class);
                // The count is updated before the tab check, so it stays current even while the
                // image tab is shown. For example, 12 reviews gives "全部(12)".
                tvTypeAll.setText("全部(" + answer.getData().getDataCount() + ")");
                if (imageTab) {
                    return;
                }
                evaluationBean = answer;
                final EvaluationListAdapter evaluationListAdapter = new EvaluationListAdapter(evaluationBean.getData().getList(), EvaluationActivity.this);
                lvList.setAdapter(evaluationListAdapter);
                // The listener reads evaluationBean when the image is tapped. Because that field
                // is replaced together with the adapter, the position matches the current list.
                evaluationListAdapter.setChangeListener(new EvaluationListAdapter.ChangeListener() {
                    @Override
                    public void onChange(int position, int imgPosition) {
                        View view = LayoutInflater.from(EvaluationActivity.this).inflate(R.layout.pop_image_detail, null, false);
                        ViewPager viewPager = view.findViewById(R.id.viewpager);
                        viewPager.setAdapter(new DetailsPagerAdapter(evaluationBean.getData().getList().get(position).getImgs(), EvaluationActivity.this));
                        // Opens the pager on the tapped image instead of the first one.
                        viewPager.setCurrentItem(imgPosition);
                        popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(view).showLocation(EvaluationActivity.this, parent, Gravity.CENTER);

                    }
                });
            }
        });
    }

    /**
     * Same as setEvaluation, with hasImg set to "1", no change to the All tab's count, and only
     * while the image tab is chosen.
     */
    private void setEvaluationImage() {
        OkHttpUtils.get().url(URL.GOODSCOMMENTS)
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addParams("hasImg", "1")
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Drops the answer if the All tab was chosen after this request was sent.
                if (!imageTab) {
                    return;
                }
                evaluationBean = new Gson().fromJson(response, EvaluationBean.class);
                final EvaluationListAdapter evaluationListAdapter = new EvaluationListAdapter(evaluationBean.getData().getList(), EvaluationActivity.this);
                lvList.setAdapter(evaluationListAdapter);
                evaluationListAdapter.setChangeListener(new EvaluationListAdapter.ChangeListener() {
                    @Override
                    public void onChange(int position, int imgPosition) {

                        View view = LayoutInflater.from(EvaluationActivity.this).inflate(R.layout.pop_image_detail, null, false);
                        ViewPager viewPager = view.findViewById(R.id.viewpager);
                        viewPager.setAdapter(new DetailsPagerAdapter(evaluationBean.getData().getList().get(position).getImgs(), EvaluationActivity.this));
                        viewPager.setCurrentItem(imgPosition);
                        popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(view).showLocation(EvaluationActivity.this, parent, Gravity.CENTER);

                    }
                });
            }
        });
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDetailEvent imageDetailEvent) {
        // Dismisses only the most recently shown popup.
        popupWindow.dismiss();


    }
}
