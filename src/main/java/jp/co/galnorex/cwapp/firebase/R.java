package jp.co.galnorex.cwapp.firebase;

public final class R {
    private R() {
    }
}
