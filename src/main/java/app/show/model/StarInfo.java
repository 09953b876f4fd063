/*
 * Like state of a show; getStarDesc shows count in units of 10000, so 12345 gives "1.23w".
 */
package app.show.model;

import java.io.Serializable;
import java.util.Locale;

public class StarInfo implements Serializable {
    public boolean islike;
    public long count;

    public String getStarDesc(){
        return String.format(Locale.ENGLISH, "%.2fw", count / 10000f);
    }

}
