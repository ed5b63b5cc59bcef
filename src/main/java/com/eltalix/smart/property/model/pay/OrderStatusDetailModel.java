/*
 * Holds one bill order as filled from data, with public fields mirrored by getters and setters,
 * plus the refund requests attached to it as nested AssociatedRefundDeal records. Three methods
 * derive values: getRefundVoList hides a null list, isRefundSuccess scans the attached refunds'
 * status codes, and getItemType maps the order status to a view type. OrderStatusChangeModel reads
 * this class's time getters and closeType to build the order timeline.
 */
package com.eltalix.smart.property.model.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Implementing MultiItemEntity lets a multi-item list adapter from the com.chad.library package
 * place this order by the value getItemType returns.
 */
public class OrderStatusDetailModel extends BaseModel implements MultiItemEntity {

    /**
     * May be null when no refunds came with the order. isRefundSuccess reads this field directly
     * and checks it for null itself, while getRefundVoList hands other code an empty list instead.
     */
    public List<AssociatedRefundDeal> refundVoList;
    public double amount;
    public int billOrderId;
    public String cancelReason;
    public String cancelTime;
    public String closeTime;
    /**
     * A text code that OrderStatusChangeModel.getOrderDealCloseStateChangeList matches against "1"
     * to "5"; a null value makes that switch throw NullPointerException.
     */
    public String closeType;
    public String code;
    public String contractNo;
    public String createdDate;
    public int id;
    public String lastModifiedDate;
    public String payName;
    public String payPhoneNum;
    public String payTime;
    public String period;
    public int sellerId;
    public String sellerName;
    /**
     * The numeric order state read by getItemType. Values 1 to 5 and 7 each map to their own view
     * type, and any other value, 6 included, falls to type 8.
     */
    public int status;
    public String title;
    public int type;
    public String writeOffTime;
    public String payAddress;
    public int payId;

    public String getPayAddress() {
        return payAddress;
    }

    public void setPayAddress(String payAddress) {
        this.payAddress = payAddress;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public List<AssociatedRefundDeal> getRefundVoList() {
        // Copies the field to a local so that the null check and the return see the same
        // reference. A null field yields a new empty ArrayList that is not stored, so items added
        // to it are lost; use setRefundVoList to attach refunds.
        List<AssociatedRefundDeal> refundVoList = this.refundVoList;
        return refundVoList == null ? new ArrayList<>() : refundVoList;
    }

    /**
     * Stores the given list by reference, so later changes to that list show up in isRefundSuccess
     * and getRefundVoList.
     */
    public void setRefundVoList(List<AssociatedRefundDeal> refundModelsList) {
        this.refundVoList = refundModelsList;
    }

    /**
     * 申请退款已经退款成功
     *
     * @return true退款成功
     */
    public boolean isRefundSuccess() {
        // Returns true as soon as any attached refund, checked in list order, has status 4, 2 or
        // 1. A null or empty list, or refunds that all carry other statuses such as 3, give false.
        // A null element in the list throws NullPointerException.
        if (refundVoList != null && refundVoList.size() > 0) {
            for (AssociatedRefundDeal associatedRefundDeal : refundVoList) {
                if (associatedRefundDeal.getStatus() == 4 || associatedRefundDeal.getStatus() == 2 || associatedRefundDeal.getStatus() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public double getAmount() {
        return amount;
    }

    public int getBillOrderId() {
        return billOrderId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getCloseType() {
        return closeType;
    }

    public String getCode() {
        return code;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayPhoneNum() {
        return payPhoneNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPeriod() {
        return period;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getWriteOffTime() {
        return writeOffTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBillOrderId(int billOrderId) {
        this.billOrderId = billOrderId;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayPhoneNum(String payPhoneNum) {
        this.payPhoneNum = payPhoneNum;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWriteOffTime(String writeOffTime) {
        this.writeOffTime = writeOffTime;
    }

    /*
     * 将订单状态映射为列表条目类型
     */
    @Override
    public int getItemType() {
        // Logs the raw status on every call, before any mapping.
        LogUtils.info("WAIT_PAY_TYPE == " + status);
        // Maps status 1 to 0, 2 to 4, 3 to 5, 4 to 6, 5 to 7 and 7 to 3. For example, status 7
        // gives type 3, and status 6 gives 8 through the final branch. Each number returned here
        // has to match a layout known to the multi-item adapter.
        if (1 == status) {
            return 0;
        } else if (2 == status) {
            return 4;
        } else if (3 == status) {
            return 5;
        } else if (4 == status) {
            return 6;
        } else if (5 == status) {
            return 7;
        } else if (7 == status) {
            return 3;
        } else {
            // Any status not listed above lands here, including 0 from an unset int field.
            return 8;
        }
    }

    /**
     * 申请退款关联的订单
     */
    public static class AssociatedRefundDeal extends BaseModel {

        /**
         * Fields of one refund request tied to this order; status is the field that
         * isRefundSuccess tests against 1, 2 and 4.
         */
        public double amount;
        public Object approvalTime;
        public String cancelTime;
        public String chargeOrderDetailCode;
        public int chargeOrderDetailId;
        public String closeTime;
        public int closeType;
        public String createdDate;
        public int refundId;
        public String refundNo;
        public String refundReason;
        public Object refundTime;
        public String refundTitle;
        public int refundType;
        /**
         * This is the only field of this record that OrderStatusDetailModel reads, through
         * getStatus in isRefundSuccess.
         */
        public int status;

        public double getAmount() {
            return amount;
        }

        public Object getApprovalTime() {
            return approvalTime;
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

        public int getCloseType() {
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

        public Object getRefundTime() {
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

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setApprovalTime(Object approvalTime) {
            this.approvalTime = approvalTime;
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

        public void setCloseType(int closeType) {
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

        public void setRefundTime(Object refundTime) {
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
    }
}
