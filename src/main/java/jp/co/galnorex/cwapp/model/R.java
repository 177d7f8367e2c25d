package jp.co.galnorex.cwapp.model;

public final class R {
    private R() {
    }
}
