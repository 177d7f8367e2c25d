package jp.co.galnorex.cwapp.inappreview;

public final class R {
    private R() {
    }
}
