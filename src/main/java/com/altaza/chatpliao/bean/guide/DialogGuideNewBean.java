package com.altaza.chatpliao.bean.guide;

import java.util.List;

/**
 * Content of the host_new popup: the new host's tasks.
 */
public class DialogGuideNewBean {
    private String title;
    private List<TaskListDTO> task_list;

    public String getTitle() {
        return title;
    }

    public List<TaskListDTO> getTask_list() {
        return task_list;
    }

    /**
     * One task; shown by MeWomanGuideItemAdapter and GuideWomanUserDialog.
     */
    public static class TaskListDTO {
        private String name;
        /**
         * real_avatar, real_person, ...
         */
        private String type;
        /**
         * 1: done.
         */
        private int done;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getDone() {
            return done;
        }
    }
}
