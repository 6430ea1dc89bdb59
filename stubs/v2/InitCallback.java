package v2;

/**
 * Stand-in for the ads SDK's initialisation listener (short names): a() once initialisation is
 * complete.
 */
public interface InitCallback {
    void a();
}
