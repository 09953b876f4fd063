/*
 * Empty abstract base type that VodPlayer extends.
 */
package app.video.player;

public abstract class BasePlayer {
}
