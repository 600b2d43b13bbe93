// Stand-in for Firebase Storage's metadata of a stored file under its obfuscated name: a = the
// file's download link.
package c.c.d.i0;

public class g_2 {
    public final String a;

    g_2(String downloadUrl) {
        a = downloadUrl;
    }
}
