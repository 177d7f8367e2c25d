package jp.co.galnorex.cwapp.storage;

public final class R {
    private R() {
    }
}
