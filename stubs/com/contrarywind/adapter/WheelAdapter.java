/*
 * Stand-in for Android-PickerView's WheelAdapter (com.contrarywind, served by no registry here):
 * the items of a WheelView. Only what this app uses.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
