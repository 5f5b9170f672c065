package app.binding.base;

import app.filter.item.RequestState;

public interface ItemCallback {
    void onLoading(RequestState state);
    void onSuccess(RequestState state);
    void onError(RequestState state);
    void onEmpty(RequestState state);
    void onRefresh(RequestState state);
    void onLoadMore(RequestState state);
    void onCancel(RequestState state);
    void onComplete(RequestState state);
    void onStart(RequestState state);
    void onPause(RequestState state);
    void onResume(RequestState state);
    void onDestroy(RequestState state);
    void onClick(RequestState state);
    void onChange(RequestState state);
}
