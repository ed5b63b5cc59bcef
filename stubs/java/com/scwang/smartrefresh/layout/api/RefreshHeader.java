/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The view shown above the content while it refreshes.
 */
public interface RefreshHeader {
}
