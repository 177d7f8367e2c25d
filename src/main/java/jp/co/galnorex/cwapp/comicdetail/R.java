package jp.co.galnorex.cwapp.comicdetail;

public final class R {
    private R() {
    }
}
