/*
 * Takes one value for a side effect; may throw checked exceptions.
 */
package functions;

public interface ResultConsumer<T> {
    void accept(T t) throws Exception;
}
