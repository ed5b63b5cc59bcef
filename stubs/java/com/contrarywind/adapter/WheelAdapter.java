/*
 * Stand-in for Android-PickerView / WheelView (com.contrarywind), which is not served: the items of
 * a WheelView.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
