package jp.co.galnorex.cwapp.repository;

public final class R {
    private R() {
    }
}
