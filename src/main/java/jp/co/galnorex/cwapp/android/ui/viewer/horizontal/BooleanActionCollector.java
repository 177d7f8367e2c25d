/*
 * Flow collector that runs one stored action for every emitted Boolean and returns Unit at once;
 * the mode field picks between switch branches that all make the same call, so the outcome is the
 * same for any mode.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanActionCollector implements FlowCollector {
    public final int mode;
    public final Function0 action;

    public BooleanActionCollector(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    /**
     * The value is cast and unboxed only as a check: true and false both run the action, a
     * non-Boolean throws ClassCastException and null throws NullPointerException. The continuation
     * is never used, so emit does not suspend.
     */
    @Override
    public final Object emit(Object value, Continuation completion) {
        Function0 action = this.action;
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    ((Boolean) value).booleanValue();
                    Unit unit;
                    // The inner switch tests mode again after the outer one already did; both of
                    // its arms invoke the action and yield Unit.INSTANCE.
                    switch (mode) {
                        case 0:
                            {
                                action.invoke();
                                unit = Unit.INSTANCE;
                                break;
                            }
                        default:
                            {
                                action.invoke();
                                unit = Unit.INSTANCE;
                                break;
                            }
                    }
                    return unit;
                }
            default:
                {
                    ((Boolean) value).booleanValue();
                    Unit unit;
                    switch (mode) {
                        case 0:
                            {
                                action.invoke();
                                unit = Unit.INSTANCE;
                                break;
                            }
                        default:
                            {
                                action.invoke();
                                unit = Unit.INSTANCE;
                                break;
                            }
                    }
                    return unit;
                }
        }
    }
}
