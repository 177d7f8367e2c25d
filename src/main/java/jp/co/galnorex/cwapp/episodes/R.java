package jp.co.galnorex.cwapp.episodes;

public final class R {
    private R() {
    }
}
