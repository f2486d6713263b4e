package androidx.databinding;

/**
 * The component interface that the data binding compiler generates for the app. No layout uses
 * a binding adapter that needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
