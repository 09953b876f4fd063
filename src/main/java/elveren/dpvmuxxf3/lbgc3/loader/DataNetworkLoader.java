/*
 * Implements QfqNetworkLoader without declaring any members of its own.
 */
package elveren.dpvmuxxf3.lbgc3.loader;

import vip.qqf.common.loader.QfqNetworkLoader;

public class DataNetworkLoader implements QfqNetworkLoader {
}
