/*
 * Stands for the registered listener type of the outside security/push SDK under ms.bz.bd.c.Pgl
 * (not in this tree, obfuscated).
 */
package ms.bz.bd.c.Pgl;

public interface m0 extends n0.pgla {
}
