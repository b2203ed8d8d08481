package workflow;

import java.util.concurrent.CountDownLatch;

import workflow.action.Action;
import workflow.action.JudgeAction;
import workflow.node.ActionNode;
import workflow.node.FlowNode;
import workflow.node.JudgeNode;
import workflow.node.OnActionCall;

/**
 * A node of a flow. The chain is built head first with sub (worker thread), ui (UI thread), next
 * (the thread the previous node ran on) and judge, then started with flow().
 */
public interface Flowable<T, R> {

    Flow getContext();

    Flowable<T, R> setContext(Flow context);

    boolean hasPrior();

    boolean hasNext();

    boolean isLooping();

    Flowable<?, T> prior();

    Flowable<R, ?> next();

    Flowable<T, R> setPrior(Flowable<?, T> prior);

    Flowable<T, R> setNext(Flowable<R, ?> next);

    Flowable<?, ?> headNode();

    Flowable<?, ?> findLoopNode();

    void scheduleFlow(T priorResult);

    void flowToNext(T priorResult);

    R getResult();

    void onActionCall(OnActionCall<R> onActionCall);

    Flow flow();

    Flow countFlow(CountDownLatch countDownLatch);

    Flow blockFlow();

    @SuppressWarnings("unchecked")
    default <N> Flowable<R, N> sub(Action<? super R, N> action) {
        return new ActionNode<R, N>((Action<R, N>) action).subThread().setPrior(this);
    }

    @SuppressWarnings("unchecked")
    default <N> Flowable<R, N> ui(Action<? super R, N> action) {
        return new ActionNode<R, N>((Action<R, N>) action).uiThread().setPrior(this);
    }

    @SuppressWarnings("unchecked")
    default <N> Flowable<R, N> next(Action<? super R, N> action) {
        return new ActionNode<R, N>((Action<R, N>) action).currentThread().setPrior(this);
    }

    @SuppressWarnings("unchecked")
    default <N> Flowable<R, N> newThread(Action<? super R, N> action) {
        return new ActionNode<R, N>((Action<R, N>) action).newThread().setPrior(this);
    }

    @SuppressWarnings("unchecked")
    default Flowable<R, R> judge(JudgeAction<? super R> judge) {
        FlowNode<R, R> node = JudgeNode.make((JudgeAction<R>) judge);
        return node.setPrior(this);
    }

    default Flowable<T, R> onError(ErrorListener listener) {
        getContext().setErrorListener(listener);
        return this;
    }

    default Flowable<T, R> onComplete(CompleteListener listener) {
        getContext().setCompleteListener(listener);
        return this;
    }

    default Flowable<T, R> cancelWhen(Cancelable cancelable) {
        getContext().setCancelable(cancelable);
        return this;
    }
}
