/*
 * Declares the three activities DaggerActivityComponent can inject. Each call hands the activity
 * to the injector that is wired for its presenter type.
 */
package app.di;

import com.eltalix.smart.property.activity.KotlinMvpActivity;
import com.eltalix.smart.property.activity.pay.OrderSearchActivity;
import com.eltalix.smart.property.activity.smart.EditSceneNewActivity;

public interface ActivityComponent {
    void injectKotlinMvpActivity(KotlinMvpActivity activity);

    void injectOrderSearchActivity(OrderSearchActivity activity);

    void injectEditSceneNewActivity(EditSceneNewActivity activity);
}
