package functions;

/**
 * Single-value consumer whose body may throw checked exceptions.
 */
public interface ResultConsumer<T> extends io.reactivex.functions.Consumer<T> {
    @Override
    void accept(T t) throws Exception;
}
