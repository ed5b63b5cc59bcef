/*
 * Describes one tab page: the fragment class to open, a title string resource, an icon resource
 * and an argument Bundle. A zero title or icon falls back to the app name or the launcher icon.
 * getFragmentInstance creates the fragment once by reflection, gives it the collected bundle and
 * caches it for later calls.
 */
package com.eltalix.smart.property.model;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.fragment.BaseFragment;

import java.io.Serializable;

/**
 * Fragment标签栏配置数据实体类
 */
public class BaseFragmentArgs implements Serializable {

    public static final long serialVersionUID = 1L;

    public Class<? extends BaseFragment> fragment; //前往的fragment
    public int name;//标题名
    public int drawable;//图标
    /**
     * Being transient, the Bundle is skipped by Java serialization, so after this object is
     * deserialized it is null until addBundle creates a new one.
     */
    public transient Bundle bundle; //页面间传递的信息

    public Fragment instance;

    public BaseFragmentArgs(Class<? extends BaseFragment> fragment, int name, int drawable) {
        this.fragment = fragment;
        this.name = name == 0 ? R.string.app_name : name;
        this.drawable = drawable == 0 ? R.mipmap.ic_launcher : drawable;
        addBundle(new Bundle());
    }

    public BaseFragmentArgs addBundle(Bundle bundle) {
        if (this.bundle == null)
            this.bundle = new Bundle();
        this.bundle.putAll(bundle);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Class<? extends BaseFragment> getFragment() {
        return fragment;
    }

    public Fragment getFragmentInstance() {
        if (instance != null)
            return instance;
        try {
            instance = fragment.newInstance();
            instance.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }
}
