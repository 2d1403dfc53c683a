// Stand-in for Google Play services' connection-failure listener (obfuscated p5.i_2).
package p5;

public interface i_2 {
}
