package teldevik.com.tap.commons;

/**
 * A counter with + and - buttons (cart_add_item).
 */
public interface CartAddPresenter {
    void setCartAddCount(int count);

    void add();

    void subtract();

    void onCountChanged(int count);

    String getCartAddCount();
}
