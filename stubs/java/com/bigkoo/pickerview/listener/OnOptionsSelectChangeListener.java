/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: told the indexes
 * each time the picker's wheel settles on a new item.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
