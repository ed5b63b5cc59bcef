/*
 * Describes one dispatch node: its parent dispatcher, target class and interceptor parameters.
 */
package app.dispatch;

import app.core.TypeParameter;

public interface Dispatcher {

    Dispatcher getParent();

    Class<?> getTargetType();

    TypeParameter[] getInterceptors();
}
