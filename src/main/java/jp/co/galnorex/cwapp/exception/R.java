package jp.co.galnorex.cwapp.exception;

public final class R {
    private R() {
    }
}
