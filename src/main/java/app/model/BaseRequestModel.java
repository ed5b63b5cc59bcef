package app.model;

import net.talretra.framework.rx.model.BaseModel;

/**
 * 请求实体的基类
 */
public abstract class BaseRequestModel extends BaseModel {
}
