package j.d.applog;

/**
 * Computes its value on the first {@link #get} and answers later calls with it.
 */
public abstract class Invoker<T> {
    private volatile boolean computed;
    private T value;

    public abstract T compute(Object[] params);

    public final T get(Object... params) {
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    value = compute(params);
                    computed = true;
                }
            }
        }
        return value;
    }
}
