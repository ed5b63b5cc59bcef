/*
 * Bills, charge orders and refunds of the stand-in backend.
 * Order status: 1 awaiting payment, 2 paying, 3 paid (awaiting write-off), 4 done, 5 closed
 * (closeType "1" cancelled, "3" write-off failed, "4" abnormal cancel, "5" success).
 * Refund status: 1 awaiting review, 2 awaiting the bank, 3 closed (closeType "1" cancelled by the
 * user, "2" rejected, "3" bank failed), 4 refunded (closeType "4"); "0" while open.
 * A bill is listed as unpaid while it has no order in status 1 to 4.
 * Payment goes to a bank: "pay" only answers the payment form's data and never marks an order
 * paid; tests do that through BackendServer.markPaid, which no HTTP route reaches.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ChargeApi {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String BASE = "api/pms-service-charge/v1/";

    private ChargeApi() {
    }

    static void register(BackendServer s) {
        s.route("POST", BASE + "bill/bill-order-list-page", false, call -> bills(s, call));
        s.route("POST", BASE + "charge-order/save", false, call -> createOrder(s, call));
        s.route("POST", BASE + "charge-order/list-page", false, call -> orders(s, call));
        s.route("GET", BASE + "charge-order/details/{id}", false, call -> orderView(s, order(s, call.path.get("id"))));
        s.route("POST", BASE + "charge-order/cancel", false, call -> cancelOrder(s, call));
        s.route("POST", BASE + "charge-order/pay", false, call -> pay(s, call));
        s.route("POST", BASE + "refund/save", false, call -> createRefund(s, call));
        s.route("GET", BASE + "refund/cancel/{id}", false, call -> cancelRefund(s, call));
        s.route("POST", BASE + "refund/list-page", false, call -> refunds(s, call));
        s.route("GET", BASE + "refund/details/{id}", false, call -> refund(s, call.path.get("id")).deepCopy());
    }

    /** The unpaid bills of the enterprise ({enterpriseId}), newest first, paged. */
    static JsonElement bills(BackendServer s, BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : s.all("bills", "enterpriseId", call.id("enterpriseId"))) {
            if (openOrPaidOrder(s, BackendServer.str(b, "id")) == null) rows.add(b.deepCopy());
        }
        rows.sort(Comparator.comparing((JsonObject b) -> BackendServer.str(b, "createdDate")).reversed());
        return BackendServer.page(rows, call);
    }

    /** Creates the order of a bill ({billOrderId}); a bill that already has an open order answers that one. */
    static JsonElement createOrder(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject bill = s.require("bills", "id", call.id("billOrderId"), "bill");
        JsonObject existing = openOrPaidOrder(s, BackendServer.str(bill, "id"));
        if (existing != null && existing.get("status").getAsInt() >= 3) throw new BackendServer.ApiError(1003, "the bill is already paid");
        JsonObject order = existing;
        if (order == null) {
            int id = s.nextId("chargeOrders", "id");
            String now = BackendServer.now();
            JsonObject payer = bill.getAsJsonObject("payerVo");
            JsonObject seller = bill.getAsJsonObject("sellerVo");
            order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("code", String.format("DD%s%04d", now.substring(0, 10).replace("-", ""), id));
            order.add("billOrderId", bill.get("id"));
            order.addProperty("type", 1);
            order.addProperty("title", BackendServer.str(bill.getAsJsonObject("costItemVo"), "name") + " " + BackendServer.str(bill, "period"));
            order.add("amount", bill.get("amount"));
            order.add("contractNo", bill.get("contractNo"));
            order.add("period", bill.get("period"));
            order.add("sellerId", seller.get("id"));
            order.add("sellerName", seller.get("name"));
            order.add("payId", payer.get("id"));
            order.add("payName", payer.get("name"));
            order.add("payPhoneNum", payer.get("phone"));
            order.add("payAddress", payer.get("address"));
            order.addProperty("status", 1);
            order.add("closeType", JsonNull.INSTANCE);
            order.addProperty("cancelReason", "");
            order.addProperty("createdDate", now);
            for (String f : new String[]{"payTime", "writeOffTime", "closeTime", "cancelTime"}) order.add(f, JsonNull.INSTANCE);
            order.addProperty("lastModifiedDate", now);
            s.list("chargeOrders").add(order);
        }
        JsonObject out = new JsonObject();
        out.add("id", order.get("id"));
        return out;
    }

    /**
     * Orders filtered by {status ("0" all), type (time range of createdDate), title (in the title),
     * search (in the title or code)}, newest first, paged.
     */
    static JsonElement orders(BackendServer s, BackendServer.Call call) {
        String status = call.param("status");
        String range = call.param("type");
        String title = call.param("title");
        String search = call.param("search");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("chargeOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (status != null && !"0".equals(status) && !status.equals(BackendServer.str(o, "status"))) continue;
            if (!inRange(range, BackendServer.str(o, "createdDate"))) continue;
            if (title != null && !BackendServer.str(o, "title").contains(title)) continue;
            if (search != null && !BackendServer.str(o, "title").contains(search) && !BackendServer.str(o, "code").contains(search)) continue;
            rows.add(orderView(s, o));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> BackendServer.str(o, "createdDate")).reversed());
        return BackendServer.page(rows, call);
    }

    /** Cancels an order awaiting payment ({id, cancelReason}): status 5, closeType "1". Answers its id. */
    static JsonElement cancelOrder(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject o = order(s, call.param("id"));
        int status = o.get("status").getAsInt();
        if (status != 1 && status != 2) throw new BackendServer.ApiError(1003, "only an order awaiting payment can be cancelled");
        String now = BackendServer.now();
        o.addProperty("status", 5);
        o.addProperty("closeType", "1");
        o.addProperty("cancelReason", call.param("cancelReason") == null ? "" : call.param("cancelReason"));
        o.addProperty("cancelTime", now);
        o.addProperty("closeTime", now);
        o.addProperty("lastModifiedDate", now);
        return o.get("id");
    }

    /**
     * The payment form's data for an order awaiting payment ({chargeId}): PayModel
     * {thirdSysID, txCode, data, auth, url}, with no url (the bank's address is not the stand-in's
     * to give). The order is left as it is: only the bank (markPaid in tests) marks it paid.
     */
    static JsonElement pay(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject o = order(s, call.param("chargeId"));
        int status = o.get("status").getAsInt();
        if (status != 1 && status != 2) throw new BackendServer.ApiError(1003, "the order is not awaiting payment");
        JsonObject data = new JsonObject();
        data.add("orderId", o.get("id"));
        data.add("orderCode", o.get("code"));
        data.add("amount", o.get("amount"));
        data.add("title", o.get("title"));
        data.addProperty("payType", call.param("payType") == null ? "2" : call.param("payType"));
        JsonObject pay = new JsonObject();
        pay.addProperty("thirdSysID", "PMS-STANDIN");
        pay.addProperty("txCode", "PAY" + BackendServer.str(o, "code"));
        pay.addProperty("data", data.toString());
        pay.addProperty("auth", Integer.toHexString(data.toString().hashCode()));
        pay.add("url", JsonNull.INSTANCE);
        return pay;
    }

    /** Asks a refund of a paid order ({chargeOrderDetailId, refundReason, refundType}): status 1. Answers its id. */
    static JsonElement createRefund(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject o = order(s, call.param("chargeOrderDetailId"));
        int status = o.get("status").getAsInt();
        if (status != 3 && status != 4) throw new BackendServer.ApiError(1003, "only a paid order can be refunded");
        for (JsonObject r : s.all("refunds", "chargeOrderDetailId", BackendServer.str(o, "id"))) {
            int rs = r.get("status").getAsInt();
            if (rs == 1 || rs == 2 || rs == 4) throw new BackendServer.ApiError(1003, "the order already has a refund");
        }
        int id = s.nextId("refunds", "refundId");
        String now = BackendServer.now();
        JsonObject r = new JsonObject();
        r.addProperty("refundId", id);
        r.addProperty("refundNo", String.format("TK%s%04d", now.substring(0, 10).replace("-", ""), id));
        r.add("chargeOrderDetailId", o.get("id"));
        r.add("chargeOrderDetailCode", o.get("code"));
        r.add("refundTitle", o.get("title"));
        r.addProperty("refundReason", call.param("refundReason") == null ? "" : call.param("refundReason"));
        r.addProperty("refundType", call.intParam("refundType", 1));
        r.add("amount", o.get("amount"));
        r.addProperty("status", 1);
        r.addProperty("closeType", "0");
        r.addProperty("createdDate", now);
        r.add("approvalTime", JsonNull.INSTANCE);
        r.addProperty("approveOpinion", "");
        r.addProperty("approveRemark", "");
        for (String f : new String[]{"refundTime", "cancelTime", "closeTime"}) r.add(f, JsonNull.INSTANCE);
        s.list("refunds").add(r);
        return r.get("refundId");
    }

    /** Withdraws a refund awaiting review: status 3, closeType "1". Answers its id. */
    static JsonElement cancelRefund(BackendServer s, BackendServer.Call call) throws BackendServer.ApiError {
        JsonObject r = refund(s, call.path.get("id"));
        if (r.get("status").getAsInt() != 1) throw new BackendServer.ApiError(1003, "only a refund awaiting review can be cancelled");
        String now = BackendServer.now();
        r.addProperty("status", 3);
        r.addProperty("closeType", "1");
        r.addProperty("cancelTime", now);
        r.addProperty("closeTime", now);
        return r.get("refundId");
    }

    /** Refunds filtered by {status ("0" all), title (in refundTitle), typeTime (time range of createdDate)}, newest first, paged. */
    static JsonElement refunds(BackendServer s, BackendServer.Call call) {
        String status = call.param("status");
        String title = call.param("title");
        String range = call.param("typeTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("refunds")) {
            JsonObject r = e.getAsJsonObject();
            if (status != null && !"0".equals(status) && !status.equals(BackendServer.str(r, "status"))) continue;
            if (title != null && !BackendServer.str(r, "refundTitle").contains(title)) continue;
            if (!inRange(range, BackendServer.str(r, "createdDate"))) continue;
            rows.add(r.deepCopy());
        }
        rows.sort(Comparator.comparing((JsonObject r) -> BackendServer.str(r, "createdDate")).reversed());
        return BackendServer.page(rows, call);
    }

    static void markPaid(BackendServer s, int orderId) {
        JsonObject o = s.find("chargeOrders", "id", String.valueOf(orderId));
        if (o == null || o.get("status").getAsInt() > 2) throw new IllegalStateException("order " + orderId + " is not awaiting payment");
        String now = BackendServer.now();
        o.addProperty("status", 3);
        o.addProperty("payTime", now);
        o.addProperty("lastModifiedDate", now);
    }

    static void markWrittenOff(BackendServer s, int orderId) {
        JsonObject o = s.find("chargeOrders", "id", String.valueOf(orderId));
        if (o == null || o.get("status").getAsInt() != 3) throw new IllegalStateException("order " + orderId + " is not paid and awaiting write-off");
        String now = BackendServer.now();
        o.addProperty("status", 4);
        o.addProperty("writeOffTime", now);
        o.addProperty("closeTime", now);
        o.addProperty("lastModifiedDate", now);
    }

    static void advanceRefund(BackendServer s, int refundId) {
        JsonObject r = s.find("refunds", "refundId", String.valueOf(refundId));
        int status = r == null ? 0 : r.get("status").getAsInt();
        String now = BackendServer.now();
        if (status == 1) {
            r.addProperty("status", 2);
            r.addProperty("approvalTime", now);
            r.addProperty("approveOpinion", "Approved");
        } else if (status == 2) {
            r.addProperty("status", 4);
            r.addProperty("closeType", "4");
            r.addProperty("refundTime", now);
            r.addProperty("closeTime", now);
        } else {
            throw new IllegalStateException("refund " + refundId + " is not under way");
        }
    }

    /** The order with its refunds (refundVoList, newest first). */
    static JsonObject orderView(BackendServer s, JsonObject o) {
        JsonObject v = o.deepCopy();
        List<JsonObject> refunds = new ArrayList<>(s.all("refunds", "chargeOrderDetailId", BackendServer.str(o, "id")));
        refunds.sort(Comparator.comparing((JsonObject r) -> BackendServer.str(r, "createdDate")).reversed());
        JsonArray list = new JsonArray();
        refunds.forEach(r -> list.add(r.deepCopy()));
        v.add("refundVoList", list);
        return v;
    }

    /** The order in status 1 to 4 of the bill, or null. */
    private static JsonObject openOrPaidOrder(BackendServer s, String billId) {
        for (JsonObject o : s.all("chargeOrders", "billOrderId", billId)) {
            if (o.get("status").getAsInt() <= 4) return o;
        }
        return null;
    }

    private static JsonObject order(BackendServer s, String id) throws BackendServer.ApiError {
        return s.require("chargeOrders", "id", BackendServer.normId(id), "order");
    }

    private static JsonObject refund(BackendServer s, String id) throws BackendServer.ApiError {
        return s.require("refunds", "refundId", BackendServer.normId(id), "refund");
    }

    /**
     * Whether the date lies in the app's time filter: "0" the last month, "1" the last three
     * months, "2" the last half-year, "3" this year, "4" the two years before; absent or other = any.
     */
    static boolean inRange(String range, String date) {
        if (range == null || date == null) return true;
        LocalDateTime t = LocalDateTime.parse(date, DATE);
        LocalDateTime now = LocalDateTime.now();
        switch (range) {
            case "0": return !t.isBefore(now.minusMonths(1));
            case "1": return !t.isBefore(now.minusMonths(3));
            case "2": return !t.isBefore(now.minusMonths(6));
            case "3": return t.getYear() == now.getYear();
            case "4": return t.getYear() == now.getYear() - 1 || t.getYear() == now.getYear() - 2;
            default: return true;
        }
    }
}
