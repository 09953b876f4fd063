package vip.qqf.common.loader;

/**
 * Data loader plugged in through QfqSdkInfo.
 */
public interface QfqDataLoader {
}
