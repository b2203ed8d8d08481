package workflow;

/**
 * Asked before each step; true ends the flow.
 */
public interface Cancelable {
    boolean cancel();
}
