package jp.co.galnorex.cwapp.splash;

public final class R {
    private R() {
    }
}
