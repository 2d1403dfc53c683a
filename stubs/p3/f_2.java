// Stand-in for an image-load callback (obfuscated p3.f_2): a(resource) ready, b() failed.
package p3;

public interface f_2<T> {
    void a(T resource);

    void b();
}
