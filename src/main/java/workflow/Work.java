package workflow;

import workflow.action.Action;
import workflow.node.ActionNode;
import workflow.node.FlowNode;

/**
 * Starts building a flow: Work.make(value).sub(...).ui(...).onError(...).flow().
 */
public final class Work {

    public static boolean debugged = false;

    private Work() {
    }

    public static Flowable<Object, Object> make() {
        return make((Object) null);
    }

    public static <T> Flowable<Object, T> make(final T value) {
        FlowNode<Object, T> head = new ActionNode<Object, T>(new Action<Object, T>() {
            @Override
            public T call(Object in) {
                return value;
            }
        });
        head.setContext(new Flow(head));
        return head;
    }
}
