package workflow.action;

/**
 * A step that consumes the result; the value passes on unchanged.
 */
public abstract class EndAction<T> extends Action<T, T> {

    public abstract void end(T data);

    @Override
    public T call(T in) {
        end(in);
        return in;
    }
}
