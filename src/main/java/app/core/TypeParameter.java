package app.core;

/**
 * Describes one interceptor a dispatcher lists for its target type.
 */
public interface TypeParameter {
}
