// Stand-in for TimePickerView (3.x Builder API) of com.bigkoo.pickerview (not served by any registry): only
// the members this app calls. A dialog with a DatePicker; the submit button reports the picked day.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final AlertDialog dialog;

    private TimePickerView(final Builder b) {
        final DatePicker picker = new DatePicker(b.context);
        dialog = new AlertDialog.Builder(b.context)
                .setView(picker)
                .setNegativeButton(b.cancelText, null)
                .setPositiveButton(b.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        b.listener.onTimeSelect(c.getTime(), picker);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String cancelText = "取消";
        private String submitText = "确定";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** year, month, day, hour, minute, second; only the date part (the app's only use) is shown. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        /** Label placement of the wheels; a DatePicker has no such labels. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
