package jp.co.galnorex.cwapp.newrelic;

public final class R {
    private R() {
    }
}
