package jp.co.galnorex.cwapp.comiclabelannouncement;

public final class R {
    private R() {
    }
}
