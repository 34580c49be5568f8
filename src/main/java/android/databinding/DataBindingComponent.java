package android.databinding;

/**
 * The component handed to every binding. All binding adapters of this app are static, so it has
 * no members.
 */
public interface DataBindingComponent {
}
