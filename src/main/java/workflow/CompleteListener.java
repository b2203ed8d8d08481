package workflow;

public interface CompleteListener {
    void onCompleted();
}
