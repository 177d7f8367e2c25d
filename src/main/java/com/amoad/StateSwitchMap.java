/*
 * Maps each NativeVideoView.State ordinal to a case number for switch statements: Playing is 1,
 * PlaybackCompleted is 2, Error is 3, and all other states are 0. Each assignment catches
 * NoSuchFieldError, so a missing constant leaves its entry at 0 instead of failing class
 * initialisation.
 */
package com.amoad;

/**
 * {@link NativeVideoView.State}のswitch用の対応表
 */
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$com$amoad$NativeVideoView$State = new int[NativeVideoView.State.values().length];

    static {
        try {
            $SwitchMap$com$amoad$NativeVideoView$State[NativeVideoView.State.Playing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$amoad$NativeVideoView$State[NativeVideoView.State.PlaybackCompleted.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$amoad$NativeVideoView$State[NativeVideoView.State.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
