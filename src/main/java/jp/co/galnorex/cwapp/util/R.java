package jp.co.galnorex.cwapp.util;

public final class R {
    private R() {
    }
}
