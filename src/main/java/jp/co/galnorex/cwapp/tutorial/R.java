package jp.co.galnorex.cwapp.tutorial;

public final class R {
    private R() {
    }
}
