/*
 * Holds one entry of a multi-switch list: a name, a checked flag for selection, and a String value
 * that starts as "0" rather than null until setValue changes it.
 */
package com.eltalix.smart.property.model.hard;

import net.talretra.framework.rx.model.BaseModel;

public class SwitchMulDetailModel extends BaseModel {
    public boolean isCheck;
    public String value ="0";
    public String name;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
