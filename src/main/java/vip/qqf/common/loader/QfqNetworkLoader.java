package vip.qqf.common.loader;

/**
 * Network loader plugged in through QfqSdkInfo.
 */
public interface QfqNetworkLoader {
}
