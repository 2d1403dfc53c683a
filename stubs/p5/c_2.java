// Stand-in for Google Play services' connection callbacks (obfuscated p5.c_2).
package p5;

public interface c_2 {
}
