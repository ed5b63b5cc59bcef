/*
 * Supplies entries for the flyco tab bar, each pairing a title with a selected and an unselected
 * icon resource. Two static factories build the home tab list and the pay tab list. Each reads a
 * string array of titles from the App's resources and pairs title i with entry i of the matching
 * icon arrays.
 */
package com.eltalix.smart.property.model;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.app.App;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 底部导航的实体类
 */
public class HomeTabEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public HomeTabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    /**
     * Order matters: index i here, index i in getUnSelectResourceArray and title i of
     * home_tab_title together form one tab.
     */
    public static int[] getSelectResourceArray() {
        return new int[]{R.drawable.ic_icon_home_white, R.drawable.ic_icon_mananger_white, R.drawable.ic_icon_person_white};
    }

    public static int[] getUnSelectResourceArray() {
        return new int[]{R.drawable.ic_icon_home_gray, R.drawable.ic_icon_manager_gray, R.drawable.ic_icon_person_gray};
    }

    /**
     * Loops over the number of titles, so home_tab_title may hold at most three entries or an icon
     * lookup throws ArrayIndexOutOfBoundsException. With fewer titles the trailing icons are
     * simply unused. Both icon arrays are rebuilt on every pass.
     */
    public static ArrayList<CustomTabEntity> getHomeTabList() {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        String[] titles = App.getInstance().getResources().getStringArray(R.array.home_tab_title);
        for (int i = 0, size = titles.length; i < size; i++) {
            tabList.add(new HomeTabEntity(titles[i], getSelectResourceArray()[i], getUnSelectResourceArray()[i]));
        }
        return tabList;
    }

    public static int[] getPaySelectResourceArray() {
        return new int[]{R.drawable.ic_icon_svg_bill_select_query, R.drawable.ic_icon_svg_delivery_order_select, R.drawable.ic_icon_svg_select_refund_pay};
    }

    public static int[] getPayUnSelectResourceArray() {
        return new int[]{R.drawable.ic_icon_svg_bill_not_select_query, R.drawable.ic_icon_svg_delivery_order_not_select,
                R.drawable.ic_icon_svg_not_select_refund_pay};
    }

    /**
     * Works like getHomeTabList but uses the pay_array titles and the pay icon arrays, so
     * pay_array is also limited to three entries.
     */
    public static ArrayList<CustomTabEntity> getPayTabList() {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        String[] titles = App.getInstance().getResources().getStringArray(R.array.pay_array);
        for (int i = 0, size = titles.length; i < size; i++) {
            tabList.add(new HomeTabEntity(titles[i], getPaySelectResourceArray()[i], getPayUnSelectResourceArray()[i]));
        }
        return tabList;
    }
}
