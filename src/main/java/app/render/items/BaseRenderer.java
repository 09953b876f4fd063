/*
 * Empty abstract base type that ItemRenderer and its subclasses extend.
 */
package app.render.items;

public abstract class BaseRenderer {
}
