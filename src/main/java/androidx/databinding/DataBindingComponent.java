package androidx.databinding;

/**
 * The binding component that the data binding runtime takes (the binding compiler writes it for an
 * app). The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
