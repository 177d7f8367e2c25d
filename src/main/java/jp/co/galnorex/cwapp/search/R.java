package jp.co.galnorex.cwapp.search;

public final class R {
    private R() {
    }
}
