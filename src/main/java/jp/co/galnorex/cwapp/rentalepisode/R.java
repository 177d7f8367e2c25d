package jp.co.galnorex.cwapp.rentalepisode;

public final class R {
    private R() {
    }
}
