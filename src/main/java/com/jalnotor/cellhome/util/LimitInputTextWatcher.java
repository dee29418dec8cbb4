/*
 * Filters an EditText as it changes, deleting every character outside the CJK range U+4E00 to
 * U+9FA5 and the ASCII letters.
 */
package com.jalnotor.cellhome.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 名称输入限制：只保留汉字和字母
 */
public class LimitInputTextWatcher implements TextWatcher {
    private static final String REGEX = "[^\\u4E00-\\u9FA5a-zA-Z]";
    private EditText et;

    public LimitInputTextWatcher(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        // Example: "ab1中" becomes "ab中".
        String limited = str.replaceAll(REGEX, "");
        if (!limited.equals(str)) {
            // Detaching during replace keeps the edit from re-entering this watcher; edits happen
            // only when something was removed, so clean text passes untouched.
            et.removeTextChangedListener(this);
            editable.replace(0, editable.length(), limited);
            et.addTextChangedListener(this);
        }
    }
}
