package jp.co.galnorex.cwapp.comiclabel;

public final class R {
    private R() {
    }
}
