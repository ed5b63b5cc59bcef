/*
 * Tagged IException subclass built from a message alone, adding no state.
 */
package net.talretra.framework.exception;

import app.net.marker.Tagged;

/**
 * @describe 打断支付流程时抛出的异常
 */
public class IAbortPayException extends IException  implements Tagged {
    public IAbortPayException(String message) {
        super(message);
    }
}
