/*
 * Tagged IException subclass constructed from a message, with no extra fields.
 */
package net.talretra.framework.exception;

import app.net.marker.Tagged;

/**
 * @describe 此异常不作为错误提示显示给用户
 */
public class IgnoreShowError extends IException  implements Tagged {
    public IgnoreShowError(String message) {
        super(message);
    }
}
