// Stand-in for the PickerView popup of com.youth.picker (not served by any registry): only the members this
// app calls. A bottom popup listing PickerData's rows (layouts picker_view / data_textview, ids of the
// committed com.youth.picker.R, pinned in res/values/public.xml).
package com.youth.picker;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

public class PickerView extends PopupWindow {
    private final Activity activity;
    private final PickerData data;
    private final TextView tab;
    private final ArrayAdapter<String> adapter;
    private OnPickerClickListener listener;

    public PickerView(final Activity activity, final PickerData data) {
        super(View.inflate(activity, R.layout.picker_view, null), ViewGroup.LayoutParams.MATCH_PARENT, data.getHeight());
        this.activity = activity;
        this.data = data;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.AnimBottom);
        View root = getContentView();
        tab = root.findViewById(R.id.mTextFirst);
        showTab();
        adapter = new ArrayAdapter<String>(activity, R.layout.data_textview, R.id.data_text, data.getFirstDatas()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextColor(activity.getResources().getColor(TextUtils.equals(getItem(position), data.getSelectText())
                        ? R.color.picker_select_text_color : R.color.picker_text_color));
                return tv;
            }
        };
        ListView list = root.findViewById(R.id.pickerList);
        list.setEmptyView(root.findViewById(R.id.picker_list_empty_data));
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                data.setSelectText(adapter.getItem(position));
                showTab();
                adapter.notifyDataSetChanged();
                if (listener != null) listener.OnPickerClick(data);
            }
        });
        root.findViewById(R.id.pickerConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.OnPickerConfirmClick(data);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1f);
            }
        });
    }

    private void showTab() {
        String s = data.getSelectText();
        tab.setText(TextUtils.isEmpty(s) ? "请选择" : s);
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setOnPickerClickListener(OnPickerClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        setAlpha(0.7f);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
