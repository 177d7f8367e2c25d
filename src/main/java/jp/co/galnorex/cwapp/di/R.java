package jp.co.galnorex.cwapp.di;

public final class R {
    private R() {
    }
}
