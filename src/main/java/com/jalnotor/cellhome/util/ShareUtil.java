/*
 * Shares a web link card through the Umeng share SDK: setShare builds a UMWeb with title,
 * description and a thumbnail from a resource id, then launches a ShareAction on the activity for
 * one platform. The callback reports success, failure or cancel through ToastUtils.showShort, and
 * ignores start.
 */
package com.jalnotor.cellhome.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟网页链接分享
 */
public class ShareUtil {
    /**
     * Used for the thumbnail image and the result messages, while activity hosts the share action.
     */
    private Context context;
    private Activity activity;

    public ShareUtil(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setShare(String url, String title, String desc, int thumbRes, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(new UMImage(context, thumbRes));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showShort(context, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showShort(context, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showShort(context, "分享取消");
            }
        }).share();
    }
}
