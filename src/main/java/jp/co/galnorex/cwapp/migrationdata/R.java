package jp.co.galnorex.cwapp.migrationdata;

public final class R {
    private R() {
    }
}
