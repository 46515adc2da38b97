/*
 * Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind, served by no
 * registry here): told the index a WheelView settles on after the user moves it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
