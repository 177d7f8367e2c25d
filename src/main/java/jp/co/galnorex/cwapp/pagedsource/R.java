package jp.co.galnorex.cwapp.pagedsource;

public final class R {
    private R() {
    }
}
