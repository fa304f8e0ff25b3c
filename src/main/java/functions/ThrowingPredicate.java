/*
 * Tests one value for a condition; may throw checked exceptions.
 */
package functions;

public interface ThrowingPredicate<T> {
    boolean test(T t) throws Exception;
}
