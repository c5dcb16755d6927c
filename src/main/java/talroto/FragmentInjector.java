/*
 * Injection entry point that the dialog base fragment calls on its component.
 */
package talroto;

public interface FragmentInjector {
    void inject();
}
