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
     * Reports looping while elements remain, so the tail sends control back here.
     */
    @Override
    public boolean isLooping() {
        return iterator.hasNext();
    }

}
