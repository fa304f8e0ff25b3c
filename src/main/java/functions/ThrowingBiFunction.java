/*
 * Combines two values into a result; may throw checked exceptions.
 */
package functions;

public interface ThrowingBiFunction<T1, T2, R> {
    R apply(T1 a, T2 b) throws Exception;
}
