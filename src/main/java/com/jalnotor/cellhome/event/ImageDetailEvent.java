/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.jalnotor.cellhome.event;

public class ImageDetailEvent {
}
