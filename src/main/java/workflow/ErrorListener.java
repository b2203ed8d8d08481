package workflow;

public interface ErrorListener {
    void onError(Throwable e);
}
