package jp.co.galnorex.cwapp.usecase;

public final class R {
    private R() {
    }
}
