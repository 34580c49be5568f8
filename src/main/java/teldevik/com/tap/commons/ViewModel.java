package teldevik.com.tap.commons;

/**
 * A row shown by BaseAppAdapter: its layout and the BR ids of its model and handler variables.
 */
public interface ViewModel {
    int layoutId();

    int getModelId();

    int getActionId();
}
