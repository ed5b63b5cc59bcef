/*
 * An unchecked exception that holds only a message, so methods that throw it need no throws
 * clause.
 */
package net.talretra.framework.exception;

/**
 * @describe 框架异常的基类
 */
public class IException extends RuntimeException {

    public IException(String message) {
        super(message);
    }
}
