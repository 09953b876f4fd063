/*
 * Implements QfqDataLoader without declaring any members of its own.
 */
package elveren.dpvmuxxf3.lbgc3.loader;

import vip.qqf.common.loader.QfqDataLoader;

public class DataLoaderImpl implements QfqDataLoader {
}
