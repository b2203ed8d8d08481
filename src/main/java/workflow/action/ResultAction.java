package workflow.action;

/**
 * A step whose result is also handed to resultOnUI on the UI thread.
 */
public abstract class ResultAction<T, R> extends Action<T, R> {
    public abstract void resultOnUI(R result);
}
