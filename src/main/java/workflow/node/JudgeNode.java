package workflow.node;

import workflow.action.JudgeAction;

public class JudgeNode<T> extends FlowNode<T, T> {

    public static <T> FlowNode<T, T> make(final JudgeAction<T> judge) {

        final FlowNode<T, T> node = new JudgeNode<T>();
        node.setAction(judge);
        return node;
    }

    /**
     * Judges before the normal step; on true the normal step runs, where the action's call passes
     * the input on unchanged.
     */
    @Override
    public void flowToNext(final T actionResult) {
        final JudgeAction<T> judgeAction = getAction();
        if (judgeAction.judge(actionResult)) {
            super.flowToNext(actionResult);
        } else {
            judgeAction.whenFalse(actionResult);
            // Posted to the UI thread even when already on it, and the flow ends without waiting
            // for it.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    judgeAction.whenFalseOnUI(actionResult);
                }
            });
            context.flowToFinal();
        }
    }


}
