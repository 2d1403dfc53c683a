// Stand-in for AdMob's ad listener (obfuscated r4.c_2): I() clicked, b() closed, c(error) load
// failed, d() impression, e() loaded, f() opened.
package r4;

public abstract class c_2 {
    public void I() {
    }

    public void b() {
    }

    public void c(j_2 loadAdError) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
