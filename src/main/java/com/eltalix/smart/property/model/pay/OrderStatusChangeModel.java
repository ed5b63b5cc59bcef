/*
 * Turns an order or refund detail record into an ordered timeline of steps, each pairing a fixed
 * Chinese label with one of the record's time strings. Each of the three static builders starts a
 * new list, adds the steps in the order they happened and returns the list; an instance only
 * carries one label and one time. The order builders read OrderStatusDetailModel and the refund
 * builder reads RefundPayDetailModel, so changing a time getter there changes which time a step
 * shows. Times pass through untouched, so a step may carry null when the record lacks that time.
 */
package com.eltalix.smart.property.model.pay;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

/**
 * One step of a status timeline: name is the step label, and time is the raw time string copied
 * from the source record with no parsing or formatting.
 */
public class OrderStatusChangeModel extends BaseModel {

    /**
     * 状态名称
     */
    public String name;

    /**
     * 时间
     */
    public String time;

    public OrderStatusChangeModel(String name, String time) {
        this.name = name;
        this.time = time;
    }

    /**
     * 订单正常状态变更
     *
     * @param orderStatusDetailModel 订单模型
     * @return 订单状态变更集合
     */
    public static List<OrderStatusChangeModel> getOrderNormalStateChangeList(OrderStatusDetailModel orderStatusDetailModel) {
        // Always builds four steps in a fixed order (submit, payment, payee write-off, success)
        // and never looks at closeType or status, so the caller alone decides that the order
        // completed normally. A null argument throws NullPointerException.
        List<OrderStatusChangeModel> models = new ArrayList<>();
        models.add(new OrderStatusChangeModel("提交订单", orderStatusDetailModel.getCreatedDate()));
        models.add(new OrderStatusChangeModel("用户付款", orderStatusDetailModel.getPayTime()));
        models.add(new OrderStatusChangeModel("收款方销账", orderStatusDetailModel.getWriteOffTime()));
        models.add(new OrderStatusChangeModel("交易成功", orderStatusDetailModel.getCloseTime()));
        return models;
    }

    /**
     * 订单状态变更
     *
     * @param orderStatusDetailModel 订单模型
     * @return 订单状态变更集合
     */
    public static List<OrderStatusChangeModel> getOrderDealCloseStateChangeList(OrderStatusDetailModel orderStatusDetailModel) {
        List<OrderStatusChangeModel> models = new ArrayList<>();
        // A switch on a String calls its hashCode, so a null closeType throws
        // NullPointerException. Codes 3, 4 and 5 each yield four steps, code 1 yields three, and
        // any other value returns an empty list. For example, closeType "1" gives submit, cancel
        // and close, timed by createdDate, cancelTime and closeTime.
        switch (orderStatusDetailModel.getCloseType()) {
            case "1":
                models.add(new OrderStatusChangeModel("提交订单", orderStatusDetailModel.getCreatedDate()));
                models.add(new OrderStatusChangeModel("取消订单", orderStatusDetailModel.getCancelTime()));
                models.add(new OrderStatusChangeModel("交易关闭", orderStatusDetailModel.getCloseTime()));
                break;
            case "2":
                break;
            case "3":
                // The payment step in these branches is labelled 用户支付, while the normal list uses
                // 用户付款, so code that matches on labels has to accept both.
                models.add(new OrderStatusChangeModel("提交订单", orderStatusDetailModel.getCreatedDate()));
                models.add(new OrderStatusChangeModel("用户支付", orderStatusDetailModel.getPayTime()));
                models.add(new OrderStatusChangeModel("销账失败", orderStatusDetailModel.getWriteOffTime()));
                models.add(new OrderStatusChangeModel("交易关闭", orderStatusDetailModel.getWriteOffTime()));
                break;
            case "4":
                models.add(new OrderStatusChangeModel("提交订单", orderStatusDetailModel.getCreatedDate()));
                models.add(new OrderStatusChangeModel("用户支付", orderStatusDetailModel.getPayTime()));
                models.add(new OrderStatusChangeModel("收款方销账", orderStatusDetailModel.getWriteOffTime()));
                models.add(new OrderStatusChangeModel("异常取消", orderStatusDetailModel.getWriteOffTime()));
                break;
            case "5":
                models.add(new OrderStatusChangeModel("提交订单", orderStatusDetailModel.getCreatedDate()));
                models.add(new OrderStatusChangeModel("用户支付", orderStatusDetailModel.getPayTime()));
                models.add(new OrderStatusChangeModel("收款方销账", orderStatusDetailModel.getWriteOffTime()));
                models.add(new OrderStatusChangeModel("交易成功", orderStatusDetailModel.getWriteOffTime()));
                break;
            default:
                break;
        }
        return models;
    }

    /**
     * 退款状态变更
     *
     * @param refundPayModel 退款模型
     * @return 订单状态变更集合
     */
    public static List<OrderStatusChangeModel> getRefundOrderStateChangeList(RefundPayDetailModel refundPayModel) {
        List<OrderStatusChangeModel> models = new ArrayList<>();
        // Codes 1 and 2 give three steps ending in 退款关闭, codes 3 and 4 give four steps whose
        // bank-result step is timed by refundTime, and any other value returns an empty list. A
        // null closeType throws NullPointerException. Example: closeType "2" gives 申请退款 at
        // createdDate, 审核未通过 at approvalTime and 退款关闭 at closeTime.
        switch (refundPayModel.getCloseType()) {
            case "1": // 取消退款
                models.add(new OrderStatusChangeModel("申请退款", refundPayModel.getCreatedDate()));
                models.add(new OrderStatusChangeModel("取消退款", refundPayModel.getCancelTime()));
                models.add(new OrderStatusChangeModel("退款关闭", refundPayModel.getCloseTime()));
                break;
            case "2": // 审核未通过
                models.add(new OrderStatusChangeModel("申请退款", refundPayModel.getCreatedDate()));
                models.add(new OrderStatusChangeModel("审核未通过", refundPayModel.getApprovalTime()));
                models.add(new OrderStatusChangeModel("退款关闭", refundPayModel.getCloseTime()));
                break;
            case "3": // 退款失败
                models.add(new OrderStatusChangeModel("申请退款", refundPayModel.getCreatedDate()));
                models.add(new OrderStatusChangeModel("审核通过", refundPayModel.getApprovalTime()));
                models.add(new OrderStatusChangeModel("银行退款失败", refundPayModel.getRefundTime()));
                models.add(new OrderStatusChangeModel("退款关闭", refundPayModel.getCloseTime()));
                break;
            case "4": // 退款成功
                models.add(new OrderStatusChangeModel("申请退款", refundPayModel.getCreatedDate()));
                models.add(new OrderStatusChangeModel("审核通过", refundPayModel.getApprovalTime()));
                models.add(new OrderStatusChangeModel("银行退款成功", refundPayModel.getRefundTime()));
                models.add(new OrderStatusChangeModel("退款成功", refundPayModel.getCloseTime()));
                break;
            default:
                break;
        }
        return models;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
