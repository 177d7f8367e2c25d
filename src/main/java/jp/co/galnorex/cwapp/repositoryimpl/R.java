package jp.co.galnorex.cwapp.repositoryimpl;

public final class R {
    private R() {
    }
}
