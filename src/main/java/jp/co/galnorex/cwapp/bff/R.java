package jp.co.galnorex.cwapp.bff;

public final class R {
    private R() {
    }
}
