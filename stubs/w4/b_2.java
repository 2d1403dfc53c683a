// Stand-in for AdMob's initialization-complete listener (obfuscated w4.b_2).
package w4;

public interface b_2 {
    void a();
}
