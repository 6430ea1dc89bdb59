package app.ads;

public final class AppOpenLoadCallback extends a3.b_2 {

    @Override
    public void j(Object ad) {
        // Stores the loaded ad in the shared slot that ShowAdClickListener checks.
        AdManager.appOpenAd = (h3.a_2) ad;
    }
}
