/*
 * Describes a worker's level page: the level number, name and icon, the worker's experience
 * against a total, the worker's order count against a total, and a list of experience tasks of the
 * nested WorkerExpTaskListBean type. All members are plain fields with accessors, and none
 * computes anything. The task list is null until setWorkerExpTaskList is called.
 */
package online.melvelor.worker.bean;

import java.util.List;

public class WorkerLevelDetailBean {

    private int level;
    /**
     * workerExperience and totalExperience are stored separately, and nothing here divides one by
     * the other. Any ratio a caller computes has to handle totalExperience being 0, its value when
     * unset.
     */
    private int workerExperience;
    private int totalExperience;
    private String nickname;
    private String levelName;
    /**
     * The order counts work like the experience pair above them: two stored ints with no
     * calculation between them.
     */
    private int workerOrderCount;
    private int totalOrderCount;
    private String levelIcon;
    /**
     * Null until set. The setter keeps the caller's list reference, so entries the caller later
     * adds to that list also appear here.
     */
    private List<WorkerExpTaskListBean> workerExpTaskList;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getWorkerExperience() {
        return workerExperience;
    }

    public void setWorkerExperience(int workerExperience) {
        this.workerExperience = workerExperience;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getWorkerOrderCount() {
        return workerOrderCount;
    }

    public void setWorkerOrderCount(int workerOrderCount) {
        this.workerOrderCount = workerOrderCount;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public List<WorkerExpTaskListBean> getWorkerExpTaskList() {
        return workerExpTaskList;
    }

    public void setWorkerExpTaskList(List<WorkerExpTaskListBean> workerExpTaskList) {
        this.workerExpTaskList = workerExpTaskList;
    }

    /**
     * A static nested class, so each task entry can be built without an outer instance. Each
     * instance describes one experience task and its button.
     */
    public static class WorkerExpTaskListBean {

        /**
         * btnDisplay, click and taskRepeat are ints that default to 0, and nothing in this class
         * interprets their values.
         */
        private int btnDisplay;
        private String taskName;
        private int id;
        /**
         * sort is only a stored int. The outer workerExpTaskList is not reordered by it here, so
         * entries stay in the order in which they were set.
         */
        private int sort;
        private String taskRule;
        /**
         * Kept as a String, unlike the int experience fields of the outer class, so a caller that
         * needs a number must convert it first.
         */
        private String taskExpValue;
        private int click;
        private String btnName;
        private int taskRepeat;

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public int getTaskRepeat() {
            return taskRepeat;
        }

        public void setTaskRepeat(int taskRepeat) {
            this.taskRepeat = taskRepeat;
        }

        public int getBtnDisplay() {
            return btnDisplay;
        }

        public void setBtnDisplay(int btnDisplay) {
            this.btnDisplay = btnDisplay;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTaskRule() {
            return taskRule;
        }

        public void setTaskRule(String taskRule) {
            this.taskRule = taskRule;
        }

        public String getTaskExpValue() {
            return taskExpValue;
        }

        public void setTaskExpValue(String taskExpValue) {
            this.taskExpValue = taskExpValue;
        }

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }
    }
}
