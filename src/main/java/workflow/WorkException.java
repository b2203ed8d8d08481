package workflow;

public class WorkException extends RuntimeException {

    public WorkException(String message) {
        super(message);
    }

    public WorkException(Throwable cause) {
        super(cause);
    }
}
