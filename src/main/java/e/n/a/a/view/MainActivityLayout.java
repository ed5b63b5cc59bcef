/*
 * Static lookup from a layout provider to a layout resource id.
 */
package e.n.a.a.view;

import com.eltalix.smart.property.R;

public final class MainActivityLayout {
    // 参数未使用，始终返回主界面布局
    public static int getLayoutId(ActivityLayoutProvider provider) {
        return R.layout.activity_main;
    }
}
