// Stand-in for Play services' GoogleSignInOptionsExtensionParcelable under its obfuscated name: an
// extension carried by GoogleSignInOptions, keyed by its type.
package c.c.a.b.c.a.e.d;

public interface a_2 {
    int getType();
}
