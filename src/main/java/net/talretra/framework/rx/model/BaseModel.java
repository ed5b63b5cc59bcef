package net.talretra.framework.rx.model;

import java.io.Serializable;

/**
 * Base of the Gson models; msgDetail carries a server message that comes inside the data.
 */
public class BaseModel implements Serializable {
    public String msgDetail;

    public String getMsgDetail() {
        return msgDetail;
    }
}
