// Stand-in for the app's wrapper of the device-identifier (OAID) SDK: its result callback.
package oaid.sdk.core.helper;

public interface OaidCallback {

    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
