package androidx.databinding;

/** The data binding compiler's generated component interface: this app binds no adapters through it. */
public interface DataBindingComponent {
}
