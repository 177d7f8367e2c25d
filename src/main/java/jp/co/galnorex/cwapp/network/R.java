package jp.co.galnorex.cwapp.network;

public final class R {
    private R() {
    }
}
