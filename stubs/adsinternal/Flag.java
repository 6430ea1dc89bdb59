package adsinternal;

/**
 * Stand-in for one of the ads SDK's settings; get() gives its default value.
 */
public final class Flag {
    private final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
