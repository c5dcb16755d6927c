package app.ui.talroto;

/**
 * TalroToFragment casts d() to this type, and inject() runs at most once per fragment.
 */
public interface InjectionCallback {
    void inject();
}
