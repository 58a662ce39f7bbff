package rx;

import io.reactivex.rxjava3.functions.Consumer;

/** An RxJava Consumer whose callback is named consume. */
public interface RxConsumer<T> extends Consumer<T> {
    void consume(T t) throws Throwable;

    @Override
    default void accept(T t) throws Throwable {
        consume(t);
    }
}
