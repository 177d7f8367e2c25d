package jp.co.galnorex.cwapp.homerankinglist;

public final class R {
    private R() {
    }
}
