/*
 * Runs the search screen and its search history. The history is one comma-terminated string such
 * as "a,b," stored under "record" in a private preference file. initView reads the history and
 * shows it in csLayout. onViewClicked rewrites it when a search runs, or clears it after the user
 * confirms. Every search opens SearchDataListActivity with the term under "searchText" and then
 * finishes this screen.
 */
package com.jalnotor.cellhome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.util.AlertDialog;
import com.jalnotor.cellhome.util.CSLayout;
import com.jalnotor.cellhome.util.ClickUtil;

/**
 * 搜索Activity
 */
public class SearchActivity extends BaseActicvity {

    /**
     * Set in initView; onViewClicked reads it, so it is null until initView has run.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Every history write goes through this one editor, followed by a synchronous commit().
     */
    private SharedPreferences.Editor editor;

    /**
     * These view fields have package access so SearchActivity_ViewBinding can assign them.
     */
    TextView ivSearch;
    EditText etSearch;
    ImageView ivDelete;
    CSLayout csLayout;

    private AlertDialog myDialog;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("搜索");
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("qweqwe", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        String record = sharedPreferences.getString("record", "");
        // split drops trailing empty strings, so "a,b," gives ["a","b"], while an empty record
        // gives [""], a single empty string.
        String[] split = record.split(",");
        csLayout.loadView(split);
        csLayout.addItemListener(new CSLayout.ItemListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(SearchActivity.this, SearchDataListActivity.class);
                intent.putExtra("searchText", textView.getText().toString());
                startActivity(intent);
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_search:
                // The click runs only when isFastClick() returns false.
                if (!ClickUtil.isFastClick()) {
                    String spRecord = sharedPreferences.getString("record", "");
                    String afterAddSearchRecord;
                    // If the typed text is already a term of the record, it is removed and put in
                    // front: "a,b," searching "b" becomes "b,a,".
                    boolean had = ("," + spRecord).contains("," + etSearch.getText().toString() + ",");
                    if (had) {
                        // substring(1) removes the comma that was added in front before the
                        // replace.
                        String afterRemoveSearchRecord = ("," + spRecord).replace("," + etSearch.getText().toString() + ",", ",").substring(1);
                        afterAddSearchRecord = etSearch.getText().toString() + "," + afterRemoveSearchRecord;
                    } else {
                        afterAddSearchRecord = sharedPreferences.getString("record", "") + etSearch.getText().toString() + ",";
                    }
                    String result;
                    // The cap uses the count before this search. With ten entries plus an
                    // appended term, the oldest (first) goes and ten remain.
                    if (!had && (spRecord.split(",").length) >= 10) {
                        // Everything up to and including the first comma goes, which removes the
                        // first (oldest) term.
                        result = afterAddSearchRecord.substring(afterAddSearchRecord.indexOf(',') + 1);
                    } else {
                        result = afterAddSearchRecord;
                    }
                    editor.putString("record", result);
                    // commit() writes to disk before the activity finishes.
                    editor.commit();
                    Intent intent = new Intent(SearchActivity.this, SearchDataListActivity.class);
                    intent.putExtra("searchText", etSearch.getText().toString());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.iv_delete:
                if (!ClickUtil.isFastClick()) {
                    myDialog = new AlertDialog(this).builder();
                    try {
                        myDialog.setGone()
                                .setTitle("提示")
                                .setMsg("确定清空历史记录吗？")
                                .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myDialog.dismiss();
                                    }
                                }).setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing stores an empty string and hides csLayout instead of
                                // reloading it with empty data.
                                editor.putString("record", "");
                                editor.commit();
                                csLayout.setVisibility(View.GONE);
                                myDialog.dismiss();
                            }
                        }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

}
