package jp.co.galnorex.cwapp.comiclabellist;

public final class R {
    private R() {
    }
}
