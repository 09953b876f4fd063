/*
 * Hit-test contract: implementers report whether the float point (x, y) falls inside them.
 */
package app.ui.listener;

public interface HitTester {

  boolean contains(float x, float y);
}
