/*
 * Groups four static handlers, one for each command outcome, and each takes a listener and a
 * result list; none of them reads its arguments.
 */
package e.n.a.a.view;

import java.util.List;

/**
 * 默认空实现
 */
public final class CommandResultHandler {


    public static void handleSuccess(CommandResultListener listener, List result) {
    }

    public static void handleFailure(CommandResultListener listener, List result) {
    }

    public static void handleTimeout(CommandResultListener listener, List result) {
    }

    public static void handleCancel(CommandResultListener listener, List result) {
    }
}
