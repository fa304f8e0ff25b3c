/*
 * A no-argument action, named cancel, that may throw checked exceptions.
 */
package functions;

public interface ThrowingAction {
    void cancel() throws Exception;
}
