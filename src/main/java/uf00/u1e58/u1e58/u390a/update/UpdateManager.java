package uf00.u1e58.u1e58.u390a.update;

import uf00.u1e58.u1e58.u390a.update.impl.UpdateCheckerImpl;

/**
 * Central access point for the active {@link UpdateChecker} implementation.
 */
public class UpdateManager {

    /**
     * Public and non-final, so reassigning it swaps the checker process-wide.
     */
    public static UpdateChecker updateChecker = new UpdateCheckerImpl();

    /**
     * Returns the default app-provided update checker.
     *
     * @return active update checker implementation
     */
    public static UpdateChecker getUpdateChecker() {
        return updateChecker;
    }
}
