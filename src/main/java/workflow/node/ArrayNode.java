package workflow.node;

import android.util.Log;

import java.util.Iterator;

import workflow.Flowable;
import workflow.Work;
import workflow.action.Action;

/**
 * Iterates over each result of the prior node, emitting one element per pass and looping back to
 * itself until the elements run out.
 */
public class ArrayNode<I extends Iterable<R>, R> extends FlowNode<I, R> {

    private final static String TAG = ArrayNode.class.getSimpleName();

    private Iterator<R> iterator;
    // Set on the thread running a pass; a loop-back on that thread marks it instead of nesting.
    private final ThreadLocal<boolean[]> passAgain = new ThreadLocal<boolean[]>();


    public ArrayNode() {

        // Ignores its input and yields the next element, or null once the elements run out.
        action = new Action<I, R>() {

            @Override
            public R call(I in) {
                R result = null;
                if (iterator.hasNext()) {
                    result = iterator.next();
                    if (Work.debugged)
                        Log.d(TAG, "Workflow array start --------> first value: " + result);
                }
                return result;
            }
        };

    }

    /**
     * Registering the listener takes the prior's only onActionCall slot and replaces any listener
     * set before.
     */
    public static <I extends Iterable<R>, R> Flowable<I, R> make(Flowable<?, I> prior) {

        final ArrayNode<I, R> node = new ArrayNode<I, R>();

        // each result of the prior node restarts iteration over its elements
        prior.onActionCall(new OnActionCall<I>() {
            @Override
            public void onSchedule(I actionResult) {
                node.iterator = actionResult.iterator();
            }
        });

        return node.setPrior(prior);
    }

    /**
     * A loop-back arriving on the thread that runs a pass is run after that pass returns, so the
     * passes over the elements follow one another instead of nesting on the stack. The action
     * ignores its input, so the first input serves every pass.
     */
    @Override
    public void flowToNext(I priorResult) {
        boolean[] again = passAgain.get();
        if (again != null) {
            again[0] = true;
            return;
        }
        again = new boolean[1];
        passAgain.set(again);
        try {
            do {
                again[0] = false;
                super.flowToNext(priorResult);
            } while (again[0]);
        } finally {
            passAgain.remove();
        }
    }

    /**
     * Reports looping while elements remain, so the tail sends control back here.
     */
    @Override
    public boolean isLooping() {
        return iterator.hasNext();
    }

}
