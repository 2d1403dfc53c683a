// Stand-in for AdMob's ad size (obfuscated; the argument of r4.g.setAdSize), in dp.
package r4;

public final class f {
    public final int width, height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
