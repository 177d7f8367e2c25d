package jp.co.galnorex.cwapp.coinpurchase;

public final class R {
    private R() {
    }
}
