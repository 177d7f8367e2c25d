package jp.co.galnorex.cwapp.cyvoria;

public final class R {
    private R() {
    }
}
