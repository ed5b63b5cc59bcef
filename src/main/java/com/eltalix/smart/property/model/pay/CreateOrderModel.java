package com.eltalix.smart.property.model.pay;

import net.talretra.framework.rx.model.BaseModel;

/**
 * The payment order created for a bill.
 */
public class CreateOrderModel extends BaseModel {
    public int id;

    public int getId() {
        return id;
    }
}
