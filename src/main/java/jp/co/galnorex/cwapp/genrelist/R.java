package jp.co.galnorex.cwapp.genrelist;

public final class R {
    private R() {
    }
}
