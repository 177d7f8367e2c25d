package jp.co.galnorex.cwapp.coinhistory;

public final class R {
    private R() {
    }
}
