/*
 * AppCompatSeekBar subclass with only a Context constructor, meant for creation in code.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MySeekBar extends AppCompatSeekBar {
    public MySeekBar(Context context) {
        super(context);
    }
}
