/*
 * Runnable that carries a load result and optional ad data, and when run passes them with the
 * owning loader's id to the dispatcher.
 */
package com.amoad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 読み込み結果を dispatcher に渡す Runnable
 */
public final class ResultDispatchTask implements Runnable {
    
    public final AdLoader3 owner;
    
    public final AdResultDispatcher dispatcher;
    public final AMoAdNativeListener.Result result;
    public final AdData2 data;
    
    public ResultDispatchTask(AMoAdNativeListener.Result result, @NonNull AdLoader3 owner,
                       @NonNull AdResultDispatcher dispatcher, @Nullable AdData2 data) {
        this.owner = owner;
        this.dispatcher = dispatcher;
        this.result = result;
        this.data = data;
    }
    
    @Override
    public final void run() {
        // loaderId is read when the task runs, not when it is created.
        dispatcher.dispatch(owner.loaderId, result, data);
    }
}
