package com.eltalix.smart.property.model.alarm;

import net.talretra.framework.rx.model.BaseModel;

/**
 * AHU信息
 */
public class AlarmAhuModel extends BaseModel {

}
