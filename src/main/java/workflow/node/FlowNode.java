/*
 * Links nodes into a chain that runs one action per node and hands each result to the next node.
 * Each step checks the shared Flow context for cancellation, picks a thread, runs the action and
 * then schedules the next node. At the tail it walks back to the nearest looping node and feeds
 * that node its prior's stored result again; with no looping node it finishes the flow. Nodes must
 * be linked through setPrior from a node that already has a context, and flow, countFlow or
 * blockFlow start the run with this node as the tail.
 */
package workflow.node;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

import workflow.Flow;
import workflow.Flowable;
import workflow.Global;
import workflow.Work;
import workflow.WorkException;
import workflow.action.Action;
import workflow.action.ResultAction;

public abstract class FlowNode<T, R> implements Flowable<T, R> {

    private final static String TAG = FlowNode.class.getSimpleName();
    /**
     * Holds a single listener, replaced on each onActionCall call. It sees every result before the
     * next node is scheduled, which ArrayNode uses to restart its iterator.
     */
    protected OnActionCall<R> onActionCall;
    protected Flow context;

    protected Flowable<?, T> priorNode;
    protected Flowable<R, ?> nextNode;

    protected Action<T, R> action;
    /**
     * Keeps the last result so that a looping node after this one can be rerun through
     * prior().getResult().
     */
    protected R actionResult;
    // 0: current thread, 1: UI thread, 2: sub thread, 3: new thread
    protected int runThread = 0;

    protected FlowNode() {
    }

    protected FlowNode(Action<T, R> action) {
        setAction(action);
    }

    @Override
    public Flow getContext() {
        return context;
    }

    @Override
    public FlowNode<T, R> setContext(Flow context) {
        this.context = context;
        return this;
    }

    public final <A extends Action<T, R>> FlowNode<T, R> setAction(A action) {
        this.action = action;
        return this;
    }

    /**
     * The cast is unchecked, so the caller's chosen S must match the real type of the stored
     * action.
     */
    public final <S extends Action<T, R>> S getAction() {
        return (S) action;
    }

    public final FlowNode<T, R> uiThread() {
        runThread = 1;
        return this;
    }

    public final FlowNode<T, R> subThread() {
        runThread = 2;
        return this;
    }

    public final FlowNode<T, R> newThread() {
        runThread = 3;
        return this;
    }

    public final FlowNode<T, R> currentThread() {
        runThread = 0;
        return this;
    }

    @Override
    public boolean hasPrior() {
        return priorNode == null ? false : true;
    }

    @Override
    public boolean hasNext() {
        return nextNode == null ? false : true;
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public Flowable<?, T> prior() {
        return priorNode;
    }

    @Override
    public Flowable<R, ?> next() {
        return nextNode;
    }

    @Override
    public Flowable<T, R> setPrior(Flowable<?, T> prior) {
        // setNext on the prior copies its context into this node, and the next line assigns the
        // same context again, so the prior needs its context before linking.
        priorNode = prior;
        priorNode.setNext(this);
        setContext(priorNode.getContext());
        return this;
    }

    @Override
    public Flowable<T, R> setNext(Flowable<R, ?> next) {
        nextNode = next;
        nextNode.setContext(getContext());
        return this;
    }


    @Override
    public final Flowable<?, ?> headNode() {
        return context.getHeadNode();
    }

    @Override
    public final Flowable<?, ?> findLoopNode() {
        // Starts at this node itself, then follows prior() links. The first node reporting
        // isLooping is returned, and null is returned once the head's null prior is reached.
        Flowable<?, ?> node = this;
        while (node != null) {
            if (node.isLooping()) {
                if (Work.debugged)
                    Log.d(TAG, "Workflow find make node ----> true");

                return node;
            } else {
                node = node.prior();
            }
        }
        return null;
    }

    @Override
    public final void scheduleFlow(final T priorResult) {

        // Cancellation is checked before each step, so a cancel takes effect at the next node
        // boundary rather than inside a running action.
        if (context.isCanceledByHand()) {

            if (Work.debugged)
                Log.d(TAG, "Workflow end ----> has been canceled by hand");

            context.flowToFinal();
        } else if (context.isCanceledPassively()) {

            if (Work.debugged)
                Log.d(TAG, "Workflow end ----> cancelable trigger passively");

            context.flowToFinal();
        } else {
            // Mode 1 posts to the UI thread only when off it. Mode 2 moves work off the UI thread
            // but keeps running inline on a worker thread. Mode 3 always starts a new thread, and
            // unknown values fall back to running inline.
            if (runThread == 0) {
                flowToNext(priorResult);
            } else {
                if (runThread == 1) {
                    if (Global.isOnUIThread()) {
                        flowToNext(priorResult);
                    } else {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                flowToNext(priorResult);
                            }
                        });
                    }
                } else if (runThread == 2) {
                    if (Global.isOnUIThread()) {
                        context.runOnNewThread(new Runnable() {
                            @Override
                            public void run() {
                                flowToNext(priorResult);
                            }
                        });
                    } else {
                        flowToNext(priorResult);
                    }
                } else if (runThread == 3) {
                    context.runOnNewThread(new Runnable() {
                        @Override
                        public void run() {
                            flowToNext(priorResult);
                        }
                    });
                } else {
                    if (Work.debugged)
                    Log.e(TAG, "Workflow error thread type ----> " + runThread);
                    flowToNext(priorResult);
                }
            }
        }
    }

    @Override
    public void flowToNext(T priorResult) {
        try {
            // The action runs first, the listener sees its result second, and only then is the
            // next node scheduled.
            R result = callThis(priorResult);
            if (onActionCall != null) {
                onActionCall.onSchedule(result);
            }
            if (Work.debugged)
                Log.d(TAG, "Workflow schedule next ----> hasNext: " + hasNext() + " ,cancel: "
                        + context.isCanceled() + " ,loop: " + isLooping());

            if (hasNext()) {
                next().scheduleFlow(result);
            } else {
                // Example: an ArrayNode over [a, b] loops while its iterator has more elements.
                // After the tail handles a, the walk finds it and reruns it; after b it no longer
                // loops, the walk reaches null, and the flow finishes.
                Flowable loopSartNode = findLoopNode();
                if (loopSartNode != null) {
                    loopSartNode.scheduleFlow(loopSartNode.prior().getResult());
                } else {
                    context.flowToFinal();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Any throwable is stored on the context as a WorkException, wrapped if needed, and
            // ends the flow.
            if (throwable instanceof WorkException) {
                context.setException((WorkException) throwable).flowToFinal();
            } else {
                context.setException(new WorkException(throwable)).flowToFinal();
            }

        }
    }

    private R callThis(final T priorResult) {
        actionResult = action.call(priorResult);
        // A final copy is captured because a later pass may overwrite actionResult before the
        // posted UI runnable runs.
        final R callResult = actionResult;
        if (action instanceof ResultAction) {
            if (Global.isOnUIThread()) {
                ((ResultAction) action).resultOnUI(actionResult);
            } else {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((ResultAction) action).resultOnUI(callResult);
                    }
                });
            }
        }
        return actionResult;
    }

    @Override
    public R getResult() {
        return actionResult;
    }

    @Override
    public void onActionCall(OnActionCall<R> onActionCall) {
        this.onActionCall = onActionCall;
    }

    @Override
    public final Flow flow() {

        return countFlow(null);
    }

    @Override
    public final Flow countFlow(CountDownLatch countDownLatch) {

        // Marks this node as the tail, attaches the optional latch and returns without waiting.
        context.setTailNode(this).setCountDownLatch(countDownLatch).flowStart();

        return context;
    }

    @Override
    public final Flow blockFlow() {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        countFlow(countDownLatch);
        try {
            // On interrupt, the thread's interrupt flag is restored and the context is returned
            // before the flow has ended.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return context;
    }


}
