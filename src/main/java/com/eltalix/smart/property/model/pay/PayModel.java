/*
 * Holds five string values for a payment request, each as a public field with a matching getter
 * and setter. None of them checks or converts anything, so a getter returns exactly what was last
 * assigned, or null if nothing was.
 */
package com.eltalix.smart.property.model.pay;

import net.talretra.framework.rx.model.BaseModel;

public class PayModel extends BaseModel {

    public String thirdSysID;
    public String txCode;
    public String data;
    public String auth;
    public String url;

    public String getAuth() {
        return auth;
    }

    public String getData() {
        return data;
    }

    public String getThirdSysID() {
        return thirdSysID;
    }

    public String getTxCode() {
        return txCode;
    }

    public String getUrl() {
        return url;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setThirdSysID(String thirdSysID) {
        this.thirdSysID = thirdSysID;
    }

    public void setTxCode(String txCode) {
        this.txCode = txCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
