package teldevik.com.tap;

/**
 * Bindable ids. Only _all is named; the bindings and presenters use every other id as a literal.
 */
public class BR {
    public static final int _all = 0;
}
