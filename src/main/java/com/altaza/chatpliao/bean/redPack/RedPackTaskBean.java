/*
 * Holds the RED_PACK_TASK reply as two lists, daily tasks and tasks for new users, each filled
 * from JSON by field name. The nested types are read-only except buttong_status on daily tasks.
 * That field has a setter so a list can move a task's button state in place, for example from 1
 * (reward ready) to 2 (reward taken), and redraw that row without a new reply.
 */
package com.altaza.chatpliao.bean.redPack;

import java.util.List;

/**
 * Reply of RED_PACK_TASK: the tasks.
 */
public class RedPackTaskBean {
    /**
     * Either list stays null when the reply lacks its key, so a caller checks both before use.
     */
    private List<DailyTaskDTO> daily_task;
    private List<NewlyTaskDTO> newly_task;

    public List<DailyTaskDTO> getDaily_task() {
        return daily_task;
    }

    public List<NewlyTaskDTO> getNewly_task() {
        return newly_task;
    }

    /**
     * One daily task; shown by RedPackDailyAdapter.
     */
    public static class DailyTaskDTO {
        private int id;
        private String icon;
        private String name;
        private String reward_desc;
        /**
         * Done and total are separate counts, e.g. 3 and 5 for three of five steps done, measured
         * in the unit named by task_unit.
         */
        private int task_done;
        private int task_total;
        private String task_unit;
        /**
         * 0 to do, 1 reward ready, 2 reward taken.
         */
        private int buttong_status;
        private String buttong_text;
        /**
         * The screen the task leads to (TaskActionEvent).
         */
        private String action;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getReward_desc() {
            return reward_desc;
        }

        public int getTask_done() {
            return task_done;
        }

        public int getTask_total() {
            return task_total;
        }

        public String getTask_unit() {
            return task_unit;
        }

        public int getButtong_status() {
            return buttong_status;
        }

        /**
         * The only setter in the file. It changes the parsed object itself, so any adapter holding
         * the same instance sees the new state on its next bind.
         */
        public void setButtong_status(int buttong_status) {
            this.buttong_status = buttong_status;
        }

        public String getButtong_text() {
            return buttong_text;
        }

        public String getAction() {
            return action;
        }
    }

    /**
     * One task for new users; shown by RedPackNewAdapter.
     */
    public static class NewlyTaskDTO {
        private String icon;
        private String name;
        private String reward_desc;
        /**
         * 0: still to do.
         */
        private int buttong_status;
        private String buttong_text;
        private String action;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getReward_desc() {
            return reward_desc;
        }

        public int getButtong_status() {
            return buttong_status;
        }

        public String getButtong_text() {
            return buttong_text;
        }

        public String getAction() {
            return action;
        }
    }
}
