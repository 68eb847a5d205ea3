package androidx.databinding;

/**
 * The binding-adapter component that the data-binding compiler normally generates. No layout of
 * this app uses instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
