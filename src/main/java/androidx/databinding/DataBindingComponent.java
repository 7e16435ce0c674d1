package androidx.databinding;

/**
 * Normally generated into the app by the data-binding annotation processor; empty because the app
 * has no instance binding adapters.
 */
public interface DataBindingComponent {
}
