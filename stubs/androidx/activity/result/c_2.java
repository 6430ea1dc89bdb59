package androidx.activity.result;

/**
 * Stand-in for the ads SDK's full-screen content callback, under the short name the app's files
 * use; the permission library's handler shares it. Every method does nothing unless overridden:
 * e clicked, f dismissed, h failed to show, i impression, k shown, n permissions granted.
 */
public class c_2 {
    public void e() {
    }

    public void f() {
    }

    public void h() {
    }

    public void i() {
    }

    public void k() {
    }

    public void n() {
    }
}
