/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: the settings that
 * OptionsPickerBuilder collects and OptionsPickerView applies.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public String textContentTitle = "", textContentCancel = "取消", textContentConfirm = "确定";
    public int textSizeTitle = 18, textSizeContent = 18;
    public boolean cancelable = true;
    public int bgColorWheel = 0xFFFFFFFF, bgColorTitle = 0xFFF5F5F5, textColorTitle = 0xFF000000;
    public int textColorConfirm = 0xFF057DFF, textColorCancel = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
}
