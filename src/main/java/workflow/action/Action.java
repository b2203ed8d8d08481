package workflow.action;

/**
 * One step of a flow: turns the previous step's result into this step's result.
 */
public abstract class Action<T, R> {
    public abstract R call(T in);
}
