package jp.co.galnorex.cwapp.comiclist;

public final class R {
    private R() {
    }
}
