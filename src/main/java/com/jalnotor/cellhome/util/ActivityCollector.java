/*
 * Keeps one shared static list of activities; addActivity appends and removeActivity drops a
 * matching entry, so calls pair per activity.
 */
package com.jalnotor.cellhome.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理：记录当前存活的Activity
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
