package jp.co.galnorex.cwapp.errorhandler;

public final class R {
    private R() {
    }
}
