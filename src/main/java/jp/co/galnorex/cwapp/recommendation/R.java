package jp.co.galnorex.cwapp.recommendation;

public final class R {
    private R() {
    }
}
