package androidx.databinding;

/**
 * Written in place of the class the data-binding compiler generates: the app declares no
 * instance binding adapters, so the component carries no getters.
 */
public interface DataBindingComponent {
}
