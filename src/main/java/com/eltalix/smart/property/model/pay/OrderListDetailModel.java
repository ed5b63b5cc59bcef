/*
 * Holds one page of order results with its paging counters, plus a caller-chosen type, and defines
 * the order rows and their refund records. Each ResultBean row reports a list view type derived
 * from its status through getItemType, which lets a multi-type adapter pick a layout per row. Each
 * row also answers isRefundSuccess by scanning its AssociatedRefundDeal records. The list getters
 * return an empty list instead of null, but that list is new on each call and is not stored.
 */
package com.eltalix.smart.property.model.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class OrderListDetailModel extends BaseModel {

    /**
     * Paging counters are plain ints with no checks between them; a missing value stays 0, and
     * nothing here keeps pageNumber within totalPages.
     */
    public int totalElements;
    public int pageSize;
    public int pageNumber;
    public int totalPages;
    public List<ResultBean> result;
    /**
     * Set only through the constructor or setType; the only constructor takes it, so there is no
     * no-argument way to create an instance.
     */
    public int type;

    public OrderListDetailModel(int type) {
        this.type = type;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * A null result gives a new empty list that is not stored, so callers may iterate without a
     * null check but must use setResult to keep any changes.
     */
    public List<ResultBean> getResult() {
        return result == null?new ArrayList<>():result;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getType() {
        return type;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One order row; it implements MultiItemEntity so an adapter can read getItemType for each
     * row.
     */
    public static class ResultBean extends BaseModel implements MultiItemEntity {

        /**
         * amount is a double, so sums of amounts can carry binary rounding error and should be
         * formatted before display.
         */
        public double amount;
        public int billOrderId;
        public String cancelReason;
        public String cancelTime;
        public String closeTime;
        /**
         * closeType is held as Object, unlike the int closeType of AssociatedRefundDeal, so
         * readers must check its runtime type before using it.
         */
        public Object closeType;
        public String code;
        public String contractNo;
        public String createdDate;
        public int id;
        public String lastModifiedDate;
        public String payAddress;
        public int payId;
        public String payName;
        public String payPhoneNum;
        public String payTime;
        public String period;
        public int sellerId;
        public String sellerName;
        public int status;
        public String title;
        public String writeOffTime;
        /**
         * Refund records linked to this order; isRefundSuccess reads this field directly rather
         * than through getRefundVoList.
         */
        public List<AssociatedRefundDeal> refundVoList;

        public double getAmount() {
            return amount;
        }

        public int getBillOrderId() {
            return billOrderId;
        }

        /**
         * Declared to return Object although the field is a String. getCloseTime, getPayTime and
         * getWriteOffTime are widened the same way, so callers need a cast or toString to use the
         * text.
         */
        public Object getCancelReason() {
            return cancelReason;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public Object getCloseTime() {
            return closeTime;
        }

        public Object getCloseType() {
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

        /**
         * Maps the order status to the list item view type.
         */
        @Override
        public int getItemType() {
            // Status to view type: 1 gives 0, 2 gives 1, 3 gives 4, 4 gives 3, 5 gives 2, and any
            // other value, including 0 for an unset status, gives 0. For example, a row with
            // status 3 uses view type 4, while status 1 and unknown statuses share type 0 and
            // cannot be told apart by layout.
            if (getStatus() == 1) {
                return 0;
            } else if (getStatus() == 2) {
                return 1;
            } else if (getStatus() == 3) {
                return 4;
            } else if (getStatus() == 4) {
                return 3;
            } else if (getStatus() == 5) {
                return 2;
            } else {
                return 0;
            }
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getPayAddress() {
            return payAddress;
        }

        public int getPayId() {
            return payId;
        }

        public String getPayName() {
            return payName;
        }

        public String getPayPhoneNum() {
            return payPhoneNum;
        }

        public Object getPayTime() {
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

        public Object getWriteOffTime() {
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

        public void setCloseType(Object closeType) {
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

        public void setPayAddress(String payAddress) {
            this.payAddress = payAddress;
        }

        public void setPayId(int payId) {
            this.payId = payId;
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

        /**
         * Changing status changes the row's view type the next time getItemType is called, so an
         * adapter sees the new layout type only when it asks again.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWriteOffTime(String writeOffTime) {
            this.writeOffTime = writeOffTime;
        }

        public List<AssociatedRefundDeal> getRefundVoList() {
            // Returns a new empty list when unset, without storing it; additions to that result do
            // not reach the order.
            return refundVoList == null?new ArrayList<>():refundVoList;
        }

        public void setRefundVoList(List<AssociatedRefundDeal> refundVoList) {
            this.refundVoList = refundVoList;
        }

        public boolean isRefundSuccess() {
            // A null or empty refund list gives false straight away.
            if (refundVoList == null || refundVoList.size() <= 0) {
                return false;
            }
            for (AssociatedRefundDeal refundDeal : refundVoList) {
                // Returns true at the first refund, in list order, whose status is 4, 2 or 1;
                // statuses 3, 5, 0 or any other value never count. For example, refunds with
                // statuses 3 then 2 give true at the second entry, while a single refund with
                // status 3 gives false.
                if (refundDeal.getStatus() == 4||refundDeal.getStatus() == 2||refundDeal.getStatus() == 1) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * One refund record attached to an order row, with plain fields, getters and setters;
     * ResultBean.isRefundSuccess reads it only through getStatus.
     */
    public static class AssociatedRefundDeal extends BaseModel{
        public double amount;
        /**
         * approvalTime and refundTime are typed Object, so their runtime type depends on whatever
         * fills them, while the other time fields are Strings.
         */
        public Object approvalTime;
        public String cancelTime;
        public String chargeOrderDetailCode;
        public int chargeOrderDetailId;
        public String closeTime;
        /**
         * Held as an int here, so an absent value reads as 0, whereas ResultBean keeps its
         * closeType as a nullable Object.
         */
        public int closeType;
        public String createdDate;
        public int refundId;
        public String refundNo;
        public String refundReason;
        public Object refundTime;
        public String refundTitle;
        public int refundType;
        /**
         * isRefundSuccess consults only this field; values 1, 2 and 4 make the owning order report
         * a successful refund.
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
