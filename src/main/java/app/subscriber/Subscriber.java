package app.subscriber;

/**
 * Subscriber handle kept by a subscription host until it is cancelled.
 */
public interface Subscriber {

    void cancel();
}
