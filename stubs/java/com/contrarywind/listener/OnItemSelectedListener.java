/*
 * Stand-in for Android-PickerView / WheelView (com.contrarywind), which is not served: told the
 * index a WheelView settles on after the user scrolls it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
