/*
 * Empty base type that FullScreenVideoLoader extends; it declares no members.
 */
package ad.splash;

public class AdTaskBase {
}
