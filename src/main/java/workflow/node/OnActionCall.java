package workflow.node;

/**
 * Told each result of a node before the next node is scheduled.
 */
public interface OnActionCall<R> {
    void onSchedule(R actionResult);
}
