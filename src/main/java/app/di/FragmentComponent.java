/*
 * Lists the five fragments that DaggerFragmentComponent can inject. Each method hands the fragment
 * to the injector wired for its presenter type. Adding a fragment means declaring a method here
 * and wiring its provider and injector there.
 */
package app.di;

import com.eltalix.smart.property.fragment.alarm.AlarmListFragment;
import com.eltalix.smart.property.fragment.home.SmartPageNewFragment;
import com.eltalix.smart.property.fragment.pay.BillQueryListFragment;
import com.eltalix.smart.property.fragment.pay.OrderStatusFragment;
import com.eltalix.smart.property.fragment.pay.RefundStatusFragment;

public interface FragmentComponent {
    void injectRefundStatusFragment(RefundStatusFragment fragment);

    void injectOrderStatusFragment(OrderStatusFragment orderStatusFragment);

    void injectBillQueryListFragment(BillQueryListFragment billQueryListFragment);

    void injectAlarmListFragment(AlarmListFragment alarmListFragment);

    void injectSmartPageNewFragment(SmartPageNewFragment fragment);
}
