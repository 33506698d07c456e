/*
 * Response object that extends Base, so it carries the ok flag, plus a public list of
 * RecommendBooks. Each RecommendBooks keeps server fields next to local display and reading state,
 * all in public fields. Its equals and hashCode rest only on _id, so lists, sets and maps treat
 * two entries with the same _id as one book whatever their other fields hold; _id must be non-null
 * before either method is called.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;
import java.util.List;

public class Recommend extends Base {
    public List<RecommendBooks> books;

    public static class RecommendBooks implements Serializable {

        public String _id;
        public String author;
        public String cover;
        public String shortIntro;
        public String title;
        public boolean hasCp;

        public boolean isTop = false;   //本地展示
        public boolean isSeleted = false;   //本地展示
        public boolean showCheckBox = false;   //本地展示
        public boolean isFromSD = false;
        public String isPaid = "1";
        public String path = "";
        public int latelyFollower;
        public double retentionRatio;
        public String updated = "";
        public int chaptersCount;
        public int length_type;//体裁
        public String lastChapter;
        public String recentReadingTime = "";//最近阅读时间
        public String zuijinyuedu;//最近阅读时间
        public int currentChapter = 0;
        public int percent = 0;//阅读进度
        public boolean isAutoJumpRechage = true;//免费章节自动跳转标识
        public boolean isInShelf = false;  //本地展示，是否已经放入书架
        public String isfinish = "0"; //0:连载中 1:已完结
        public String charset = "";
        public String isFree = "0";//是否免费  0否  1是
        public String bookMark = "0";//0没有阅读标签  1是有
        public int bookType = 1;//1：轻小说 2：视频  3：上架听书  4 听书
        public int cartoon_type = 1;//1:轻小说 2:漫画
        public int visible = 1;
        public String count_source = "";//counts上报的字段
        public String wenMan = "0";   //漫画小说的标识 0:默认的  1:漫画关联小说  2: 小说关联漫画
        public String wenManBookId = "";//漫画小说关联的id--小说id或者是漫画id
        /**
         * 解决当用户主动刷新重新加载数据时，两次数据比较，如果id 相同则是同一本书
         */

        @Override
        public boolean equals(Object obj) {
            // For any argument that is not a RecommendBooks, null included, this falls to
            // Object.equals, which is true only for the same object and so is false here.
            if (obj instanceof RecommendBooks) {
                RecommendBooks item = (RecommendBooks) obj;
                // Example: entries with _id "a" but titles "x" and "y" are equal; a null _id on
                // this object throws NullPointerException.
                return this._id.equals(item._id);
            } else {
                return super.equals(obj);
            }
        }

        @Override
        public int hashCode() {

            // Matches equals, so equal items hash alike, as HashSet and HashMap require.
            return this._id.hashCode();
        }

        @Override
        public String toString() {
            // Lists only some fields; values such as isPaid, bookType and percent are left out.
            return "RecommendBooks{" +
                    "_id='" + _id + '\'' +
                    ", author='" + author + '\'' +
                    ", cover='" + cover + '\'' +
                    ", shortIntro='" + shortIntro + '\'' +
                    ", title='" + title + '\'' +
                    ", hasCp=" + hasCp +
                    ", isTop=" + isTop +
                    ", isSeleted=" + isSeleted +
                    ", showCheckBox=" + showCheckBox +
                    ", isFromSD=" + isFromSD +
                    ", path='" + path + '\'' +
                    ", latelyFollower=" + latelyFollower +
                    ", retentionRatio=" + retentionRatio +
                    ", updated='" + updated + '\'' +
                    ", chaptersCount=" + chaptersCount +
                    ", lastChapter='" + lastChapter + '\'' +
                    ", recentReadingTime='" + recentReadingTime + '\'' +
                    '}';
        }
    }
}
