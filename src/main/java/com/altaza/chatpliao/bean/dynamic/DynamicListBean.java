/*
 * Models one page of moments as a list of ListBean entries, each with author info, text, images,
 * an optional video, like and comment counters and a few preview comments. Fields are private and
 * mostly read-only; only four fields, is_followed, is_liked, like_num and chat_type, have setters,
 * so a screen can patch a moment in place after a follow, like or chat instead of reloading the
 * page.
 */
package com.altaza.chatpliao.bean.dynamic;

import java.util.List;

/**
 * One page of moments (DYNAMIC_LIST, USER_DYNAMIC_LIST).
 */
public class DynamicListBean {
    /**
     * Never initialized here, so it is null unless the reply fills it, and callers must check
     * before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One moment.
     */
    public static class ListBean {
        private int moment_id;
        private int user_id;
        private String avatar;
        private String nick_name;
        private int is_vip;
        private int real_avatar;
        private List<String> tags;
        private String pub_time;
        private String words;
        private List<String> thumb_images;
        /**
         * Full-size images, in the order of thumb_images.
         */
        private List<String> images;
        /**
         * Stays null unless the reply has a video, so a moment with only images or text must be
         * handled by a null check.
         */
        private VideoBean video;
        /**
         * 1: the user follows the author.
         */
        private int is_followed;
        /**
         * is_liked and like_num both have setters but are not tied together here, so code that
         * toggles a like must update the count itself, e.g. 5 likes become 6 on a like and 4 on an
         * unlike.
         */
        private int is_liked;
        private int like_num;
        /**
         * Has no setter, so it keeps the count from the reply even when comments are added.
         */
        private int comment_num;
        /**
         * 1 shows the comment count.
         */
        private int show_comment;
        /**
         * Its size is not checked against comment_num; nothing here keeps the two equal.
         */
        private List<CommentListBean> comment_list;
        /**
         * 1: a chat with the author was already started.
         */
        private int chat_type;

        public int getMoment_id() {
            return moment_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getReal_avatar() {
            return real_avatar;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getPub_time() {
            return pub_time;
        }

        public String getWords() {
            return words;
        }

        public List<String> getThumb_images() {
            return thumb_images;
        }

        public List<String> getImages() {
            return images;
        }

        public VideoBean getVideo() {
            return video;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getShow_comment() {
            return show_comment;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public int getChat_type() {
            return chat_type;
        }

        public void setChat_type(int chat_type) {
            this.chat_type = chat_type;
        }

        /**
         * Also used by ShortVideoInfo.ListDTO, so a field change here changes how both replies are
         * read.
         */
        public static class VideoBean {
            private String link;
            private int width;
            private int height;
            private int duration;

            public String getLink() {
                return link;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public int getDuration() {
                return duration;
            }
        }

        public static class CommentListBean {
            private String nickname;
            private String content;
            /**
             * The user replied to; null for a comment on the moment itself.
             */
            private String commented_user;

            /**
             * nickname is spelled without the underscore used by nick_name in ListBean, so it maps
             * to a different reply key.
             */
            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getCommented_user() {
                return commented_user;
            }
        }
    }
}
