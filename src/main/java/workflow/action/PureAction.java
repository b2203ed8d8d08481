package workflow.action;

/**
 * A step that takes no value; the input passes on unchanged.
 */
public abstract class PureAction extends Action<Object, Object> {

    public abstract void call();

    @Override
    public Object call(Object in) {
        call();
        return in;
    }
}
