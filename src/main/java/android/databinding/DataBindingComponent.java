package android.databinding;

/**
 * The component the data-binding compiler generates into an app to give binding adapters that
 * are instance methods. This app's bindings call only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
