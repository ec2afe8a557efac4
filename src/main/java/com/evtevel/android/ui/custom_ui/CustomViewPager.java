/*
 * Overrides nothing; it only supplies the ViewPager constructors for code and for layout
 * inflation.
 */
package com.evtevel.android.ui.custom_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The ViewPager of the messages dialog layout. */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    /**
     * The attribute constructor is the one layout inflation calls.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
