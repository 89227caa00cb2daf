package androidx.databinding;

/**
 * The app's binding component. Android's build generates it from the binding adapters that the
 * app declares; this app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
