/*
 * Looks up the Dispatcher responsible for a given class.
 */
package app.dispatch;

public interface Resolver {

    Dispatcher resolve(Class<?> type);
}
