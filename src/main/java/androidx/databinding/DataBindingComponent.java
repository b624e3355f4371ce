package androidx.databinding;

/** The app's binding component; this module defines no binding adapters that need an instance. */
public interface DataBindingComponent {
}
