package workflow.node;

import workflow.action.Action;

/**
 * A node that runs its action and passes the result on.
 */
public class ActionNode<T, R> extends FlowNode<T, R> {

    public ActionNode(Action<T, R> action) {
        super(action);
    }
}
