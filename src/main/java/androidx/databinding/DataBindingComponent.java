package androidx.databinding;

/**
 * The component interface that the data-binding compiler would generate for this app. The app's
 * binding classes take it in their constructors; the app has no instance binding adapters, so it is
 * empty.
 */
public interface DataBindingComponent {
}
