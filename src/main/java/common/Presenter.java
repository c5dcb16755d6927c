package common;

/**
 * The presenter a row binding holds (ActionButtonBinding, PresenterBinding, ShimmerLoadingBinding);
 * none of them calls it.
 */
public interface Presenter {
}
