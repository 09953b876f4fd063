/*
 * Models the show/index response, which holds shows and labels, and is serializable so the show
 * list can travel in an intent bundle. Each show's like state is created lazily on first access,
 * so getStar, setStar and toggleLike never see a null StarInfo.
 */
package app.show.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ShowResponse implements Serializable {
    public List<Show> show;
    public List<Label> label;
    public boolean isOpenDetail;

    public class Show implements Serializable, MultiItemEntity {
        public int id;
        public String title;
        public int labelId;
        public String nickname;
        public String cover;
        public String detailcover;
        public String video;
        private StarInfo star;

        public StarInfo getStar() {
            if (star == null) {
                star = new StarInfo();
            }
            return star;
        }

        public void setStar(boolean isstar, long count){
            if (star == null){
                star = new StarInfo();
            }
            star.islike = isstar;
            star.count = count;
        }

        /**
         * Flips the like flag and moves the count with it: liked with 5 becomes unliked with 4,
         * and unliked with 4 becomes liked with 5.
         */
        public void toggleLike(){
            if (star == null){
                star = new StarInfo();
            }
            star.islike = !star.islike;
            star.count = star.count + (star.islike ? 1 : -1);
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public class Label implements Serializable {
        public int id;
        public String text;
    }
}
