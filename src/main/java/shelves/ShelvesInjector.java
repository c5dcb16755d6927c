/*
 * Lets the shelves base fragment ask its component to inject it.
 */
package shelves;

public interface ShelvesInjector {
    void injectShelves();
}
