package jp.co.galnorex.cwapp.viewer;

public final class R {
    private R() {
    }
}
