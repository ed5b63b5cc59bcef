/*
 * Walks the pay screens reached from the me tab's pay fees entry, a BillQueryActivity with bills,
 * orders and refunds tabs. payments, orders and refunds open the screen and its tabs, waiting
 * until the completed page has rows. row, text, press and returnTo scroll to list rows, click
 * dialog labels and pass child results back to the screen that started them. Screens opened
 * through start are recorded and torn down after each test, newest first. The tests change server
 * records in chargeOrders and refunds and then check both the server and the lists.
 */
package com.eltalix.smart.property.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.smart.property.AppTestSupport;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.MainActivity;
import com.eltalix.smart.property.fragment.home.MePageFragment;
import com.eltalix.smart.property.fragment.pay.BillQueryListFragment;
import com.eltalix.smart.property.fragment.pay.OrderQueryListFragment;
import com.eltalix.smart.property.fragment.pay.OrderStatusFragment;
import com.eltalix.smart.property.fragment.pay.RefundQueryListFragment;
import com.eltalix.smart.property.fragment.pay.RefundStatusFragment;
import com.eltalix.smart.property.model.pay.OrderListDetailModel;
import com.eltalix.smart.property.model.pay.PayModel;
import com.eltalix.smart.property.model.pay.RefundStatusDetailModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PayScreensTest extends AppTestSupport {

    /** The screens a test started, closed after it so that their event subscribers and polls end. */
    final List<ActivityController<?>> started = new ArrayList<>();

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume, so the returned screen is visible and resumed.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Adding at the front keeps the list newest first, so child screens are destroyed before
        // the screens that started them.
        started.add(0, controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // Follows the normal teardown order: pause, then stop, then destroy.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    /** Me tab, "pay fees": the bills, orders and refunds screen. */
    BillQueryActivity payments() {
        signIn("admin");
        MainActivity main = start(MainActivity.class, null);
        // Page 2 of the main pager is the me tab, which holds the pay fees entry.
        main.viewPager.setCurrentItem(2);
        waitFor(() -> true);
        ((MePageFragment) main.pagerAdapter.getItem(2)).payFeesTxt.performClick();
        return start(BillQueryActivity.class, nextStarted());
    }

    static OrderQueryListFragment orders(BillQueryActivity payments) {
        payments.tabLayout.setCurrentTab(1);
        OrderQueryListFragment orders = (OrderQueryListFragment) payments.pagerAdapter.getItem(1);
        // The adapter null check comes first so that titles never reads a page whose adapter is
        // not yet set. Waiting on the completed page means the tab's pages have loaded.
        waitFor(() -> orders.fragments.get(2).adapter != null && !titles(orders.fragments.get(2)).isEmpty());
        return orders;
    }

    static RefundQueryListFragment refunds(BillQueryActivity payments) {
        payments.tabLayout.setCurrentTab(2);
        RefundQueryListFragment refunds = (RefundQueryListFragment) payments.pagerAdapter.getItem(2);
        waitFor(() -> refunds.fragments.get(2).adapter != null && !titles(refunds.fragments.get(2)).isEmpty());
        return refunds;
    }

    /**
     * Each row must be an OrderListDetailModel.ResultBean, or the cast fails.
     */
    static List<String> titles(OrderStatusFragment page) {
        List<String> titles = new ArrayList<>();
        for (Object o : page.adapter.getData()) titles.add(((OrderListDetailModel.ResultBean) o).getTitle());
        return titles;
    }

    static List<String> titles(RefundStatusFragment page) {
        List<String> titles = new ArrayList<>();
        for (Object o : page.adapter.getData()) titles.add(((RefundStatusDetailModel.ResultBean) o).getRefundTitle());
        return titles;
    }

    /**
     * A view holder exists only for a row that has been laid out, so the list is scrolled to the
     * row and the test waits until that row is bound.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void press(String label) {
        // Waits until the latest dialog is showing and holds a view with the label, because
        // dialogs open after the click that requests them.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && withText(dialogView(), label) != null);
        withText(dialogView(), label).performClick();
        waitFor(() -> true);
    }

    /** Hands the result the child screen set back to the screen that started it. */
    static void returnTo(Activity host, Activity child) {
        // Activities built one by one are not linked, so the child's result code and data are
        // handed to the host by hand.
        shadowOf(host).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void billsListTheUnpaidBillsAndOpenTheirDetail() {
        BillQueryActivity payments = payments();
        payments.viewPager.setCurrentItem(2);
        // The selected tab's title is drawn in white.
        assertEquals(Color.WHITE, ((TextView) payments.tabLayout.getChildAt(2)).getCurrentTextColor());
        BillQueryListFragment bills = (BillQueryListFragment) payments.pagerAdapter.getItem(0);
        waitFor(() -> bills.adapter.getData().size() == 7);
        View first = row(bills.feetRecyclerView, 0);
        assertEquals("Waste collection fee", text(first, R.id.chargeProjectTxt));
        assertEquals("40.00", text(first, R.id.amountTxt));

        first.performClick();
        BillDetailActivity detail = start(BillDetailActivity.class, nextStarted());
        assertEquals("40.00", detail.billAmountValueTxt.getText().toString());
        assertEquals("Bluebird Design Co.", detail.payeeCompanyValueTxt.getText().toString());
        assertEquals("2026-11", detail.payeePeriodValueTxt.getText().toString());

        detail.submitBtn.performClick();
        Intent order = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the new charge order's id in int_key, and the server's record
        // for that id points back to bill 319.
        assertEquals("319", BackendServer.str(server.find("chargeOrders", "id", "" + order.getIntExtra("int_key", 0)), "billOrderId"));
    }

    @Test
    public void aBillBecomesAnOrderWhoseDetailAndHistoryOpen() {
        BillQueryActivity payments = payments();
        OrderStatusFragment toPay = orders(payments).fragments.get(1);
        BillQueryListFragment bills = (BillQueryListFragment) payments.pagerAdapter.getItem(0);
        waitFor(() -> !bills.adapter.getData().isEmpty());

        row(bills.feetRecyclerView, 0).findViewById(R.id.goDealLayout).performClick();
        Intent intent = nextStarted();
        // The new order shows in the to-pay tab under the bill's project name followed by its
        // period.
        waitFor(() -> titles(toPay).contains("Waste collection fee 2026-11"));

        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        waitFor(() -> detail.adapter.getData().size() == 2);
        View card = row(detail.feetRecyclerView, 0);
        assertEquals("40.00", text(card, R.id.billAmountValueTxt));
        assertEquals(BackendServer.str(server.find("chargeOrders", "billOrderId", "319"), "code"), text(card, R.id.orderNoValueTxt));

        card.findViewById(R.id.titleTxt).performClick();
        OrderStatusChangeActivity history = start(OrderStatusChangeActivity.class, nextStarted());
        // The history lists four statuses, and the first one carries the order's created date and
        // starts out selected.
        assertEquals(4, history.statusList.size());
        assertEquals(detail.statusDetail.getCreatedDate(), history.statusList.get(0).getTime());
        assertEquals(0, history.selectedStatus);
    }

    @Test
    public void ordersFilterByStatusAndTimeAndAreFoundBySearch() {
        // Order 801 is dated now so that it survives the time filter chosen below, while the
        // 2024-12 order is filtered out.
        server.find("chargeOrders", "id", "801").addProperty("createdDate", BackendServer.now());
        BillQueryActivity payments = payments();
        OrderQueryListFragment orders = orders(payments);
        OrderStatusFragment all = orders.fragments.get(0);
        // The all tab holds 14 orders, the to-pay tab only order 801, and every row on the
        // completed page has status 4.
        assertEquals(14, titles(all).size());
        assertEquals(List.of("Electricity fee 2026-11"), titles(orders.fragments.get(1)));
        for (Object o : orders.fragments.get(2).adapter.getData()) assertEquals(4, ((OrderListDetailModel.ResultBean) o).getStatus());

        orders.queryImg.performClick();
        OrderQueryActivity filter = start(OrderQueryActivity.class, nextStarted());
        // Confirming with no filter chosen shows a toast and keeps the filter screen open.
        filter.sureBtn.performClick();
        assertEquals(filter.getString(R.string.please_check_filter), ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        row(filter.timeRecyclerView, 0).performClick();
        filter.sureBtn.performClick();
        returnTo(payments, filter);
        waitFor(() -> !titles(all).contains("Property management fee 2024-12"));
        assertTrue(titles(all).contains("Electricity fee 2026-11"));

        orders.search_ll_search.performClick();
        OrderSearchActivity search = start(OrderSearchActivity.class, nextStarted());
        search.searchEdit.setText("Parking");
        // "Parking" matches three orders. Choosing the first one fills the orders tab's search box
        // and narrows the all tab to that order, and the delete button brings back all 14.
        waitFor(() -> search.resultAdapter.getData().size() == 3);
        row(search.feetRecyclerView, 0).performClick();
        returnTo(payments, search);
        assertEquals("Parking fee 2026-11", orders.searchEdit.getText().toString());
        waitFor(() -> titles(all).equals(List.of("Parking fee 2026-11")));

        orders.deleteBtn.performClick();
        waitFor(() -> titles(all).size() == 14);
    }

    @Test
    public void anUnpaidOrderIsCancelledAndLeavesTheToPayTab() {
        OrderQueryListFragment orders = orders(payments());
        OrderStatusFragment toPay = orders.fragments.get(1);
        // Cancelling the only unpaid order empties the to-pay tab, and in the all tab the order's
        // status becomes 5.
        row(toPay.feetRecyclerView, 0).findViewById(R.id.cancelPayBtn).performClick();
        press(toPay.getString(R.string.sure));

        waitFor(() -> toPay.adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, toPay.noDataTxt.getVisibility());
        OrderStatusFragment all = orders.fragments.get(0);
        waitFor(() -> ((OrderListDetailModel.ResultBean) all.adapter.getData().get(titles(all).indexOf("Electricity fee 2026-11"))).getStatus() == 5);

        // The detail screen is opened directly for order 801 to read the times that the
        // cancellation stored.
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class).putExtra("int_key", 801));
        waitFor(() -> detail.statusDetail != null);
        row(detail.feetRecyclerView, 0).findViewById(R.id.titleTxt).performClick();
        OrderStatusChangeActivity history = start(OrderStatusChangeActivity.class, nextStarted());
        JsonObject order = server.find("chargeOrders", "id", "801");
        // History entries 1 and 2 take the order's cancel and close times from the server.
        assertEquals(BackendServer.str(order, "cancelTime"), history.statusList.get(1).getTime());
        assertEquals(BackendServer.str(order, "closeTime"), history.statusList.get(2).getTime());
    }

    @Test
    public void payingHandsTheOrderToThePaymentForm() throws Exception {
        OrderStatusFragment toPay = orders(payments()).fragments.get(1);
        row(toPay.feetRecyclerView, 0).findViewById(R.id.goPayBtn).performClick();
        PayCenterActivity pay = start(PayCenterActivity.class, nextStarted());

        ShadowWebView web = shadowOf(pay.webView);
        assertEquals("file:///android_asset/formsubmit.html", web.getLastLoadedUrl());
        // The page-finished callback is called by hand; it loads a javascript:submit call that
        // carries the payment data.
        web.getWebViewClient().onPageFinished(pay.webView, web.getLastLoadedUrl());
        String script = web.getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:submit(") && script.endsWith(")"));
        // Index 18 skips the 18 characters of "javascript:submit(", and the last character drops
        // the closing parenthesis. The URL-decoded argument is then parsed as a PayModel.
        PayModel model = new Gson().fromJson(URLDecoder.decode(script.substring(18, script.length() - 1), "UTF-8"), PayModel.class);
        assertEquals("PAYDD202612100801", model.getTxCode());
        assertTrue(model.getData().contains("\"orderId\":801"));
        // Starting the payment sets order 801's status on the server to "1".
        assertEquals("1", BackendServer.str(server.find("chargeOrders", "id", "801"), "status"));
    }

    @Test
    public void aPaidOrderGetsARefundRequestThatShowsInTheRefundsTab() {
        // Marking order 801 paid and written off puts it in the completed tab, where a refund can
        // be asked for.
        server.markPaid(801);
        server.markWrittenOff(801);
        BillQueryActivity payments = payments();
        OrderStatusFragment completed = orders(payments).fragments.get(2);
        RefundStatusFragment reviewing = refunds(payments).fragments.get(1);
        assertEquals("Electricity fee 2026-11", titles(completed).get(0));

        // The reason picked is entry 1 of refund_array, and its row is clicked through the text's
        // parent view.
        String wrongAmount = completed.getResources().getStringArray(R.array.refund_array)[1];
        row(completed.feetRecyclerView, 0).findViewById(R.id.goRefundBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(dialogView(), wrongAmount) != null);
        ((View) withText(dialogView(), wrongAmount).getParent()).performClick();
        press(completed.getString(R.string.sure));

        waitFor(() -> titles(reviewing).contains("Electricity fee 2026-11"));
        // The server stores the chosen reason on the refund for order 801.
        assertEquals(wrongAmount, BackendServer.str(server.find("refunds", "chargeOrderDetailId", "801"), "refundReason"));
        // Once the refund is requested, the row's refund button is no longer visible.
        waitFor(() -> row(completed.feetRecyclerView, 0).findViewById(R.id.goRefundBtn).getVisibility() != View.VISIBLE);

        // From the order's detail screen the order lists refresh too.
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class).putExtra("int_key", 804));
        waitFor(() -> detail.statusDetail != null);
        // A refund asked for from order 804's detail screen must also hide that order's refund
        // button in the completed list.
        row(detail.feetRecyclerView, 0).findViewById(R.id.goRefundBtn).performClick();
        press(completed.getString(R.string.sure));
        int row804 = titles(completed).indexOf("Property management fee 2026-09");
        waitFor(() -> row(completed.feetRecyclerView, row804).findViewById(R.id.goRefundBtn).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aRefundRequestIsCancelledAndRefundsAreFoundBySearch() {
        BillQueryActivity payments = payments();
        RefundQueryListFragment refunds = refunds(payments);
        RefundStatusFragment reviewing = refunds.fragments.get(1);
        // Before the test acts, the reviewing tab holds one refund.
        assertEquals(List.of("Property management fee 2026-07"), titles(reviewing));

        row(reviewing.feetRecyclerView, 0).performClick();
        RefundPayDetailActivity detail = start(RefundPayDetailActivity.class, nextStarted());
        waitFor(() -> detail.detailModel != null);
        View card = row(detail.feetRecyclerView, 0);
        assertEquals("TK202612140902", text(card, R.id.serialValueTxt));
        assertEquals(detail.getString(R.string.wait_check), text(card, R.id.titleTxt));
        card.findViewById(R.id.cancelPayBtn).performClick();
        press(detail.getString(R.string.sure));

        // Cancelling the request turns the card's title into the closed text, makes its cancel
        // button INVISIBLE and empties the reviewing tab.
        waitFor(() -> detail.getString(R.string.refund_close).equals(text(row(detail.feetRecyclerView, 0), R.id.titleTxt)));
        assertEquals(View.INVISIBLE, row(detail.feetRecyclerView, 0).findViewById(R.id.cancelPayBtn).getVisibility());
        waitFor(() -> reviewing.adapter.getData().isEmpty());

        refunds.search_ll_search.performClick();
        OrderSearchActivity search = start(OrderSearchActivity.class, nextStarted());
        search.searchEdit.setText("Water");
        // "Water" matches one refund, and choosing it narrows the refunds tab's first page to that
        // refund.
        waitFor(() -> search.resultAdapter.getData().size() == 1);
        row(search.feetRecyclerView, 0).performClick();
        returnTo(payments, search);
        waitFor(() -> titles(refunds.fragments.get(0)).equals(List.of("Water fee 2026-06")));
    }
}
