/*
 * Holds the parsed envelope; callers check the code with the two predicates before reading data.
 */
package net.talretra.framework.rx.response;

/**
 * Server envelope {errCode, errDesc, data}: 200 is success, 401 an expired login.
 */
public class CernoHttpCommonResponse<T> {
    public int errCode;
    public String errDesc;
    public T data;

    public T getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrDesc() {
        return errDesc;
    }

    /**
     * Every code other than 200, including 401, makes this return false.
     */
    public boolean isResponseOK() {
        return errCode == 200;
    }

    public boolean isNotValidity() {
        return errCode == 401;
    }
}
