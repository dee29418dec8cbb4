// Stand-in for StepView of com.github.qing.stepviewlib (not served by any registry): only the members this
// app calls. A vertical list of steps, each a message and a date text that the BindViewListener fills.
package com.github.qing.stepviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StepView extends LinearLayout {
    public interface BindViewListener {
        void onBindView(TextView itemMsg, TextView itemDate, Object data);
    }

    private final List<Object> datas = new ArrayList<>();
    private BindViewListener listener;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<?> list) {
        datas.clear();
        datas.addAll(list);
        rebuild();
    }

    public void setBindViewListener(BindViewListener listener) {
        this.listener = listener;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (Object data : datas) {
            TextView msg = new TextView(getContext());
            TextView date = new TextView(getContext());
            msg.setPadding(pad, pad, pad, 0);
            date.setPadding(pad, 0, pad, pad);
            addView(msg);
            addView(date);
            if (listener != null) listener.onBindView(msg, date, data);
        }
    }
}
