package jp.co.galnorex.cwapp.billing;

public final class R {
    private R() {
    }
}
