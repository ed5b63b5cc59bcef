/*
 * Holds one refund request's details and times, and feeds
 * OrderStatusChangeModel.getRefundOrderStateChangeList. That builder switches on closeType and
 * reads createdDate, cancelTime, approvalTime, refundTime and closeTime to build the refund
 * timeline. As a MultiItemEntity it can sit in a multi-item list adapter. The only constructor
 * takes type, so every instance gets a type value when it is created.
 */
package com.eltalix.smart.property.model.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

public class RefundPayDetailModel extends BaseModel implements MultiItemEntity {

    public double amount;
    /**
     * Used as the time of the 审核通过 or 审核未通过 step in the refund timeline for close types 2, 3 and
     * 4.
     */
    public String approvalTime;
    public String approveOpinion;
    public String approveRemark;
    public String cancelTime;
    public String chargeOrderDetailCode;
    public int chargeOrderDetailId;
    public String closeTime;
    /**
     * A text code read by the refund timeline builder. Its case comments name "1" cancelled, "2"
     * not approved, "3" refund failed and "4" refunded; other values give an empty timeline, and
     * null throws NullPointerException.
     */
    public String closeType;
    public String createdDate;
    public int refundId;
    public String refundNo;
    public String refundReason;
    /**
     * Used only as the time of the bank refund result step, for close types 3 and 4.
     */
    public String refundTime;
    public String refundTitle;
    public int refundType;
    public int status;
    /**
     * Set from the constructor argument and changed afterwards only through setType.
     */
    public int type;

    public RefundPayDetailModel(int type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public Object getApproveOpinion() {
        return approveOpinion;
    }

    public Object getApproveRemark() {
        return approveRemark;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getChargeOrderDetailCode() {
        return chargeOrderDetailCode;
    }

    public int getChargeOrderDetailId() {
        return chargeOrderDetailId;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getCloseType() {
        return closeType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getRefundId() {
        return refundId;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRefundTitle() {
        return refundTitle;
    }

    public int getRefundType() {
        return refundType;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public void setApproveOpinion(String approveOpinion) {
        this.approveOpinion = approveOpinion;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setChargeOrderDetailCode(String chargeOrderDetailCode) {
        this.chargeOrderDetailCode = chargeOrderDetailCode;
    }

    public void setChargeOrderDetailId(int chargeOrderDetailId) {
        this.chargeOrderDetailId = chargeOrderDetailId;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setRefundTitle(String refundTitle) {
        this.refundTitle = refundTitle;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // Fixed at 0 for every instance, so all refund details share one view type in a multi-item
        // adapter.
        return 0;
    }

    public static class AssociatedRefundDeal extends BaseModel {

    }
}
