/*
 * Base for fragments that inflates and binds its layout once and reuses that view on later
 * onCreateView calls. It calls initView and registers on the default EventBus only the first time,
 * and onDestroy unregisters.
 */
package com.jalnotor.cellhome.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalnotor.cellhome.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    private View mainV;

    protected abstract int setContentViewRes();

    protected abstract void initView(View mainView);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mainV outlives the view lifecycle, so a repeated onCreateView keeps the bound views and
        // their state instead of inflating again.
        if (mainV == null) {
            mainV = inflater.inflate(setContentViewRes(), null);
            ButterKnife.bind(this, mainV);
            initView(mainV);
            registerEventBus();
        }
        // A View can have only one parent, so the cached view is detached from its earlier
        // container before the framework adds it again.
        ViewGroup parent = (ViewGroup) mainV.getParent();
        if (parent != null) {
            parent.removeView(mainV);
        }
        return mainV;
    }

    private void registerEventBus() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            Log.e("EventBus", "该类中没有注册eventbus");
        }
    }

    protected void showToastShort(String msg) {
        ToastUtils.showShort(getContext(), msg);
    }

    protected void showToastLong(String msg) {
        ToastUtils.showLong(getContext(), msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        // Any exception is swallowed without logging, unlike registerEventBus.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }
}
