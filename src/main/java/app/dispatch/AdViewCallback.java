/*
 * Implements the p_2 callback by forwarding a stored listener and view to one of two static p_2.a
 * overloads, chosen by op. Both values are held as Object and are cast only inside a(). A listener
 * or view of the wrong type for its op is therefore accepted by the constructor and fails later
 * with a ClassCastException when the callback fires.
 */
package app.dispatch;

import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdCustomLayoutEventListener;
import com.five_corp.ad.FiveAdNative;
import com.five_corp.ad.FiveAdNativeEventListener;
import com.five_corp.ad.internal.p_2;

public final class AdViewCallback implements p_2 {
    public final Object listener;
    public final int op;
    public final Object view;

    public AdViewCallback(int op, Object listener, Object view) {
        this.op = op;
        this.listener = listener;
        this.view = view;
    }

    // Op 0 notifies a custom layout listener, any other op a native ad listener.
    @Override
    public final void a() {
        int op = this.op;
        Object view = this.view;
        Object listener = this.listener;
        switch (op) {
            case 0:
                p_2.a((FiveAdCustomLayoutEventListener) listener, (FiveAdCustomLayout) view);
                return;
            default:
                p_2.a((FiveAdNativeEventListener) listener, (FiveAdNative) view);
                return;
        }
    }
}
