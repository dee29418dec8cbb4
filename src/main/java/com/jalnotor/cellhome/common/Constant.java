/*
 * Holds one mutable, process-wide static string that any class can read or overwrite.
 */
package com.jalnotor.cellhome.common;

public class Constant {
    public static String session = "";
}
