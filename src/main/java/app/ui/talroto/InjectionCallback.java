package app.ui.talroto;

/**
 * TalroToFragment casts generatedComponent() to this type, and inject() runs at most once per
 * fragment.
 */
public interface InjectionCallback {
    void inject();
}
