package jp.co.galnorex.cwapp.sideeffect;

public final class R {
    private R() {
    }
}
