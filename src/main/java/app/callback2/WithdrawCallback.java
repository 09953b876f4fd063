/*
 * Marks callbacks for the withdraw web bridge and adds nothing to ActionCallback.
 */
package app.callback2;

import app.web.callback.ActionCallback;

public interface WithdrawCallback extends ActionCallback {
}
