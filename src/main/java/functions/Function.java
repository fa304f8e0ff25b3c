/*
 * Maps one value to a result; apply may throw checked exceptions.
 */
package functions;

public interface Function<T, R> {

    R apply(T t) throws Exception;

}
