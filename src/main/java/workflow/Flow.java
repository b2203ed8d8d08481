package workflow;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

/**
 * The shared state of one flow: its head and tail, cancellation, error and completion.
 */
public class Flow {

    private static final String TAG = Flow.class.getSimpleName();

    private final Flowable<?, ?> headNode;
    private Flowable<?, ?> tailNode;
    private CountDownLatch countDownLatch;
    private Cancelable cancelable;
    private ErrorListener errorListener;
    private CompleteListener completeListener;
    private WorkException exception;
    private volatile boolean canceledByHand;
    private volatile boolean finished;

    public Flow(Flowable<?, ?> headNode) {
        this.headNode = headNode;
    }

    public Flowable<?, ?> getHeadNode() {
        return headNode;
    }

    public Flowable<?, ?> getTailNode() {
        return tailNode;
    }

    public Flow setTailNode(Flowable<?, ?> tailNode) {
        this.tailNode = tailNode;
        return this;
    }

    public Flow setCountDownLatch(CountDownLatch countDownLatch) {
        this.countDownLatch = countDownLatch;
        return this;
    }

    void setCancelable(Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public Flow setException(WorkException exception) {
        this.exception = exception;
        return this;
    }

    public WorkException getException() {
        return exception;
    }

    @SuppressWarnings("unchecked")
    public void flowStart() {
        if (Work.debugged)
            Log.d(TAG, "Workflow start");
        ((Flowable<Object, ?>) headNode).scheduleFlow(null);
    }

    public void cancelFlow() {
        canceledByHand = true;
    }

    public boolean isCanceledByHand() {
        return canceledByHand;
    }

    public boolean isCanceledPassively() {
        try {
            return cancelable != null && cancelable.cancel();
        } catch (Exception e) {
            return true;
        }
    }

    public boolean isCanceled() {
        return isCanceledByHand() || isCanceledPassively();
    }

    /**
     * Ends the flow once: the error (its cause when it wraps one) goes to the error listener and
     * then the complete listener runs, both on the UI thread, unless the flow was cancelled.
     */
    public synchronized void flowToFinal() {
        if (finished) {
            return;
        }
        finished = true;
        final boolean canceled = isCanceled();
        final WorkException error = exception;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!canceled) {
                    if (error != null && errorListener != null) {
                        errorListener.onError(error.getCause() != null ? error.getCause() : error);
                    }
                    if (completeListener != null) {
                        completeListener.onCompleted();
                    }
                }
            }
        });
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    public void runOnUiThread(Runnable runnable) {
        Global.getGlobalHandler().post(runnable);
    }

    public void runOnNewThread(Runnable runnable) {
        Global.getGlobalExecutor().execute(runnable);
    }
}
