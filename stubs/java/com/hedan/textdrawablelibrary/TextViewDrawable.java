/*
 * Stand-in for TextViewDrawable (com.hedan.textdrawablelibrary), which is not served: the app uses
 * it only as a TextView (text and compound drawables), so it is a plain AppCompatTextView.
 */
package com.hedan.textdrawablelibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewDrawable extends AppCompatTextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
