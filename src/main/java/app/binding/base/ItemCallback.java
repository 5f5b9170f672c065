package app.binding.base;

import app.filter.item.RequestState;

/**
 * The steps of an ad request that the ad delegates report (AdManager, LoggingAdDelegate):
 * each has an empty default, a listener overrides the ones it needs.
 */
public interface ItemCallback {
    default void onCreate(RequestState state) {}
    default void onStart(RequestState state) {}
    default void onResume(RequestState state) {}
    default void onPause(RequestState state) {}
    default void onStop(RequestState state) {}
    default void onDestroy(RequestState state) {}
    default void onAttach(RequestState state) {}
    default void onDetach(RequestState state) {}
    default void onViewCreated(RequestState state) {}
    default void onRefresh(RequestState state) {}
    default void onError(RequestState state) {}
    default void onSuccess(RequestState state) {}
    default void onLoad(RequestState state) {}
    default void onEmpty(RequestState state) {}
    default void onLoading(RequestState state) {}
    default void onLoadMore(RequestState state) {}
    default void onCancel(RequestState state) {}
    default void onComplete(RequestState state) {}
    /** The binding's click (AdController.Builder.onAdClicked): ConsoleLogHandler takes it as onAttach. */
    default void onClick(RequestState state) { onAttach(state); }
    default void onChange(RequestState state) {}

    // ControllerAdDelegate's names for steps above
    default void onReward(RequestState state) { onSuccess(state); }
    default void onLoaded(RequestState state) { onLoad(state); }
    default void onFirstLoad(RequestState state) { onCreate(state); }
    default void onImpression(RequestState state) { onViewCreated(state); }
    // A load that can't happen reports onStop and onEmpty (LoggingAdDelegate.bindObserver): a failed load is onStop
    default void onExpired(RequestState state) { onDetach(state); }
    default void onFailed(RequestState state) { onStop(state); }
}
