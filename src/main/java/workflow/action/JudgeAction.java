package workflow.action;

/**
 * Decides whether the flow goes on; on false the flow ends after whenFalse and whenFalseOnUI.
 */
public abstract class JudgeAction<T> extends Action<T, T> {

    public abstract boolean judge(T in);

    public void whenFalse(T in) {
    }

    public void whenFalseOnUI(T in) {
    }

    @Override
    public T call(T in) {
        return in;
    }
}
