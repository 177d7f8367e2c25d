package jp.co.galnorex.cwapp.ranking;

public final class R {
    private R() {
    }
}
