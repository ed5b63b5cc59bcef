/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which is not served.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
