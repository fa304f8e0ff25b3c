/*
 * Supplies a boolean on demand; may throw checked exceptions.
 */
package functions;

public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
