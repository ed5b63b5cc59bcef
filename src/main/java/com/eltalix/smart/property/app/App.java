/*
 * Application class that sets up shared services once at start. initApp stores the static instance
 * first, because initLogger and getAppComponent read it through getInstance. It then disables leak
 * watching, sets up toasts and installs the default pull-to-refresh header. It also keeps a list
 * of activities that callers add to and remove from, so finishAllActivities can close them
 * together, and builds the dependency-injection component lazily on first request.
 */
package com.eltalix.smart.property.app;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bumptech.glide.Glide;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.config.LoginModel;
import com.eltalix.smart.property.model.scene.SceneResponseTypeModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.leakcanary.RefWatcher;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.DaggerAppComponent;

import java.util.ArrayList;
import java.util.List;

import app.prefs.SharedPrefsManager;
import app.util.ToastUtil;

import net.talretra.framework.app.BaseApp;

public class App extends BaseApp {
    @SuppressLint("StaticFieldLeak")
    public static App instance;

    public AppComponent appComponent;
    /**
     * After initLeakCanary this always holds RefWatcher.DISABLED, so watch tracks nothing.
     */
    public static RefWatcher refWatcher;// 内存泄漏检测
    public List<Activity> activities = new ArrayList<>();// 一个存放Activity的列表

    public static App getInstance() {
        return instance;
    }

    public static void watch(Object o) {
        refWatcher.watch(o);
    }

    @Override
    public void initApp() {
        Glide.with(this);
        // Assigned before the init calls because initLogger passes getInstance to ToastUtil.init.
        instance = this;
        initLeakCanary();// 内存泄漏检测
        initLogger();
        initRefreshHeader();

        getApplicationInfo().packageName.equals(BaseApp.getProcessName());
        initOthers();
    }

    // 添加Activity到容器中
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    // 从容器中移除Activity
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    // 遍历所有Activity并关闭
    public void finishAllActivities() {
        // finish only asks each activity to close and removes nothing from the list. Entries leave
        // only through removeActivity.
        for (Activity activity : this.activities) {
            if (null != activity) {
                activity.finish();
            }
        }
    }

    public void onAppStart() {
    }

    public void onLogin(LoginModel loginModel) {
        // Only a null login clears the stored info and token, setting each to an empty string. A
        // non-null model leaves storage untouched.
        if (loginModel == null) {
            SharedPrefsManager.getInstance().putString("login_info", "");
            SharedPrefsManager.getInstance().putString("login_token", "");
        }
    }

    public void onSceneResponse(List<SceneResponseTypeModel> list) {

    }

    public AppComponent getAppComponent() {
        // Built on the first call and reused afterwards; the module receives the application
        // instance.
        if (appComponent == null) {
            DaggerAppComponent.AppComponentBuilder builder = DaggerAppComponent.builder();
            builder.appModule(new AppModule(getInstance()));
            appComponent = builder.build();
        }
        return appComponent;
    }

    public final void initOthers() {
    }

    public final void initLeakCanary() {
        refWatcher = RefWatcher.DISABLED; // 内存泄漏检测
    }

    public final void initRefreshHeader() {
        // Every SmartRefreshLayout created later without its own header gets a MaterialHeader,
        // with white primary colours.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, android.R.color.white);
            return new MaterialHeader(context);
        });
    }

    public final void initLogger() {
        //初始化toast
        ToastUtil.Builder toastBuilder = ToastUtil.Builder.create();
        toastBuilder.setDebug(false);
        toastBuilder.build();
        ToastUtil.init(App.getInstance(), "");
    }
}
