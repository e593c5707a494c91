package android.databinding;

/**
 * The component that the data binding compiler generates for an app's binding adapters. This app
 * declares no instance binding adapter, so the interface has no method.
 */
public interface DataBindingComponent {
}
