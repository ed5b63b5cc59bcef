/*
 * Unchecked, Tagged exception that carries only a message and adds no behaviour.
 */
package net.talretra.framework.exception;

import app.net.marker.Tagged;

/**
 * @describe 表示忽略运行时异常
 */
public class IgnoreRunTimeError extends RuntimeException  implements Tagged {
    public IgnoreRunTimeError(String message) {
        super(message);
    }
}
