/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which is not served.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
