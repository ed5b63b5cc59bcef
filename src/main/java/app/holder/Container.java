/*
 * Generic base type whose only state is a public SourceHolder reference.
 */
package app.holder;

public abstract class Container<T> {
    public SourceHolder holder;

}
