package workflow.action;

/**
 * A step that ignores its input and produces a value.
 */
public abstract class StartAction<R> extends Action<Object, R> {

    public abstract R start();

    @Override
    public R call(Object in) {
        return start();
    }
}
