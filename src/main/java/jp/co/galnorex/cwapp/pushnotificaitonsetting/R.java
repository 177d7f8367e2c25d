package jp.co.galnorex.cwapp.pushnotificaitonsetting;

public final class R {
    private R() {
    }
}
