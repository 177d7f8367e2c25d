package jp.co.galnorex.cwapp.redux;

public final class R {
    private R() {
    }
}
