/*
 * Stand-in for Android-PickerView / WheelView (com.contrarywind), which is not served.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
