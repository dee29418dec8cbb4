// Stand-in for OnPickerClickListener of com.youth.picker (not served by any registry).
package com.youth.picker.listener;

import com.youth.picker.entity.PickerData;

public interface OnPickerClickListener {
    /** A row was tapped; the picker stays open. */
    void OnPickerClick(PickerData pickerData);

    /** The confirm text was tapped; the picker is already dismissed. */
    void OnPickerConfirmClick(PickerData pickerData);
}
