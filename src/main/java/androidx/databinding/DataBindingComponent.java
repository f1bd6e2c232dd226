package androidx.databinding;

/** The binding-adapter component that the data-binding build writes; this app declares no adapters. */
public interface DataBindingComponent {
}
