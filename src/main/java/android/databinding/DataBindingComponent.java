package android.databinding;

/**
 * The data binding compiler generates this interface with one getter per instance binding
 * adapter. The app's bindings use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
