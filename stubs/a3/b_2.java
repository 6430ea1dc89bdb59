package a3;

/**
 * Stand-in for the ads SDK's load callback (short name b_2): j(ad) loaded, g(error) failed.
 */
public abstract class b_2 {
    public void j(Object ad) {
    }

    public void g(q2.i_2 error) {
    }
}
