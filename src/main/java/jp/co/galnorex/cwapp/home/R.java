package jp.co.galnorex.cwapp.home;

public final class R {
    private R() {
    }
}
