/*
 * Package-private class with no members or behaviour.
 */
package applock.ramcleaner.ads;

class ParticleBase
{

}
