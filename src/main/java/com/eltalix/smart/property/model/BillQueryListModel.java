/*
 * Holds one page of results with its page counters. Each bill carries an amount, a period, a
 * creation date and three name-and-code references.
 */
package com.eltalix.smart.property.model;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

/**
 * One page of bills still to be paid, with its paging counters.
 */
public class BillQueryListModel extends BaseModel {
    public int pageNumber;
    public int pageSize;
    public int totalElements;
    public int totalPages;
    public List<ResultBean> result;

    /**
     * Never returns null: an absent result gives a new empty list on each call, so items added to
     * that list are not kept in the model.
     */
    public List<ResultBean> getResult() {
        return result == null ? new ArrayList<>() : result;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public static class ResultBean extends BaseModel {
        public int id;
        public double amount;
        public String period;
        public String createdDate;
        /**
         * The cost item, seller and payer all use NameBean. Any of them may be absent, and the
         * getters then return null.
         */
        public NameBean costItemVo;
        public NameBean sellerVo;
        public NameBean payerVo;

        public int getId() {
            return id;
        }

        public double getAmount() {
            return amount;
        }

        public String getPeriod() {
            return period;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public NameBean getCostItemVo() {
            return costItemVo;
        }

        public NameBean getSellerVo() {
            return sellerVo;
        }

        public NameBean getPayerVo() {
            return payerVo;
        }
    }

    /**
     * A plain name and code pair; both getters return the fields as they are, null included.
     */
    public static class NameBean extends BaseModel {
        public String name;
        public String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
