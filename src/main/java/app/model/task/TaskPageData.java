/*
 * Serializable tree of plain data objects for one page: a list of draw entries, one nested draw
 * summary, and a list of QuestionItem records. The summary holds coin, locked and remain ints, a
 * text string and an additional block of four current/total counter pairs plus an int flag. Every
 * class only stores fields and hands them back, with no validation. Getters return the stored
 * lists themselves, so a caller that changes a returned list changes this object's state.
 */
package app.model.task;

import java.io.Serializable;
import java.util.List;

public class TaskPageData implements Serializable {

    /**
     * Null until the setter runs, since reference fields default to null, so readers must check
     * before iterating.
     */
    private List<DrawlistBean> drawlist;
    private MindrawBean mindraw;
    /**
     * Reuses QuestionItem from the same package, so each entry keeps its own public id and its -1
     * starting choice.
     */
    private List<QuestionItem> questionlist;

    public List<DrawlistBean> getDrawlist() {
        return drawlist;
    }

    public MindrawBean getMindraw() {
        return mindraw;
    }

    public List<QuestionItem> getQuestionlist() {
        return questionlist;
    }

    public void setDrawlist(List<DrawlistBean> drawlist) {
        this.drawlist = drawlist;
    }

    public void setMindraw(MindrawBean mindraw) {
        this.mindraw = mindraw;
    }

    public void setQuestionlist(List<QuestionItem> questionlist) {
        this.questionlist = questionlist;
    }

    /**
     * Static nested classes carry no hidden reference to an enclosing TaskPageData. Each can be
     * created and serialized alone. Each also implements Serializable because serializing the page
     * writes every reachable field object, and one that did not would fail with
     * NotSerializableException.
     */
    public static class DrawlistBean implements Serializable {

        private int money;
        private String name;
        private String pic;

        public int getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Coin, locked and remain are plain ints that read as 0 when never set, so 0 cannot be told
     * apart from missing data.
     */
    public static class MindrawBean implements Serializable {

        private AdditionalBean additional;
        private int coin;
        private int locked;
        private int remain;
        private String text;

        public AdditionalBean getAdditional() {
            return additional;
        }

        public int getCoin() {
            return coin;
        }

        public int getLocked() {
            return locked;
        }

        public int getRemain() {
            return remain;
        }

        public String getText() {
            return text;
        }

        public void setAdditional(AdditionalBean additional) {
            this.additional = additional;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setLocked(int locked) {
            this.locked = locked;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * The four counter classes below have identical fields but no shared type, so code written
         * for one of them will not accept the others.
         */
        public static class AdditionalBean implements Serializable {

            private DrawcountBean drawcount;
            private int flag;
            private LogindayBean loginday;
            private MemberlevelBean memberlevel;
            private ProgressBean progress;

            public DrawcountBean getDrawcount() {
                return drawcount;
            }

            public int getFlag() {
                return flag;
            }

            public LogindayBean getLoginday() {
                return loginday;
            }

            public MemberlevelBean getMemberlevel() {
                return memberlevel;
            }

            public ProgressBean getProgress() {
                return progress;
            }

            public void setDrawcount(DrawcountBean drawcount) {
                this.drawcount = drawcount;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public void setLoginday(LogindayBean loginday) {
                this.loginday = loginday;
            }

            public void setMemberlevel(MemberlevelBean memberlevel) {
                this.memberlevel = memberlevel;
            }

            public void setProgress(ProgressBean progress) {
                this.progress = progress;
            }

            /**
             * Nothing here keeps current between 0 and total. An unset pair has total 0, so a
             * ratio such as current / total throws ArithmeticException in int division unless
             * total is checked first.
             */
            public static class DrawcountBean implements Serializable {

                private int current;
                private int total;

                public int getCurrent() {
                    return current;
                }

                public int getTotal() {
                    return total;
                }

                public void setCurrent(int current) {
                    this.current = current;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }

            /**
             * Same current/total int pair as DrawcountBean, with the same zero-total caution, kept
             * as its own class.
             */
            public static class LogindayBean implements Serializable {

                private int current;
                private int total;

                public int getCurrent() {
                    return current;
                }

                public int getTotal() {
                    return total;
                }

                public void setCurrent(int current) {
                    this.current = current;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }

            /**
             * Same current/total int pair as the other counters, kept as a separate class.
             */
            public static class MemberlevelBean implements Serializable {

                private int current;
                private int total;

                public int getCurrent() {
                    return current;
                }

                public int getTotal() {
                    return total;
                }

                public void setCurrent(int current) {
                    this.current = current;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }

            /**
             * Same current/total int pair again. Nothing links its total to the other counters.
             */
            public static class ProgressBean implements Serializable {

                private int current;
                private int total;

                public int getCurrent() {
                    return current;
                }

                public int getTotal() {
                    return total;
                }

                public void setCurrent(int current) {
                    this.current = current;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }
        }
    }
}
