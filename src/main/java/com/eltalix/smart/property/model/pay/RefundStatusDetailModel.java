/*
 * Wraps one page of refund records together with its paging counts, with each record held as a
 * ResultBean. The wrapper is itself a list item whose view type is the type passed to its
 * constructor, while each ResultBean picks its own view type from its refund status. getResult
 * never returns null, so callers can loop over it without a check.
 */
package com.eltalix.smart.property.model.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class RefundStatusDetailModel extends BaseModel implements MultiItemEntity {

    /**
     * The paging counts are stored as given; nothing here checks them against the size of result
     * or against each other.
     */
    public int totalPages;
    public int totalElements;
    public int pageSize;
    public int pageNumber;
    /**
     * May be null when the page has no records; read it through getResult.
     */
    public List<ResultBean> result;
    public int type;

    /**
     * The given type becomes the item type directly, so the caller chooses which layout this
     * wrapper uses.
     */
    public RefundStatusDetailModel(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ResultBean> getResult() {
        // A null field yields a new empty ArrayList that is not kept, so adding to the returned
        // list changes nothing here; setResult stores a list by reference.
        List<ResultBean> result = this.result;
        return result == null ? new ArrayList<>() : result;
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
     * One refund record on the page. It shares its field names with RefundPayDetailModel apart
     * from the approval notes and type, and it takes its own view type from its status.
     */
    public static class ResultBean extends BaseModel implements MultiItemEntity {

        public double amount;
        public String approvalTime;
        public String cancelTime;
        public String chargeOrderDetailCode;
        public int chargeOrderDetailId;
        public String closeTime;
        public String closeType;
        public String createdDate;
        public int refundId;
        public String refundNo;
        public String refundReason;
        public Object refundTime;
        public String refundTitle;
        public int refundType;
        /**
         * The refund state read by getItemType; only the values 1 to 4 have their own mapping.
         */
        public int status;

        public double getAmount() {
            return amount;
        }

        public String getApprovalTime() {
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

        public String getCloseType() {
            return closeType;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        // 将退款状态映射为列表条目类型
        @Override
        public int getItemType() {
            // Maps status 1 to 0, 2 to 3, 3 to 2 and 4 to 1. Any other value, including 0 from an
            // unset field, also returns 0, so status 1 and an unknown status share a layout.
            // Example: status 3 gives type 2.
            if (1 == status) {
                return 0;
            } else if (2 == status) {
                return 3;
            } else if (3 == status) {
                return 2;
            } else if (4 == status) {
                return 1;
            } else {
                return 0;
            }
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

        public void setApprovalTime(String approvalTime) {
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
