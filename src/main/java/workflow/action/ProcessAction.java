package workflow.action;

/**
 * A step that works on the result and passes it on unchanged.
 */
public abstract class ProcessAction<T> extends Action<T, T> {

    public abstract void process(T data);

    @Override
    public T call(T in) {
        process(in);
        return in;
    }
}
